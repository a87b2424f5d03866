/*
 * Wires SubmitSweetOrderActivity's view fields and its two click handlers to views found under a
 * root view, and releases them again in unbind. Every lookup is a required one, and its
 * description string names the field or method for the error raised when the view is absent. The
 * views that carry click handlers are kept so unbind can detach their listeners. unbind works once
 * per binding.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;
import com.zalmetro.exj.view.RoundImageView;

public class SubmitSweetOrderActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null after unbind and serves as the guard against a second call.
   */
  private SubmitSweetOrderActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View expreeAddressView;

  private View payOrderView;

  public SubmitSweetOrderActivity_ViewBinding(SubmitSweetOrderActivity target) {
    // Uses the window's decor view as root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitSweetOrderActivity_ViewBinding(final SubmitSweetOrderActivity target, View source) {
    this.target = target;

    View view;
    // expree_address is both a field and a click target, so a single lookup fills the field and
    // receives the listener that calls selectAddress.
    view = Utils.findRequiredView(source, R.id.expree_address, "field 'expreeAddress' and method 'selectAddress'");
    target.expreeAddress = Utils.castView(view, R.id.expree_address, "field 'expreeAddress'", ConstraintLayout.class);
    expreeAddressView = view;
    // The debouncing listener ignores further taps that arrive before it re-enables, so a fast
    // double tap opens the address list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressNameTv'", TextView.class);
    target.addressPhoneTv = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhoneTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetailTv'", TextView.class);
    target.sweetPriceEt = Utils.findRequiredViewAsType(source, R.id.sweet_price, "field 'sweetPriceEt'", EditText.class);
    target.confirmSweetBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm_sweet, "field 'confirmSweetBtn'", TextView.class);
    target.allSweetTv = Utils.findRequiredViewAsType(source, R.id.textView28, "field 'allSweetTv'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", CustomHeadView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'goodsName'", TextView.class);
    target.goodsDetail = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'goodsDetail'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_viewholder_num, "field 'goodsNum'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_viewholder_price, "field 'goodsPrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.roundImageView3, "field 'imageView'", RoundImageView.class);
    target.maxSweetValueTv = Utils.findRequiredViewAsType(source, R.id.max_sweet_value, "field 'maxSweetValueTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.editText4, "field 'remarkEt'", EditText.class);
    target.addressGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'addressGroup'", Group.class);
    target.noAddressGroup = Utils.findRequiredViewAsType(source, R.id.group2, "field 'noAddressGroup'", Group.class);
    // btn_pay_order has no field, only the handler that calls payorder.
    view = Utils.findRequiredView(source, R.id.btn_pay_order, "method 'payorder'");
    payOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payorder();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitSweetOrderActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard trips on any later call.
    this.target = null;

    target.expreeAddress = null;
    target.addressNameTv = null;
    target.addressPhoneTv = null;
    target.addressDetailTv = null;
    target.sweetPriceEt = null;
    target.confirmSweetBtn = null;
    target.allSweetTv = null;
    target.headView = null;
    target.goodsName = null;
    target.goodsDetail = null;
    target.orderPrice = null;
    target.goodsNum = null;
    target.goodsPrice = null;
    target.imageView = null;
    target.maxSweetValueTv = null;
    target.remarkEt = null;
    target.addressGroup = null;
    target.noAddressGroup = null;

    // Detaching the listeners drops their references to the activity before the view references
    // are released.
    expreeAddressView.setOnClickListener(null);
    expreeAddressView = null;
    payOrderView.setOnClickListener(null);
    payOrderView = null;
  }
}
