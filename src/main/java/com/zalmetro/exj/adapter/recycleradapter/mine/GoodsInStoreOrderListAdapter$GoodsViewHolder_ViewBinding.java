/*
 * Wires the five view fields of a GoodsInStoreOrderListAdapter.GoodsViewHolder to child views by
 * id when ButterKnife.bind runs in the holder's constructor. Each lookup goes through
 * findRequiredViewAsType, which throws if the id is absent from the layout or its view has another
 * type. unbind nulls the stored target before clearing the fields, so it works once, and any later
 * call throws IllegalStateException.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class GoodsInStoreOrderListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private GoodsInStoreOrderListAdapter.GoodsViewHolder target;

  @UiThread
  public GoodsInStoreOrderListAdapter$GoodsViewHolder_ViewBinding(
      GoodsInStoreOrderListAdapter.GoodsViewHolder target, View source) {
    this.target = target;

    target.goodsCover = Utils.findRequiredViewAsType(source, R.id.goods_cover, "field 'goodsCover'", RoundImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInStoreOrderListAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCover = null;
    target.goodsName = null;
    target.categoryName = null;
    target.goodsPrice = null;
    target.goodsNum = null;
  }
}
