/*
 * Connects a SweetViewHolder to the four views of its item layout and later releases them. The
 * constructor fills the holder's fields from the item view by id, and unbind clears them again.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.SweetAdapter.SweetViewHolder;
import com.zalmetro.exj.view.RoundImageView;

public class SweetAdapter$SweetViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, so a second unbind call can be detected.
   */
  private SweetViewHolder target;

  @UiThread
  public SweetAdapter$SweetViewHolder_ViewBinding(SweetViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given type. The quoted field
    // name appears in the exception message when the view is missing.
    target.goodsImageIv = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImageIv'", RoundImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPriceTv'", TextView.class);
    target.goodsSweetTv = Utils.findRequiredViewAsType(source, R.id.goods_sweet, "field 'goodsSweetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SweetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released even while the holder object stays
    // alive.
    target.goodsImageIv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.goodsSweetTv = null;
  }
}
