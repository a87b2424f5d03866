/*
 * Title bar whose background, title text and colour, and back icon come from XML attributes read
 * in the constructor and applied by initView. A click on the back button reaches backBtnClick,
 * which forwards it to the optional CustomViewListener. setCentreTitle and setBackResource change
 * the title and icon later and keep the matching fields in step.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetro.exj.R;

/**
 * 标题栏自定义控件<br>
 * 可指定中间标题、中间标题颜色、背景和返回按钮图片<br>
 * 返回按钮的点击通过CustomViewListener回调<br>
 *
 */
public class CustomHeadView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in the constructor and used first by initView.
     */
    @BindView(R.id.bg_custom_head)ConstraintLayout customHeadCl;
    @BindView(R.id.btn_back)ImageView backBtn;
    @BindView(R.id.tv_centre_title)TextView centreTitleTv;

    /**
     * Background resource id, defaulting to a transparent colour.
     */
    private final int customHeadBg;
    /**
     * Title colour, defaulting to the black_0 colour resource.
     */
    private final int centreTitleColor;
    private String centreTitle;
    private String leftTitle;
    private int rightImageId;

    /**
     * Back icon resource, set from the chBackIcon attribute and replaced by setBackResource.
     */
    private int resourceId;

    private CustomViewListener customViewListener;

    /**
     * Bound to btn_back; with no listener set the click does nothing.
     */
    @OnClick(R.id.btn_back)
    public void backBtnClick(){
        if(customViewListener != null){
            customViewListener.onBackClick();
        }
    }

    public void setCustomViewListener(CustomViewListener customViewListener) {
        this.customViewListener = customViewListener;
    }

    public CustomHeadView(Context context) {
        this(context, null);
    }

    public CustomHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_head, this);

        // inflate with this as root returns this, so view is this layout; binding must come before
        // initView, which reads the bound fields.
        ButterKnife.bind(view, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomHeadView);

        customHeadBg = ta.getResourceId(R.styleable.CustomHeadView_chHeadBg, android.R.color.transparent);

        centreTitleColor = ta.getColor(R.styleable.CustomHeadView_chCentreTitleColor, context.getResources().getColor(R.color.black_0));

        resourceId = ta.getResourceId(R.styleable.CustomHeadView_chBackIcon, R.drawable.vector_btn_back_black_9x15);

        // getString gives null when the attribute is absent; initView then shows an empty title.
        centreTitle = ta.getString(R.styleable.CustomHeadView_chCentreTitle);

        ta.recycle();

        initView();
    }

    private void initView() {
        backBtn.setImageResource(resourceId);
        customHeadCl.setBackgroundResource(customHeadBg);
        centreTitleTv.setText(centreTitle == null ? "" : centreTitle);
        centreTitleTv.setTextColor(centreTitleColor);
    }

    public void setCentreTitle(String title){
        centreTitle = title;
        centreTitleTv.setText(title);
    }

    public void setBackResource(int resId) {
        resourceId = resId;
        backBtn.setImageResource(resId);
    }

    public interface CustomViewListener{
        void onBackClick();
    }
}
