/*
 * Connects the view fields of LoginWithPwdActivity to the views in its layout through ButterKnife
 * and releases them again. The constructor looks up each of the thirteen ids under a root view and
 * stores the cast view in the matching activity field; unbind clears those fields and may be
 * called only once.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class LoginWithPwdActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private LoginWithPwdActivity target;

    public LoginWithPwdActivity_ViewBinding(LoginWithPwdActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginWithPwdActivity_ViewBinding(LoginWithPwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view
        // has another type, so a layout mismatch fails here rather than as a later null.
        target.privatePolicyTv = Utils.findRequiredViewAsType(source, R.id.private_policy_text,
                "field 'privatePolicyTv'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.imageView20,
                "field 'img'", ImageView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.imageView12,
                "field 'backBtn'", ImageView.class);
        target.isPwdLogin = Utils.findRequiredViewAsType(source, R.id.is_pwd_login,
                "field 'isPwdLogin'", TextView.class);
        target.authGroup = Utils.findRequiredViewAsType(source, R.id.group_auth,
                "field 'authGroup'", Group.class);
        target.pwdGroup = Utils.findRequiredViewAsType(source, R.id.group_pwd,
                "field 'pwdGroup'", Group.class);
        target.loginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login,
                "field 'loginBtn'", TextView.class);
        target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_user_phone,
                "field 'userPhoneEt'", EditText.class);
        target.userPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_pwd,
                "field 'userPwdEt'", EditText.class);
        target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_auth_code,
                "field 'authCodeEt'", EditText.class);
        target.isAgreeIv = Utils.findRequiredViewAsType(source, R.id.private_policy_is_agree,
                "field 'isAgreeIv'", ImageView.class);
        target.getAuthCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_get_auth_code,
                "field 'getAuthCodeBtn'", TextView.class);
        target.forgetPwdBtn = Utils.findRequiredViewAsType(source, R.id.btn_forget_pwd,
                "field 'forgetPwdBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginWithPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call reaches the exception above.
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.privatePolicyTv = null;
        target.img = null;
        target.backBtn = null;
        target.isPwdLogin = null;
        target.authGroup = null;
        target.pwdGroup = null;
        target.loginBtn = null;
        target.userPhoneEt = null;
        target.userPwdEt = null;
        target.authCodeEt = null;
        target.isAgreeIv = null;
        target.getAuthCodeBtn = null;
        target.forgetPwdBtn = null;
    }
}
