/*
 * Connects the home goods card holder to its layout. The constructor looks up six views by id and
 * casts each one to its field's type, and unbind sets all six back to null. A missing id or a
 * wrong view type makes the constructor throw. A second unbind throws because target is already
 * null.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class HomeRcvAdapter$HotRecommentViewHolder_ViewBinding implements Unbinder {
  private HomeRcvAdapter.HotRecommentViewHolder target;

  @UiThread
  public HomeRcvAdapter$HotRecommentViewHolder_ViewBinding(
      HomeRcvAdapter.HotRecommentViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'imageView'", RoundImageView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.goods_detail, "field 'detailTv'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsAmount = Utils.findRequiredViewAsType(source, R.id.goods_amount, "field 'goodsAmount'", TextView.class);
    target.oldAmount = Utils.findRequiredViewAsType(source, R.id.goods_old_amount, "field 'oldAmount'", TextView.class);
    target.isLeaseIv = Utils.findRequiredViewAsType(source, R.id.iv_is_lease, "field 'isLeaseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and clearing target first means a repeated call stops at the check below instead of
    // clearing the holder's fields again.
    HomeRcvAdapter.HotRecommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.detailTv = null;
    target.goodsName = null;
    target.goodsAmount = null;
    target.oldAmount = null;
    target.isLeaseIv = null;
  }
}
