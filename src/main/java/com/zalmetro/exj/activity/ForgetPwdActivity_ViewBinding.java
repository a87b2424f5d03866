/*
 * Binds the views of a password-reset screen onto fields of a ForgetPwdActivity and wires its back
 * image to backClick, then undoes both in unbind. Either constructor looks up each view by
 * resource id under the given root. unbind can succeed only once, because it clears target and
 * throws on a second call.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View backClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the whole
   * activity layout.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what Butter Knife puts in its error if the required view is
    // missing or has the wrong type.
    target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'userPhoneEt'", EditText.class);
    target.authCodeEt = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'authCodeEt'", EditText.class);
    target.userPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_pwd, "field 'userPwdEt'", EditText.class);
    target.getAuthCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_get_auth_code, "field 'getAuthCodeBtn'", TextView.class);
    target.userLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_user_login, "field 'userLoginBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView12, "field 'backBtn' and method 'backClick'");
    target.backBtn = Utils.castView(view, R.id.imageView12, "field 'backBtn'", ImageView.class);
    // Kept so that unbind can detach the listener; nulling target.backBtn alone would leave the
    // listener on the view.
    backClickView = view;
    // The debouncing listener drops rapid repeat taps, so backClick runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneEt = null;
    target.authCodeEt = null;
    target.userPwdEt = null;
    target.getAuthCodeBtn = null;
    target.userLoginBtn = null;
    target.backBtn = null;

    // Removing the listener drops the anonymous class's hold on the activity through the view.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
