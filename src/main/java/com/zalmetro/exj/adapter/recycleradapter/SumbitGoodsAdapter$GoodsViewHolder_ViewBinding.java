/*
 * Connects the five views of one goods row to a SumbitGoodsAdapter.GoodsViewHolder and releases
 * them again. The constructor finds each id inside the row view and checks its type, failing with
 * an error naming the field if either is wrong. unbind nulls the fields and throws if it runs a
 * second time, since target is cleared on the first call.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class SumbitGoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private SumbitGoodsAdapter.GoodsViewHolder target;

  public SumbitGoodsAdapter$GoodsViewHolder_ViewBinding(SumbitGoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.goodsImageRiv = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImageRiv'", RoundImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceTv'", TextView.class);
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNumTv'", TextView.class);
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'skuNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SumbitGoodsAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImageRiv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.goodsNumTv = null;
    target.skuNameTv = null;
  }
}
