/*
 * Looks up each view field of a StoreOrderViewholder in its item view by resource id and assigns
 * it, then clears them again on unbind. The constructor must run before the holder's fields are
 * used, and unbind may be called only once per instance.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class StoreOrderAdapter$StoreOrderViewholder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; it is null after unbind, which marks the bindings as
   * cleared.
   */
  private StoreOrderAdapter.StoreOrderViewholder target;

  public StoreOrderAdapter$StoreOrderViewholder_ViewBinding(StoreOrderAdapter.StoreOrderViewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, so the
    // item layout must contain all seven views.
    target.goodsAllPrice = Utils.findRequiredViewAsType(source, R.id.goods_all_price, "field 'goodsAllPrice'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTv'", TextView.class);
    target.checkOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_check_order, "field 'checkOrderBtn'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderStatusTv'", TextView.class);
    target.goodsRcv = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'goodsRcv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreOrderAdapter.StoreOrderViewholder target = this.target;
    // A second unbind fails here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsAllPrice = null;
    target.couponPrice = null;
    target.actualPrice = null;
    target.storeNameTv = null;
    target.checkOrderBtn = null;
    target.orderStatusTv = null;
    target.goodsRcv = null;
  }
}
