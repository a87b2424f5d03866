/*
 * Connects the goods-grid holder to its layout. The constructor finds the image, detail, name and
 * amount views by id and casts each to its field type, throwing if any one is missing or of
 * another type. unbind clears target first, so a second call throws, and then nulls the four
 * fields.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.RoundImageView;

public class MoldbabyRcvAdapter$MoldbabyViewHolder_ViewBinding implements Unbinder {
  private MoldbabyRcvAdapter.MoldbabyViewHolder target;

  @UiThread
  public MoldbabyRcvAdapter$MoldbabyViewHolder_ViewBinding(
      MoldbabyRcvAdapter.MoldbabyViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'imageView'", RoundImageView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.goods_detail, "field 'detailTv'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsAmount = Utils.findRequiredViewAsType(source, R.id.goods_amount, "field 'goodsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoldbabyRcvAdapter.MoldbabyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.detailTv = null;
    target.goodsName = null;
    target.goodsAmount = null;
  }
}
