/*
 * Connects a PayOrderActivity to its layout. The constructor fills eight activity fields from
 * required views and attaches two debounced click listeners: btn_pay_verify calls payVerifyClick
 * and read_agreement calls checkPrivatePolicy. unbind may run only once; it nulls those fields and
 * detaches both listeners through the views saved in private fields.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View view_btn_pay_verify;

  private View view_read_agreement;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Searches the window decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'priceTv'", TextView.class);
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.time_remaining, "field 'timeRemaining'", TextView.class);
    target.preferentialPrice = Utils.findRequiredViewAsType(source, R.id.preferential_price, "field 'preferentialPrice'", TextView.class);
    target.payGroup = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'payGroup'", RadioGroup.class);
    // weixinPay and zfbPay are bound as RadioButtons separately from payGroup, so the activity can
    // read each one directly.
    target.weixinPay = Utils.findRequiredViewAsType(source, R.id.weixin_pay, "field 'weixinPay'", RadioButton.class);
    target.zfbPay = Utils.findRequiredViewAsType(source, R.id.zhifubao_pay, "field 'zfbPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_verify, "field 'payVerifyBtn' and method 'payVerifyClick'");
    target.payVerifyBtn = Utils.castView(view, R.id.btn_pay_verify, "field 'payVerifyBtn'", TextView.class);
    view_btn_pay_verify = view;
    // The debouncing listener ignores repeat taps in quick succession, so a burst of taps calls
    // payVerifyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payVerifyClick();
      }
    });
    target.headView2 = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView2'", HeadView2.class);
    // Only a listener is set for read_agreement. No activity field receives the view, so
    // view_read_agreement is its sole reference.
    view = Utils.findRequiredView(source, R.id.read_agreement, "method 'checkPrivatePolicy'");
    view_read_agreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPrivatePolicy();
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv = null;
    target.timeRemaining = null;
    target.preferentialPrice = null;
    target.payGroup = null;
    target.weixinPay = null;
    target.zfbPay = null;
    target.payVerifyBtn = null;
    target.headView2 = null;

    // Listeners are detached through the saved views because payVerifyBtn was already nulled above
    // and read_agreement never had a field.
    view_btn_pay_verify.setOnClickListener(null);
    view_btn_pay_verify = null;
    view_read_agreement.setOnClickListener(null);
    view_read_agreement = null;
  }
}
