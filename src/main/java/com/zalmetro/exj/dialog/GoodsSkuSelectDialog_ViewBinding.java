/*
 * Binds ten views of the target dialog's layout into its fields: the option list, the price text,
 * the close button, the image, the add-to-cart and buy-now buttons, the counter, the stock text,
 * the out-of-stock button and the lease button. Each lookup throws, naming the field, if the id is
 * missing or the view has the wrong type. No click listeners are attached here, so the dialog
 * wires its own. unbind sets all ten fields to null, and calling it a second time throws
 * IllegalStateException.
 */
package com.zalmetro.exj.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CounterView;

public class GoodsSkuSelectDialog_ViewBinding implements Unbinder {
  private GoodsSkuSelectDialog target;

  public GoodsSkuSelectDialog_ViewBinding(GoodsSkuSelectDialog target, View source) {
    this.target = target;

    target.goodsSkuRcv = Utils.findRequiredViewAsType(source, R.id.rcv_goods_sku, "field 'goodsSkuRcv'", RecyclerView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPriceTv'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'closeBtn'", ImageView.class);
    target.goodsImageIv = Utils.findRequiredViewAsType(source, R.id.imageView21, "field 'goodsImageIv'", ImageView.class);
    target.addCartBtn = Utils.findRequiredViewAsType(source, R.id.btn_add_cart, "field 'addCartBtn'", TextView.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'buyNowBtn'", TextView.class);
    // The cast is checked against the project's CounterView class, so a layout that puts another
    // view type at this id fails here rather than later.
    target.counterView = Utils.findRequiredViewAsType(source, R.id.goods_counter, "field 'counterView'", CounterView.class);
    target.inventoryTv = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'inventoryTv'", TextView.class);
    target.noInventoryBtn = Utils.findRequiredViewAsType(source, R.id.btn_no_inventory, "field 'noInventoryBtn'", TextView.class);
    target.leaseBtn = Utils.findRequiredViewAsType(source, R.id.btn_lease, "field 'leaseBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSkuSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.goodsSkuRcv = null;
    target.goodsPriceTv = null;
    target.closeBtn = null;
    target.goodsImageIv = null;
    target.addCartBtn = null;
    target.buyNowBtn = null;
    target.counterView = null;
    target.inventoryTv = null;
    target.noInventoryBtn = null;
    target.leaseBtn = null;
  }
}
