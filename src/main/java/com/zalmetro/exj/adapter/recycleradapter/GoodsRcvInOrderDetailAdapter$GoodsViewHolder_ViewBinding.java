/*
 * Connects the view holder of the order-detail goods row to its item layout. The constructor finds
 * five views by id in the source view and stores them in the holder's fields, and unbind later
 * sets those fields back to null. The constructor must run before the holder uses its fields, and
 * unbind may run only once.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class GoodsRcvInOrderDetailAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which marks the bindings as cleared.
   */
  private GoodsRcvInOrderDetailAdapter.GoodsViewHolder target;

  @UiThread
  public GoodsRcvInOrderDetailAdapter$GoodsViewHolder_ViewBinding(
      GoodsRcvInOrderDetailAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted text names the field in that error.
    target.goodsCover = Utils.findRequiredViewAsType(source, R.id.goods_cover, "field 'goodsCover'", RoundImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsTitle'", TextView.class);
    target.goodsSkuTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'goodsSkuTv'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRcvInOrderDetailAdapter.GoodsViewHolder target = this.target;
    // Reading and clearing target before touching the fields makes a second unbind throw here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCover = null;
    target.goodsTitle = null;
    target.goodsSkuTv = null;
    target.goodsPrice = null;
    target.goodsNum = null;
  }
}
