/*
 * Connects the store header views of a cart row holder to the views in its inflated layout, and
 * later clears them again. The constructor looks up each required id under source, casts it to the
 * field's type and stores it in the holder. unbind may run only after that, and only once.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class CartGoodsRcvAdapter$CartGoodsViewHolder_ViewBinding implements Unbinder {
  private CartGoodsRcvAdapter.CartGoodsViewHolder target;

  @UiThread
  public CartGoodsRcvAdapter$CartGoodsViewHolder_ViewBinding(
      CartGoodsRcvAdapter.CartGoodsViewHolder target, View source) {
    this.target = target;

    target.storeAllSelectedIv = Utils.findRequiredViewAsType(source, R.id.iv_store_all_selected, "field 'storeAllSelectedIv'", ImageView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTv'", TextView.class);
    target.cartGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_cart_goods, "field 'cartGoodsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsRcvAdapter.CartGoodsViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeAllSelectedIv = null;
    target.storeNameTv = null;
    target.cartGoodsRv = null;
  }
}
