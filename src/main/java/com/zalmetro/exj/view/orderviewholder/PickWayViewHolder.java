/*
 * Shows a two-option choice between express delivery and store pickup and reports a change of
 * choice to a listener. bindData highlights the option matching the given mode and installs click
 * handlers on both options; the handlers remember the mode from this bind, so the caller must bind
 * again after a change for the highlight and checks to follow it.
 */
package com.zalmetro.exj.view.orderviewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;

public class PickWayViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pick_way_expree)
    TextView expreeBtn;
    @BindView(R.id.pick_way_store)
    TextView storeBtn;

    public PickWayViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(int pickWayDefault, RecyclerViewInterface.PickWayChanged pickWayChangedListener) {
        // 0 selects express; any other value, not only 1, highlights store pickup.
        if (pickWayDefault == 0) {
            expreeBtn.setBackgroundResource(R.drawable.bg_btn_address_selector_selected);
            storeBtn.setBackgroundResource(R.drawable.bg_btn_address_selector_normal);
        } else {
            expreeBtn.setBackgroundResource(R.drawable.bg_btn_address_selector_normal);
            storeBtn.setBackgroundResource(R.drawable.bg_btn_address_selector_selected);
        }
        expreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option already selected sends nothing; only a mode other than 0
                // reports a switch to 0.
                if (pickWayChangedListener != null && pickWayDefault != 0) {
                    pickWayChangedListener.onPickWayChangedListener(0);
                }
            }
        });
        storeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 1 only when the bound mode is not 1, so a mode such as 2 would let both
                // options report.
                if (pickWayChangedListener != null && pickWayDefault != 1) {
                    pickWayChangedListener.onPickWayChangedListener(1);
                }
            }
        });
    }
}
