/*
 * Bottom dialog that lists the cancel reasons passed to its constructor as radio buttons. Confirm
 * requires a selection, then passes that reason's description to the listener and closes. If the
 * fragment is being rebuilt from saved state, it closes instead of building its view.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.OrderCancelReason;
import com.zalmetro.exj.utils.ToastUtil;

import java.util.List;

/**
 * 取消订单：选择一个取消原因
 */
public class OrderCancelDialog extends DialogFragment {
    /**
     * Supplies both the button labels and the lookup on confirm; it is null only through the
     * no-arg constructor.
     */
    private final List<OrderCancelReason> reasons;
    private DialogInterface.OrderCancelListener orderCancelListener;

    public OrderCancelDialog() {
        this(null);
    }

    public OrderCancelDialog(List<OrderCancelReason> reasons) {
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_order_cancel, null);
        RadioGroup reasonGroup = view.findViewById(R.id.cancel_reasons);
        for (int i = 0; i < reasons.size(); i++) {
            RadioButton reason = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_cancel_reason, reasonGroup, false);
            // Each button's id is its list index, so the checked id can be used directly as an
            // index into reasons.
            reason.setId(i);
            reason.setText(reasons.get(i).getDescription());
            reasonGroup.addView(reason);
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Gives -1 while nothing is checked, which the check below catches.
            int checked = reasonGroup.getCheckedRadioButtonId();
            // With no reason chosen, a toast is shown and the dialog stays open.
            if (checked < 0) {
                ToastUtil.makeText(getContext(), "请选择取消原因", Toast.LENGTH_SHORT).show();
                return;
            }
            if (orderCancelListener != null) {
                // Example: the third button checked gives id 2, and the listener receives
                // reasons.get(2)'s description text, not the reason object.
                orderCancelListener.onCancelListener(reasons.get(checked).getDescription());
            }
            dismiss();
        });
        return BottomDialogs.create(getActivity(), view);
    }

    public void setOrderCancelListener(DialogInterface.OrderCancelListener orderCancelListener) {
        this.orderCancelListener = orderCancelListener;
    }
}
