/*
 * Connects SettingActivity to its layout: the constructor looks up each required view under a root
 * view, stores the typed views in the activity's fields, and attaches click listeners that call
 * the matching activity methods. Ten of the clickable views are also kept in this object's own
 * fields, because unbind must later remove their listeners, and six of them have no field on the
 * activity. The binding holds its target from construction until unbind, which clears the
 * activity's view fields, detaches every listener and can only run once.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind; a null value tells unbind that the bindings were
   * already released.
   */
  private SettingActivity target;

  /**
   * Clickable views remembered only so unbind can detach their listeners; none of these is read
   * anywhere else.
   */
  private View checkAddressClickView;
  private View changeUserClickView;
  private View changeInviterClickView;
  private View paymentSettingView;
  private View editPersonInfoView;
  private View accountAndSafetyView;
  private View notificationSettingView;
  private View accountPrivateView;
  private View serviceContractView;
  private View exitAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the error message thrown when the id is missing or
    // the view has another type.
    target.userCover = Utils
        .findRequiredViewAsType(source, R.id.circleImageView, "field 'userCover'",
            CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'",
        TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'",
        TextView.class);
    View view;
    // One lookup serves both the field and the click method, so castView then checks that the same
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_check_address,
        "field 'checkAddressBtn' and method 'checkAddress'");
    target.checkAddressBtn = Utils.castView(view, R.id.btn_check_address, "field 'checkAddressBtn'",
        TextView.class);
    checkAddressClickView = view;
    // The debouncing listener keeps rapid repeated taps from calling the handler several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the activity, which is why unbind must remove it.
        target.checkAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_user, "field 'changeUserBtn' and method 'changeUser'");
    target.changeUserBtn = Utils
        .castView(view, R.id.change_user, "field 'changeUserBtn'", TextView.class);
    changeUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_inviter,
        "field 'changeInviterCv' and method 'changeInviterClick'");
    target.changeInviterCv = Utils
        .castView(view, R.id.btn_change_inviter, "field 'changeInviterCv'", LinearLayout.class);
    changeInviterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeInviterClick();
      }
    });
    target.headView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView'",
        CustomHeadView.class);
    // Bound only for its click method: no activity field is set, so this object's field is the
    // only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.payment_setting_btn, "method 'paymentSetting'");
    paymentSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_person_info, "method 'editPersonInfo'");
    editPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPersonInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_and_safety, "method 'accountAndSafety'");
    accountAndSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountAndSafety();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_setting, "method 'notificationSetting'");
    notificationSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_private, "method 'accountPrivate'");
    accountPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountPrivate();
      }
    });
    // The id is written as it appears in the resources and is bound to serviceContract.
    view = Utils.findRequiredView(source, R.id.unlversal, "method 'serviceContract'");
    serviceContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_account, "method 'exitAccount'");
    exitAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null before doing anything
    // else.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the seven fields the constructor assigned are cleared; the method-only views never
    // touched the activity's fields.
    target.userCover = null;
    target.userName = null;
    target.grade = null;
    target.checkAddressBtn = null;
    target.changeUserBtn = null;
    target.changeInviterCv = null;
    target.headView = null;

    // Removing each listener drops the view's reference to the activity, and the field is nulled
    // after it so this object also stops holding the view.
    checkAddressClickView.setOnClickListener(null);
    checkAddressClickView = null;
    changeUserClickView.setOnClickListener(null);
    changeUserClickView = null;
    changeInviterClickView.setOnClickListener(null);
    changeInviterClickView = null;
    paymentSettingView.setOnClickListener(null);
    paymentSettingView = null;
    editPersonInfoView.setOnClickListener(null);
    editPersonInfoView = null;
    accountAndSafetyView.setOnClickListener(null);
    accountAndSafetyView = null;
    notificationSettingView.setOnClickListener(null);
    notificationSettingView = null;
    accountPrivateView.setOnClickListener(null);
    accountPrivateView = null;
    serviceContractView.setOnClickListener(null);
    serviceContractView = null;
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
  }
}
