/*
 * Binds the login-password activity's view fields by resource id and nulls them on unbind. The
 * one-argument constructor searches under the window's decor view. Butter Knife's
 * findRequiredViewAsType throws if an id is missing or of the wrong type, and the quoted field
 * name appears in the message.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
    private ChangeLoginPwdActivity target;

    public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target, View source) {
        this.target = target;

        target.userNickNameTv = Utils.findRequiredViewAsType(source, R.id.textView109, "field 'userNickNameTv'", TextView.class);
        target.oldPwdEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName, "field 'oldPwdEt'", EditText.class);
        target.newPwdEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName2, "field 'newPwdEt'", EditText.class);
        target.newsPwdEt = Utils.findRequiredViewAsType(source, R.id.editTextTextPersonName3, "field 'newsPwdEt'", EditText.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CustomHeadView.class);
    }

    @Override
    public void unbind() {
        ChangeLoginPwdActivity target = this.target;
        // Because the target is nulled before its fields, a repeated unbind throws here instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNickNameTv = null;
        target.oldPwdEt = null;
        target.newPwdEt = null;
        target.newsPwdEt = null;
        target.submitBtn = null;
        target.headView = null;
    }
}
