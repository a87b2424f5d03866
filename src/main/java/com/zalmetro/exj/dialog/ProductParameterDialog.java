/*
 * Shows a bottom-anchored, full-width sheet listing product properties as label/value rows with
 * thin dividers between them. A button or an outside touch closes it. The list arrives only
 * through the constructor and is drawn once in onCreateDialog, which turns each GoodsProBean into
 * a horizontal row appended to the bound parameterListLL. Because the list lives only in this
 * instance, a recreated dialog has no data and closes itself at once. dismissDialog is the click
 * target for the dismiss button.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsProBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

import java.util.List;

public class ProductParameterDialog extends DialogFragment {
    /**
     * Not saved with the fragment state, and null when the empty constructor is used.
     */
    private final List<GoodsProBean> goodsProps;
    @BindView(R.id.btn_dismiss)
    TextView dismissBtn;
    @BindView(R.id.ll_parameter_list)
    LinearLayout parameterListLL;

    /**
     * Empty constructor for the framework's recreation. It leaves goodsProps null, which only the
     * savedInstanceState branch below can handle.
     */
    public ProductParameterDialog() {
        this(null);
    }

    public ProductParameterDialog(List<GoodsProBean> goodsProps) {
        this.goodsProps = goodsProps;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            dismiss();
            // A Dialog must still be returned, so the default one is handed back while the
            // dismissal takes effect.
            return super.onCreateDialog(savedInstanceState);
        }
        int width = SystemArgumentsUtil.getScreenWidth(getContext());
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_MaterialComponents_Dialog);
        // 无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_product_parameter, null);
        ButterKnife.bind(this, rootView);

        // These LayoutParams objects are shared by every row, label and divider the loop creates,
        // so changing one changes all of them.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//线性布局
        LinearLayout.LayoutParams viewLLParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimensionUtil.dp2px(getContext(), 1));//线性布局
        // The divider is one dp2px unit tall, with 10 units of space above and below.
        viewLLParams.setMargins(0, DimensionUtil.dp2px(getContext(), 10), 0, DimensionUtil.dp2px(getContext(), 10));
        LinearLayout.LayoutParams layoutParamsLeft = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamsRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsRight.setMargins(DimensionUtil.dp2px(getContext(), 20), 0, 0, 0);

        // The list must be non-null here. Example with three properties: row, divider, row,
        // divider, row, giving five children. An empty list adds none.
        for (int i = 0; i < goodsProps.size(); i++) {
            GoodsProBean prop = goodsProps.get(i);
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setLayoutParams(llParams);

            TextView propTv = new TextView(getContext());
            propTv.setText(prop.getProp());
            propTv.setTextColor(Color.parseColor("#9A9A9A"));
            // Setting both minimum and maximum to 4 ems gives every label the same width, so the
            // values line up in one column.
            propTv.setMinEms(4);
            propTv.setMaxEms(4);
            propTv.setLayoutParams(layoutParamsLeft);
            linearLayout.addView(propTv);

            TextView valueTv = new TextView(getContext());
            // Value and unit are joined with no space. A null unit is dropped, but a null value
            // appears as the text "null" through string concatenation.
            valueTv.setText(prop.getValue() +""+ (prop.getUnit()!=null?prop.getUnit():""));
            valueTv.setTextColor(Color.parseColor("#000000"));
            valueTv.setLayoutParams(layoutParamsRight);
            linearLayout.addView(valueTv);


            View lineView = new View(getContext());
            lineView.setLayoutParams(viewLLParams);
            lineView.setBackgroundColor(Color.parseColor("#F4F4F4"));

            parameterListLL.addView(linearLayout);
            // A divider goes only between rows, never after the last one.
            if(i != goodsProps.size()-1){
                parameterListLL.addView(lineView);
            }
        }



        //添加布局
        dialog.setContentView(rootView);

        //设置触摸对话框外可消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;//居底显示
            // Full screen width, anchored to the bottom edge by the gravity above.
            lp.width = width;
            dialogWindow.setAttributes(lp);
        }

        return dialog;
    }

    @OnClick(R.id.btn_dismiss)
    public void dismissDialog(){
        dismiss();
    }

}
