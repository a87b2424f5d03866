/*
 * Links RegisterNewActivity's fields to the views of its layout; unlike
 * RegisterActivity_ViewBinding it attaches no click listeners, since that activity sets its own in
 * initView. unbind nulls every field and throws if called a second time.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class RegisterNewActivity_ViewBinding implements Unbinder {
  private RegisterNewActivity target;

  public RegisterNewActivity_ViewBinding(RegisterNewActivity target) {
    // The decor view is the root searched when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterNewActivity_ViewBinding(RegisterNewActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, with the quoted field name in the error
    // message.
    target.privatePolicyTv = Utils.findRequiredViewAsType(source, R.id.private_policy_text, "field 'privatePolicyTv'", TextView.class);
    target.getAuthCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_get_auth_code, "field 'getAuthCodeBtn'", TextView.class);
    target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'userPhoneEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'authCodeEt'", EditText.class);
    target.userPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'userPwdEt'", EditText.class);
    target.inviterPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_inviter_phone, "field 'inviterPhoneEt'", EditText.class);
    target.userRegisterBtn = Utils.findRequiredViewAsType(source, R.id.btn_user_register, "field 'userRegisterBtn'", TextView.class);
    target.isAgreeIv = Utils.findRequiredViewAsType(source, R.id.private_policy_is_agree, "field 'isAgreeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterNewActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privatePolicyTv = null;
    target.getAuthCodeBtn = null;
    target.userPhoneEt = null;
    target.authCodeEt = null;
    target.userPwdEt = null;
    target.inviterPhoneEt = null;
    target.userRegisterBtn = null;
    target.isAgreeIv = null;
  }
}
