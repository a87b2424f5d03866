/*
 * Quantity stepper whose plus and minus buttons move num between 1 and 99, while updateNum writes
 * it into counterNum. Callers read the value with getNum; nothing here sets it from outside or
 * reports changes.
 */
package com.zalmetro.exj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmetro.exj.R;

/**
 * 计数器的自定义控件
 *
 */
public class CounterView extends ConstraintLayout {

    TextView counterNum;
    TextView counterMinus;
    TextView counterPlus;
    /**
     * Starts at 1 and is displayed by the updateNum call that ends the constructor.
     */
    int num = 1;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_counter, this);
        counterNum = view.findViewById(R.id.counter_num);
        counterMinus = view.findViewById(R.id.counter_minus);
        counterPlus = view.findViewById(R.id.counter_plus);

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
        // At 1 the click does nothing, so num never drops below 1.
        if (num > 1) {
            num--;
            updateNum();
        }
    }

    public void plusNum() {
        // At 99 the click does nothing, so num never exceeds 99.
        if (num < 99) {
            num++;
            updateNum();
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * Converts the number to text; called after every change so the label never lags num.
     */
    private void updateNum() {
        counterNum.setText(num + "");
    }
}
