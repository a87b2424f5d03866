/*
 * Connects WithdrawDepositActivity's annotated fields to their views and its withdrawClick
 * handler. The one-argument constructor uses the window's decor view as the root. The other
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * target, naming the field in the failure if it is absent. The withdraw button's view is kept in
 * view7f08044d so unbind can detach its listener. unbind clears every bound field and that
 * listener.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  private View view7f08044d;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.takeIntegralable = Utils.findRequiredViewAsType(source, R.id.take_integral_able, "field 'takeIntegralable'", TextView.class);
    target.takeType = Utils.findRequiredViewAsType(source, R.id.take_type, "field 'takeType'", TextView.class);
    target.takeTypeMsg = Utils.findRequiredViewAsType(source, R.id.take_type_message, "field 'takeTypeMsg'", TextView.class);
    target.selectTypeBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_type, "field 'selectTypeBtn'", LinearLayout.class);
    target.bankIconIv = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'bankIconIv'", ImageView.class);
    target.takeMoney = Utils.findRequiredViewAsType(source, R.id.take_money, "field 'takeMoney'", EditText.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView'", CustomHeadView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'withdrawClick'");
    view7f08044d = view;
    // The debouncing listener drops rapid repeat clicks before calling withdrawClick, which limits
    // duplicate password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdrawClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    // Unbinding is allowed once; target is cleared next, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeIntegralable = null;
    target.takeType = null;
    target.takeTypeMsg = null;
    target.selectTypeBtn = null;
    target.bankIconIv = null;
    target.takeMoney = null;
    target.headView = null;

    view7f08044d.setOnClickListener(null);
    view7f08044d = null;
  }
}
