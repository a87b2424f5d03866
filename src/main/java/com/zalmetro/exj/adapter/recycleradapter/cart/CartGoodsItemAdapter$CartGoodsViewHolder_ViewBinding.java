/*
 * Connects a CartGoodsViewHolder to the seven views of its cart row and later releases them. The
 * constructor fills the holder's fields from the row view by id. unbind clears them and may run
 * only once per binding, since a second call finds the target already null and throws.
 */
package com.zalmetro.exj.adapter.recycleradapter.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.cart.CartGoodsItemAdapter.CartGoodsViewHolder;
import com.zalmetro.exj.view.RoundImageView;

public class CartGoodsItemAdapter$CartGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private CartGoodsViewHolder target;

  @UiThread
  public CartGoodsItemAdapter$CartGoodsViewHolder_ViewBinding(CartGoodsViewHolder target,
      View source) {
    this.target = target;

    target.isGoodsSelectIv = Utils.findRequiredViewAsType(source, R.id.iv_is_goods_select, "field 'isGoodsSelectIv'", ImageView.class);
    target.goodsCoverRiv = Utils.findRequiredViewAsType(source, R.id.riv_goods_cover, "field 'goodsCoverRiv'", RoundImageView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'goodsTitleTv'", TextView.class);
    target.goodsSkuNameTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'goodsSkuNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'goodsPriceTv'", TextView.class);
    // The quantity view is looked up as a TextView, so any TextView or subclass in the layout
    // fits.
    target.goodsNumBtn = Utils.findRequiredViewAsType(source, R.id.btn_goods_num, "field 'goodsNumBtn'", TextView.class);
    target.goodsStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'goodsStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even while the holder object stays
    // alive.
    target.isGoodsSelectIv = null;
    target.goodsCoverRiv = null;
    target.goodsTitleTv = null;
    target.goodsSkuNameTv = null;
    target.goodsPriceTv = null;
    target.goodsNumBtn = null;
    target.goodsStatusTv = null;
  }
}
