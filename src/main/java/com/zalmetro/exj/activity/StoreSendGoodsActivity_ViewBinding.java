/*
 * Assigns StoreSendGoodsActivity's four view fields by looking up their ids in a root view, and
 * clears them again on unbind.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class StoreSendGoodsActivity_ViewBinding implements Unbinder {
    private StoreSendGoodsActivity target;

    @UiThread
    public StoreSendGoodsActivity_ViewBinding(StoreSendGoodsActivity target) {
        // Without an explicit root, the window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreSendGoodsActivity_ViewBinding(StoreSendGoodsActivity target, View source) {
        this.target = target;

        // Throws if an id is missing from the layout or the view is not of the expected class.
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CustomHeadView.class);
        target.selectExpressCompanyBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_express_company, "field 'selectExpressCompanyBtn'", TextView.class);
        target.expressNumEd = Utils.findRequiredViewAsType(source, R.id.ed_express_num, "field 'expressNumEd'", EditText.class);
        target.sendGoodsBtn = Utils.findRequiredViewAsType(source, R.id.btn_send_goods, "field 'sendGoodsBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSendGoodsActivity target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind hits the check above.
        this.target = null;

        target.headView = null;
        target.selectExpressCompanyBtn = null;
        target.expressNumEd = null;
        target.sendGoodsBtn = null;
    }
}
