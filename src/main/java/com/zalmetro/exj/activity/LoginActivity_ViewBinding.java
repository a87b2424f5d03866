/*
 * Finds the video view and two text buttons under a root view and stores them in the login
 * activity's fields. login_btn is wired to login() and join_without_user to joinWithoutUser(),
 * each through a debouncing listener. The one-argument constructor uses the window's decor view.
 * unbind nulls the fields, detaches both listeners and may run only once.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296686;

  private View view2131296667;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
    // One lookup supplies both the field and the click target; if the view is missing or is not a
    // TextView, the description string names what failed.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view2131296686 = view;
    // The debouncing listener keeps a fast double tap from calling login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_without_user, "field 'joinWithoutUser' and method 'joinWithoutUser'");
    target.joinWithoutUser = Utils.castView(view, R.id.join_without_user, "field 'joinWithoutUser'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinWithoutUser();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.loginBtn = null;
    target.joinWithoutUser = null;

    // Both listeners are detached so neither keeps a reference to the activity.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
