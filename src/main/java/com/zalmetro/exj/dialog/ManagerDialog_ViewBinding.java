/*
 * Binds and releases the four text views that ManagerDialog declares with @BindView. The
 * constructor finds each view by id in the inflated layout, casts it to TextView and stores it in
 * the dialog's field. unbind nulls those fields and guards against a second call.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class ManagerDialog_ViewBinding implements Unbinder {
    private ManagerDialog target;

    @UiThread
    public ManagerDialog_ViewBinding(ManagerDialog target, View source) {
        this.target = target;

        // A missing id or a view that is not a TextView throws here, and the quoted field name is
        // used in the error text.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.manager_title, "field 'titleTv'", TextView.class);
        target.messageTv = Utils.findRequiredViewAsType(source, R.id.manager_message, "field 'messageTv'", TextView.class);
        target.managerCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_manager_cancel, "field 'managerCancelBtn'", TextView.class);
        target.managerPositiveBtn = Utils.findRequiredViewAsType(source, R.id.btn_manager_positive, "field 'managerPositiveBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        // this.target is nulled before the fields are cleared, so calling unbind again reaches the
        // IllegalStateException.
        ManagerDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.messageTv = null;
        target.managerCancelBtn = null;
        target.managerPositiveBtn = null;
    }
}
