package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

/**
 * Fills the name, code and list views. Each id must exist in dialog_logistics_info with the given
 * type, or binding throws.
 */
public class LogisticsInfoDialog_ViewBinding implements Unbinder {
    private LogisticsInfoDialog target;

    @UiThread
    public LogisticsInfoDialog_ViewBinding(LogisticsInfoDialog target, View source) {
        this.target = target;

        target.logisticsName = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logisticsName'", TextView.class);
        target.logisticsCode = Utils.findRequiredViewAsType(source, R.id.logistics_code, "field 'logisticsCode'", TextView.class);
        target.logisticsRcv = Utils.findRequiredViewAsType(source, R.id.logistics_list, "field 'logisticsRcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LogisticsInfoDialog target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logisticsName = null;
        target.logisticsCode = null;
        target.logisticsRcv = null;
    }
}
