/*
 * Header with a title, a message and an optional back button, all configured from XML attributes
 * in the constructor. A back click is forwarded to a HeadView2Listener registered with
 * setHeadListener. The setters can replace the title and message later.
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

import com.zalmetro.exj.R;

/**
 * desc ：自定义头部2 (只有回退按钮)
 *
 */
public class HeadView2 extends LinearLayout {

    private final TextView title;
    private final TextView message;
    private final ImageView back;

    private final String headTitle;
    private final String headMessage;
    private final boolean isBack;

    private HeadView2Listener listener;

    public HeadView2(Context context) {
        this(context, null);


    }

    public HeadView2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HeadView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_head_2, this);
        title = inflate.findViewById(R.id.head_title);
        message = inflate.findViewById(R.id.head_message);
        back = inflate.findViewById(R.id.head_back);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadView2);
        headTitle = typedArray.getString(R.styleable.HeadView2_hv2Title);
        headMessage = typedArray.getString(R.styleable.HeadView2_hv2Message);
        // The back button is shown unless hv2Back is explicitly false.
        isBack = typedArray.getBoolean(R.styleable.HeadView2_hv2Back, true);
        // Recycling before initDef is fine because the needed values were already copied into
        // fields.
        typedArray.recycle();

        initDef();
    }

    private void initDef() {
        title.setText(headTitle);
        message.setText(headMessage);
        back.setVisibility(isBack ? View.VISIBLE : View.GONE);
        // The click handler is attached only when the button starts out visible. Nothing here
        // changes its visibility later, so a header built with hv2Back false never reports back
        // clicks.
        if (back.getVisibility() == View.VISIBLE) {
            back.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This stays null until setHeadListener is called; back clicks before that are
                    // ignored.
                    if (listener != null) {
                        listener.onBackClickListener();
                    }
                }
            });
        }
    }

    public void setHeadTitle(String headTitle) {
        title.setText(headTitle);
    }

    public void setHeadMessage(String headMessage) {
        message.setText(headMessage);
    }

    public void setHeadListener(HeadView2Listener listener) {
        this.listener = listener;
    }

    public interface HeadView2Listener {
        public void onBackClickListener();

    }

}
