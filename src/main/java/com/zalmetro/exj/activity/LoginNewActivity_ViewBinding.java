/*
 * Looks up LoginNewActivity's five views by id, assigns them to its fields, and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as the search root, so the
 * layout must be set first.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind clears it.
   */
  private LoginNewActivity target;

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewActivity_ViewBinding(LoginNewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field, so
    // the layout must keep these ids and types.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.userLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_user_login, "field 'userLoginBtn'", TextView.class);
    target.loginWechatBtn = Utils.findRequiredViewAsType(source, R.id.btn_login_with_wechat, "field 'loginWechatBtn'", ImageView.class);
    target.registerNewBtn = Utils.findRequiredViewAsType(source, R.id.btn_register_new, "field 'registerNewBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'backBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginNewActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields, so the binder keeps no reference to the activity.
    this.target = null;

    target.imageView = null;
    target.userLoginBtn = null;
    target.loginWechatBtn = null;
    target.registerNewBtn = null;
    target.backBtn = null;
  }
}
