/*
 * Bottom dialog that lists the bound accounts passed to its constructor, one row per entry. A row
 * shows the bank name followed by the card text in full-width brackets. Tapping a row passes that
 * bean to the listener and closes the dialog; cancel only closes it.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.bank.BankBean;

import java.util.List;

/**
 * 选择提现到哪个已绑定的账户
 */
public class TakeMoneyTypeDialog extends DialogFragment {
    /**
     * Read once when the dialog is built; one row is inflated for each entry.
     */
    private final List<BankBean> banks;
    private DialogInterface.TakeTypeSelectorListener listener;

    public TakeMoneyTypeDialog(List<BankBean> banks) {
        this.banks = banks;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_take_money_type, null);
        LinearLayout bankList = view.findViewById(R.id.ll_banks);
        for (BankBean bank : banks) {
            TextView bankTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_take_money_type, bankList, false);
            String card = bank.getBankCard();
            // When the bank code equals the literal compared here, the full card value is shown;
            // otherwise only the last four characters. Example: "1234567890" shows "7890", and
            // "12" shows "12" because the start index is clamped at 0.
            bankTv.setText(bank.getBankName() + "（" + ("Alipay".equals(bank.getBankCode()) ? card : card.substring(Math.max(0, card.length() - 4))) + "）");
            bankTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTakeTypeSelected(bank);
                }
                // Closes after every selection, even when no listener is set.
                dismiss();
            });
            bankList.addView(bankTv);
        }
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return BottomDialogs.create(getActivity(), view);
    }

    public void setTakeTypeSelectorListener(DialogInterface.TakeTypeSelectorListener listener) {
        this.listener = listener;
    }
}
