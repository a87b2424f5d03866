/*
 * Wheel picker over ExpressCompanyBean items that styles itself in the constructor and tracks the
 * current company. setData makes the first item the selection. Every wheel selection replaces it
 * and is passed to the optional OnExpressCompanySelectedListener. getSelectCompany returns the
 * latest value.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.ExpressCompanyBean;

import java.util.List;

public class ExpressCompanyPicker extends com.zalmetro.exj.view.WheelPicker<ExpressCompanyBean> {

    private ExpressCompanyBean selectType;
    private List<ExpressCompanyBean> types;

    private OnExpressCompanySelectedListener onExpressCompanySelectedListener;

    public ExpressCompanyPicker(Context context) {
        this(context, null);
    }

    public ExpressCompanyPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnExpressCompanySelectedListener {
        void onExpressCompanySelected(ExpressCompanyBean company);
    }

    public ExpressCompanyPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Items are sized by the width of a four-character sample, wide enough for typical company
        // names.
        setItemMaximumWidthText("顺风快递");
        setSelectedItemTextColor(context.getResources().getColor(R.color.setting_page_item_text_color, null));
        setHalfVisibleItemCount(3);
        setItemHeightSpace(8);
        setShowCurtain(false);
        setShowCurtainBorder(true);
        setCurtainBorderColor(context.getResources().getColor(R.color.setting_page_item_line_color, null));

        // The wheel reports each new selection here; it is the only place selectType changes after
        // setData.
        setOnWheelChangeListener(new OnWheelChangeListener<ExpressCompanyBean>() {
            @Override
            public void onWheelSelected(ExpressCompanyBean item, int position) {
                // Saved before notifying, so the listener and getSelectCompany agree on the
                // current item.
                selectType = item;
                if(onExpressCompanySelectedListener != null){
                    onExpressCompanySelectedListener.onExpressCompanySelected(selectType);
                }
            }
        });
    }

    public void setData(List<ExpressCompanyBean> list) {
        // The first company counts as selected until the wheel reports a change. An empty list
        // throws here before setDataList runs.
        selectType = list.get(0);
        setDataList(list);
    }

    public ExpressCompanyBean getSelectCompany(){
        return selectType;
    }

    public void setOnExpressCompanySelectedListener(OnExpressCompanySelectedListener onExpressCompanySelectedListener) {
        this.onExpressCompanySelectedListener = onExpressCompanySelectedListener;
    }
}
