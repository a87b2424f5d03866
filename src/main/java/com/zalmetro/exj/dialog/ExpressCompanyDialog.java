/*
 * A dialog fragment anchored to the bottom of the screen that shows an express-company picker
 * filled with the list given to its constructor, and hands the picker's current company to a
 * listener when the confirm button is pressed. onCreateDialog sets up the window: no title,
 * transparent background, an optional animation, 95% of the display width and a small gap above
 * the bottom edge. onCreateView inflates the picker layout and wires cancel and confirm, and both
 * buttons close the dialog. The data and the listener live only in fields, so a fragment restored
 * from saved state closes itself instead of showing.
 */
package com.zalmetro.exj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.ExpressCompanyBean;
import com.zalmetro.exj.view.ExpressCompanyPicker;

import java.util.List;

public class ExpressCompanyDialog extends DialogFragment {

    private final List<ExpressCompanyBean> mData;
    private ExpressCompanyPicker mExpressCompanyPicker;
    /**
     * Read only in onCreateDialog, so showAnimation must be called before the dialog is created.
     */
    private boolean mIsShowAnimation = true;

    protected TextView mCancelButton;
    protected TextView mDecideButton;
    private OnExpressCompanySelectListener onExpressCompanySelectListener;

    public ExpressCompanyDialog() {
        // Fragments are re-created through this constructor, which leaves mData null; the
        // saved-state check in onCreateView keeps such an instance from being shown.
        this(null);
    }

    public ExpressCompanyDialog(List<ExpressCompanyBean> data) {
        mData = data;
    }

    public void showAnimation(boolean isShowAnimation) {
        this.mIsShowAnimation = isShowAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //系统重建时调用方交给的数据和回调都已不在，直接关闭
        if (savedInstanceState != null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_express_company_select, container);
        mExpressCompanyPicker = view.findViewById(R.id.express_company);
        mCancelButton = view.findViewById(R.id.btn_cancel);
        mDecideButton = view.findViewById(R.id.btn_decide);

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDecideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onExpressCompanySelectListener){
                    // The picker's current company is passed through unchanged, and the dialog
                    // closes below whether or not a listener was set.
                    onExpressCompanySelectListener.onExpressCompanySelected(mExpressCompanyPicker.getSelectCompany());
                }
                dismiss();
            }
        });
        initChild();
        return view;
    }

    /**
     * Hook run after the views are looked up, so an override can rely on mExpressCompanyPicker
     * being non-null.
     */
    protected void initChild() {
        mExpressCompanyPicker.setData(mData);
    }

    public void setView(View view) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.Theme_MaterialComponents_Dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bank_select);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            if (mIsShowAnimation) {
                dialogWindow.getAttributes().windowAnimations = R.style.dialogAnim;
            }


            // Display width in pixels; for example, 1080 gives lp.width = (int) (1080 * 0.95) =
            // 1026.
            int width = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = (int) (width * 0.95);
            // A fraction of the screen height, so the window sits 3% of that height above the
            // bottom edge.
            lp.verticalMargin = 0.03f;
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }

    public void setOnExpressCompanySelectListener(OnExpressCompanySelectListener listener){
        this.onExpressCompanySelectListener = listener;
    }

    /**
     * Receives the company the picker reports when the confirm button is pressed; it is never
     * called on cancel or on an outside tap.
     */
    public interface OnExpressCompanySelectListener{
        void onExpressCompanySelected(ExpressCompanyBean company);
    }
}
