/*
 * Binds the RoundImageView with id roundImageView from a row layout into an ImageViewHolder of
 * RcvRentRecommendAdapter, and sets that field back to null on unbind.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class RcvRentRecommendAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private RcvRentRecommendAdapter.ImageViewHolder target;

  public RcvRentRecommendAdapter$ImageViewHolder_ViewBinding(RcvRentRecommendAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'roundImageView'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    RcvRentRecommendAdapter.ImageViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundImageView = null;
  }
}
