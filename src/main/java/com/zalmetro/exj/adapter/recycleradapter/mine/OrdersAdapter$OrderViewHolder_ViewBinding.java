/*
 * ButterKnife-style view binding for OrdersAdapter.OrderViewHolder. The constructor looks up each
 * order-row child view by resource id in the inflated row and stores it in the matching holder
 * field. unbind() later sets those fields to null and detaches this binder from the holder. It
 * must be called at most once.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

/**
 * Holds the single holder it filled; a null target means unbind() has already run.
 */
public class OrdersAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.OrderViewHolder target;

  /**
   * Fails at construction if any listed id is absent from source or has the wrong type, so the
   * holder never receives a partly filled set of views.
   */
  public OrdersAdapter$OrderViewHolder_ViewBinding(OrdersAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.goodsAllPrice = Utils.findRequiredViewAsType(source, R.id.goods_all_price, "field 'goodsAllPrice'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTv'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    target.payOrder = Utils.findRequiredViewAsType(source, R.id.pay, "field 'payOrder'", TextView.class);
    target.checkStoreAddress = Utils.findRequiredViewAsType(source, R.id.check_store_address, "field 'checkStoreAddress'", TextView.class);
    target.checkLogistics = Utils.findRequiredViewAsType(source, R.id.check_logistics, "field 'checkLogistics'", TextView.class);
    target.deliveryGoods = Utils.findRequiredViewAsType(source, R.id.delivery_goods, "field 'deliveryGoods'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderStatusTv'", TextView.class);
    // The two ConstraintLayout Groups control visibility for whole sets of views at once, so the
    // holder toggles them rather than each member view.
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.group1, "field 'waitPay'", Group.class);
    target.waitTake = Utils.findRequiredViewAsType(source, R.id.group3, "field 'waitTake'", Group.class);
    target.contactService = Utils.findRequiredViewAsType(source, R.id.service, "field 'contactService'", TextView.class);
    target.goodsRcv = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'goodsRcv'", RecyclerView.class);
    target.orderTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'orderTypeIv'", ImageView.class);
  }

  /**
   * A second call throws instead of silently doing nothing, which exposes double-unbinding.
   */
  @Override
  public void unbind() {
    OrdersAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binder is marked spent even
    // though the holder is still being emptied.
    this.target = null;

    target.goodsAllPrice = null;
    target.couponPrice = null;
    target.actualPrice = null;
    target.storeNameTv = null;
    target.cancelOrder = null;
    target.payOrder = null;
    target.checkStoreAddress = null;
    target.checkLogistics = null;
    target.deliveryGoods = null;
    target.orderStatusTv = null;
    target.waitPay = null;
    target.waitTake = null;
    target.contactService = null;
    target.goodsRcv = null;
    target.orderTypeIv = null;
  }
}
