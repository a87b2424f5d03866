/*
 * Fills a CollectionRcvAdapter.CollectionViewHolder's six view fields, including the MyFrameLayout
 * row container, by id from the row's view tree, and nulls them on unbind. The constructor must
 * have run; unbind then works once and throws if repeated.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.MyFrameLayout;

public class CollectionRcvAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private CollectionRcvAdapter.CollectionViewHolder target;

  @UiThread
  public CollectionRcvAdapter$CollectionViewHolder_ViewBinding(
      CollectionRcvAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field's name in the message, if the id is missing from the
    // layout or the found view is not of the expected type, so a mismatched layout fails when the
    // holder is created.
    target.collectCover = Utils.findRequiredViewAsType(source, R.id.collect_cover, "field 'collectCover'", ImageView.class);
    target.collectName = Utils.findRequiredViewAsType(source, R.id.collect_name, "field 'collectName'", TextView.class);
    target.collectGoodsPrice = Utils.findRequiredViewAsType(source, R.id.collect_goods_price, "field 'collectGoodsPrice'", TextView.class);
    target.goodsInfo = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goodsInfo'", ConstraintLayout.class);
    target.deleteCollect = Utils.findRequiredViewAsType(source, R.id.delete_collect, "field 'deleteCollect'", ImageView.class);
    target.groupFl = Utils.findRequiredViewAsType(source, R.id.fl_group, "field 'groupFl'", MyFrameLayout.class);
  }

  @Override
  public void unbind() {
    CollectionRcvAdapter.CollectionViewHolder target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectCover = null;
    target.collectName = null;
    target.collectGoodsPrice = null;
    target.goodsInfo = null;
    target.deleteCollect = null;
    target.groupFl = null;
  }
}
