/*
 * Connects RegisterActivity to its layout: the constructor looks up each required view, stores it
 * in the activity's fields and attaches click listeners that call the matching @OnClick methods,
 * keeping every clickable view so unbind can detach it later. unbind works once: it clears the
 * target, nulls every bound field and removes each listener, and a second call throws.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131231775;

  private View view2131230832;

  private View view2131231272;

  private View view2131230854;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent or of another
    // view type, so the layout must contain all of these ids.
    target.maleGroup = Utils.findRequiredViewAsType(source, R.id.male_group, "field 'maleGroup'", RadioGroup.class);
    target.userNameEt = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameEt'", EditText.class);
    target.inviterPhoneEt = Utils.findRequiredViewAsType(source, R.id.inviter_phone, "field 'inviterPhoneEt'", EditText.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayTv'", TextView.class);
    // user_icon is both a field and a click target, so it is found once, cast for the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.user_icon, "field 'userIconImg' and method 'updateUserIcon'");
    target.userIconImg = Utils.castView(view, R.id.user_icon, "field 'userIconImg'", CircleImageView.class);
    view2131231775 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a rapid double tap does not call updateUserIcon twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_login, "method 'backToLogin'");
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.brithday, "method 'selectBrithDay'");
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBrithDay();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleGroup = null;
    target.userNameEt = null;
    target.inviterPhoneEt = null;
    target.yearTv = null;
    target.monthTv = null;
    target.dayTv = null;
    target.userIconImg = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
  }
}
