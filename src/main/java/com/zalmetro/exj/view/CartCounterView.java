/*
 * Quantity stepper whose plus and minus buttons keep num between 1 and 99 and mirror it into
 * counterNum. Each button step that changes num also reports the new value to the
 * CartGoodsNumChangedListener. setNum sets and shows any value without notifying.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;

/**
 * 用于购物车计数器的自定义控件
 *
 */
public class CartCounterView extends ConstraintLayout {

    TextView counterNum;
    TextView counterMinus;
    TextView counterPlus;
    /**
     * Starts at 1 and is shown by the updateNum call at the end of the constructor.
     */
    int num = 1;

    private RecyclerViewInterface.CartGoodsNumChangedListener numChangedListener;

    public CartCounterView(Context context) {
        this(context, null);
    }

    public CartCounterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CartCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cart_counter, this);
        counterNum = view.findViewById(R.id.counter_num);
        counterMinus = view.findViewById(R.id.counter_minus);
        counterPlus = view.findViewById(R.id.counter_plus);

        // Clicks go through plusNum and minusNum, so clicks and direct calls follow the same
        // bounds and callbacks.
        counterPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                plusNum();
            }
        });

        counterMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                minusNum();
            }
        });

        updateNum();

    }

    public void minusNum() {
        // At 1 the click is ignored and no callback fires, so the buttons never take num below 1.
        if (num > 1) {
            num--;
            updateNum();
            // The listener gets the new count after the display has been updated.
            if(numChangedListener != null){
                numChangedListener.onClickListener(num);
            }
        }
    }

    public void plusNum() {
        // At 99 a click is ignored; e.g. 98 goes to 99 once and then stays.
        if (num < 99) {
            num++;
            updateNum();
            if(numChangedListener != null){
                numChangedListener.onClickListener(num);
            }
        }
    }

    public int getNum() {
        return num;
    }

    private void updateNum() {
        counterNum.setText(num + "");
    }

    /**
     * Unlike the buttons, any value such as 0 or 150 is accepted, and the listener is not called.
     */
    public void setNum(int num) {
        this.num = num;
        updateNum();
    }

    public void setNumChangedListener(RecyclerViewInterface.CartGoodsNumChangedListener numChangedListener) {
        this.numChangedListener = numChangedListener;
    }
}
