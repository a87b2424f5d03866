/*
 * Binds the inviter-change activity's view fields by resource id and nulls them on unbind. The
 * one-argument constructor searches under the window's decor view. Butter Knife's
 * findRequiredViewAsType throws if an id is missing or of the wrong type, naming the quoted field
 * in its message.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class ChangeInviterActivity_ViewBinding implements Unbinder {
    private ChangeInviterActivity target;

    public ChangeInviterActivity_ViewBinding(ChangeInviterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeInviterActivity_ViewBinding(ChangeInviterActivity target, View source) {
        this.target = target;

        target.inviterTv = Utils.findRequiredViewAsType(source, R.id.tv_inviter, "field 'inviterTv'", TextView.class);
        target.firstPhoneEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName2, "field 'firstPhoneEt'", EditText.class);
        target.verfityPhoneEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName3, "field 'verfityPhoneEt'", EditText.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CustomHeadView.class);
    }

    @Override
    public void unbind() {
        ChangeInviterActivity target = this.target;
        // The target is cleared before its fields, so unbind works only once; a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviterTv = null;
        target.firstPhoneEt = null;
        target.verfityPhoneEt = null;
        target.submitBtn = null;
        target.headView = null;
    }
}
