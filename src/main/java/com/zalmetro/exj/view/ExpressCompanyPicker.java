package com.zalmetro.exj.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.ExpressCompanyBean;

import java.util.List;

public class ExpressCompanyPicker extends com.zalmetro.exj.view.WheelPicker<ExpressCompanyBean> {

    private ExpressCompanyBean selectType;
    private List<ExpressCompanyBean> types;

    private OnBankSelectedListener onBankSelectedListener;

    public ExpressCompanyPicker(Context context) {
        this(context, null);
    }

    public ExpressCompanyPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnBankSelectedListener {
        void onBankSelected(ExpressCompanyBean bankBean);
    }

    public ExpressCompanyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setItemMaximumWidthText("顺风快递");
        setSelectedItemTextColor(context.getResources().getColor(R.color.setting_page_item_text_color, null));
        setHalfVisibleItemCount(3);
        setItemHeightSpace(8);
        setShowCurtain(false);
        setShowCurtainBorder(true);
        setCurtainBorderColor(context.getResources().getColor(R.color.setting_page_item_line_color, null));

        setOnWheelChangeListener(new OnWheelChangeListener<ExpressCompanyBean>() {
            @Override
            public void onWheelSelected(ExpressCompanyBean item, int position) {
                selectType = item;
                if(onBankSelectedListener != null){
                    onBankSelectedListener.onBankSelected(selectType);
                }
            }
        });
    }

    public void setData(List<ExpressCompanyBean> list) {
        selectType = list.get(0);
        setDataList(list);
    }

    public ExpressCompanyBean getSelectBank(){
        return selectType;
    }

    public void setOnBankSelectedListener(OnBankSelectedListener onBankSelectedListener) {
        this.onBankSelectedListener = onBankSelectedListener;
    }
}
