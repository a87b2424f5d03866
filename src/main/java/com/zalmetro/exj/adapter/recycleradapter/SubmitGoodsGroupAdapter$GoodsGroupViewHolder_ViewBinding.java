/*
 * Connects the views of one store-group row to the fields of a
 * SubmitGoodsGroupAdapter.GoodsGroupViewHolder and later releases them. The constructor looks up
 * each id inside the given row view, checks it against the expected widget class and stores it on
 * the holder. unbind nulls every one of those fields again. The holder's ButterKnife.bind call
 * leads to the constructor, and unbind may succeed only once per binding.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class SubmitGoodsGroupAdapter$GoodsGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private SubmitGoodsGroupAdapter.GoodsGroupViewHolder target;

  public SubmitGoodsGroupAdapter$GoodsGroupViewHolder_ViewBinding(
      SubmitGoodsGroupAdapter.GoodsGroupViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has another type, so a layout missing any of these fourteen ids cannot produce a
    // half-filled holder.
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeNameTv'", TextView.class);
    target.addressOrExpreeTv = Utils.findRequiredViewAsType(source, R.id.address_or_expree, "field 'addressOrExpreeTv'", TextView.class);
    target.selectTypeBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_type, "field 'selectTypeBtn'", TextView.class);
    target.selectTimesBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_times, "field 'selectTimesBtn'", TextView.class);
    target.userIntegralAmountTv = Utils.findRequiredViewAsType(source, R.id.user_integral_amount, "field 'userIntegralAmountTv'", TextView.class);
    target.isUseIntegralCb = Utils.findRequiredViewAsType(source, R.id.cb_is_use_integral, "field 'isUseIntegralCb'", CheckBox.class);
    target.selectCouponBtn = Utils.findRequiredViewAsType(source, R.id.btn_select_coupon, "field 'selectCouponBtn'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'remarkEt'", EditText.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'actualPriceTv'", TextView.class);
    target.integralLl = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'integralLl'", LinearLayout.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'couponLl'", LinearLayout.class);
    target.selectTimesLl = Utils.findRequiredViewAsType(source, R.id.ll_select_times, "field 'selectTimesLl'", LinearLayout.class);
    target.backIntegralTv = Utils.findRequiredViewAsType(source, R.id.back_integral, "field 'backIntegralTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitGoodsGroupAdapter.GoodsGroupViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding drops its own reference to the holder as well.
    this.target = null;

    target.goodsRv = null;
    target.storeNameTv = null;
    target.addressOrExpreeTv = null;
    target.selectTypeBtn = null;
    target.selectTimesBtn = null;
    target.userIntegralAmountTv = null;
    target.isUseIntegralCb = null;
    target.selectCouponBtn = null;
    target.remarkEt = null;
    target.actualPriceTv = null;
    target.integralLl = null;
    target.couponLl = null;
    target.selectTimesLl = null;
    target.backIntegralTv = null;
  }
}
