/*
 * Bottom dialog for choosing a sex. It reports 1 for the man view and 2 for the women view through
 * the same listener type used for map selection. A choice does not close the dialog; only cancel
 * dismisses it here.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;

/**
 * 选择性别：1 男，2 女
 */
public class SexSelectorDialog extends DialogFragment {

    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.women)
    TextView women;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Receives 1 or 2; when unset, taps do nothing.
     */
    private DialogInterface.ImageFromSelectListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sex_selector, null);
        // Fills man, women and cancel from the inflated layout; they are null until this runs.
        ButterKnife.bind(this, inflate);
        cancel.setOnClickListener(v -> dismiss());
        // The dialog stays open after this callback, so the caller closes it if needed.
        man.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageFromListener(1);
            }
        });
        women.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageFromListener(2);
            }
        });
        return BottomDialogs.create(getActivity(), inflate);
    }

    public void setImageFromListener(DialogInterface.ImageFromSelectListener listener) {
        this.listener = listener;
    }
}
