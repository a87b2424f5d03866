/*
 * Binds the password-reset activity's view fields by resource id and clears them again on unbind.
 * The one-argument constructor searches under the window's decor view. Butter Knife's
 * findRequiredViewAsType throws if an id is missing or of the wrong type, and puts the quoted
 * field name in the message. unbind is single-use.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class CallbackPwdActivity_ViewBinding implements Unbinder {
    private CallbackPwdActivity target;

    public CallbackPwdActivity_ViewBinding(CallbackPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallbackPwdActivity_ViewBinding(CallbackPwdActivity target, View source) {
        this.target = target;

        target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.textView109, "field 'userPhoneTv'", TextView.class);
        target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName, "field 'authCodeEt'", EditText.class);
        target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName2, "field 'newPwdEt'", EditText.class);
        target.newsPwdEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName3, "field 'newsPwdEt'", EditText.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CustomHeadView.class);
    }

    @Override
    public void unbind() {
        CallbackPwdActivity target = this.target;
        // The target is nulled before its fields, so a second unbind call reaches this check and
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userPhoneTv = null;
        target.authCodeEt = null;
        target.newPwdEt = null;
        target.newsPwdEt = null;
        target.submitBtn = null;
        target.headView = null;
    }
}
