/*
 * Binds the SKU group holder's nested RecyclerView and name label to rcv_sku and tv_sku_name, and
 * clears them on unbind. Either lookup throws if its view is missing or has the wrong class. The
 * target is nulled first, so calling unbind twice throws instead of passing silently.
 */
package com.zalmetro.exj.adapter.recycleradapter.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class GoodsSkuBaseAdapter$GoodsSkuBaseViewHolder_ViewBinding implements Unbinder {
  private GoodsSkuBaseAdapter.GoodsSkuBaseViewHolder target;

  public GoodsSkuBaseAdapter$GoodsSkuBaseViewHolder_ViewBinding(
      GoodsSkuBaseAdapter.GoodsSkuBaseViewHolder target, View source) {
    this.target = target;

    target.skuRcv = Utils.findRequiredViewAsType(source, R.id.rcv_sku, "field 'skuRcv'", RecyclerView.class);
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'skuNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSkuBaseAdapter.GoodsSkuBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuRcv = null;
    target.skuNameTv = null;
  }
}
