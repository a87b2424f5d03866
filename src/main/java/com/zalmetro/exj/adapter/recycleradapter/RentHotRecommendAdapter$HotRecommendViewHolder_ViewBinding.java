/*
 * Binds two views from a row layout into a HotRecommendViewHolder: the RoundImageView with id
 * roundImageView and the TextView with id goods_name. Both fields are set back to null on unbind.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class RentHotRecommendAdapter$HotRecommendViewHolder_ViewBinding implements Unbinder {
  private RentHotRecommendAdapter.HotRecommendViewHolder target;

  public RentHotRecommendAdapter$HotRecommendViewHolder_ViewBinding(
      RentHotRecommendAdapter.HotRecommendViewHolder target, View source) {
    this.target = target;

    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'roundImageView'", RoundImageView.class);
    // Each lookup fails at once if the layout has no view with that id or the view is of another
    // type.
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RentHotRecommendAdapter.HotRecommendViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundImageView = null;
    target.goodsNameTv = null;
  }
}
