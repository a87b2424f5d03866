/*
 * Finds the cover image and five text views of a GoodsViewHolder by id and assigns them; unbind
 * nulls them and may run only once per instance.
 */
package com.zalmetro.exj.adapter.recycleradapter.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class VipGoodsListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private VipGoodsListAdapter.GoodsViewHolder target;

  public VipGoodsListAdapter$GoodsViewHolder_ViewBinding(VipGoodsListAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view is not of the given
    // class, so all six views must exist.
    target.goodsImageIv = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImageIv'", ImageView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitleTv'", TextView.class);
    target.goodsOldPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_old_price, "field 'goodsOldPriceTv'", TextView.class);
    target.memberPriceTv = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'memberPriceTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'saleNumTv'", TextView.class);
    target.messageItemTv = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'messageItemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VipGoodsListAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.goodsImageIv = null;
    target.goodsTitleTv = null;
    target.goodsOldPriceTv = null;
    target.memberPriceTv = null;
    target.saleNumTv = null;
    target.messageItemTv = null;
  }
}
