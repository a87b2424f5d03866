/*
 * Fills the cover image, price-and-count line and title fields of an order goods row holder when
 * ButterKnife.bind runs in the holder's constructor, and nulls them on unbind. A missing id or a
 * view of another type makes a lookup throw with the field's name in the message.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class GoodsDetailInOrderRcvAdapter$GoodsDetaiViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailInOrderRcvAdapter.GoodsDetaiViewHolder target;

  public GoodsDetailInOrderRcvAdapter$GoodsDetaiViewHolder_ViewBinding(
      GoodsDetailInOrderRcvAdapter.GoodsDetaiViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.roundImageView3, "field 'imageView'", RoundImageView.class);
    target.goodsDetail = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'goodsDetail'", TextView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'goodName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailInOrderRcvAdapter.GoodsDetaiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    target.imageView = null;
    target.goodsDetail = null;
    target.goodName = null;
  }
}
