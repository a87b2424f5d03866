/*
 * Wheel picker over DrawingTypeBean items that styles itself in the constructor and tracks the
 * current choice. setData makes the first item the selection. Each wheel selection replaces it and
 * is forwarded to the optional OnBankSelectedListener. getSelectBank returns whichever was set
 * last.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.DrawingTypeBean;

import java.util.List;

public class BankPicker extends com.zalmetro.exj.view.WheelPicker<DrawingTypeBean> {

    private DrawingTypeBean selectType;
    private List<DrawingTypeBean> types;

    private OnBankSelectedListener onBankSelectedListener;

    public BankPicker(Context context) {
        this(context, null);
    }

    public BankPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnBankSelectedListener {
        void onBankSelected(DrawingTypeBean bankBean);
    }

    public BankPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Items are sized by the width of the sample text "00".
        setItemMaximumWidthText("00");
        setSelectedItemTextColor(context.getResources().getColor(R.color.setting_page_item_text_color, null));
        setHalfVisibleItemCount(3);
        setItemHeightSpace(8);
        setShowCurtain(false);
        setShowCurtainBorder(true);
        setCurtainBorderColor(context.getResources().getColor(R.color.setting_page_item_line_color, null));

        // The wheel reports each new selection here; it is the only place selectType changes after
        // setData.
        setOnWheelChangeListener(new OnWheelChangeListener<DrawingTypeBean>() {
            @Override
            public void onWheelSelected(DrawingTypeBean item, int position) {
                // Stored before notifying, so a listener calling getSelectBank sees the new item.
                selectType = item;
                if(onBankSelectedListener != null){
                    onBankSelectedListener.onBankSelected(selectType);
                }
            }
        });
    }

    public void setData(List<DrawingTypeBean> list) {
        // The first item counts as selected until the wheel reports a change. An empty list throws
        // here before setDataList runs.
        selectType = list.get(0);
        setDataList(list);
    }

    public DrawingTypeBean getSelectBank(){
        return selectType;
    }

    public void setOnBankSelectedListener(OnBankSelectedListener onBankSelectedListener) {
        this.onBankSelectedListener = onBankSelectedListener;
    }
}
