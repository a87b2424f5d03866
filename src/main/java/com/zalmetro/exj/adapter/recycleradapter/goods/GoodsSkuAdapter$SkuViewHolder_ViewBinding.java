/*
 * Binds the SKU chip holder's single text field to the tv_sku_name view and clears it on unbind.
 * The lookup throws if that view is missing or is not a TextView. A second unbind throws, because
 * target is nulled by the first.
 */
package com.zalmetro.exj.adapter.recycleradapter.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class GoodsSkuAdapter$SkuViewHolder_ViewBinding implements Unbinder {
  private GoodsSkuAdapter.SkuViewHolder target;

  public GoodsSkuAdapter$SkuViewHolder_ViewBinding(GoodsSkuAdapter.SkuViewHolder target,
      View source) {
    this.target = target;

    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'skuNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSkuAdapter.SkuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuNameTv = null;
  }
}
