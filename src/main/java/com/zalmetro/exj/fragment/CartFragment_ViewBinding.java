/*
 * Connects CartFragment's view fields to the views in a given layout and later releases them. The
 * constructor looks up each field by its id in source and requires a view of the listed class. The
 * quoted field name appears in the error if a view is missing. unbind clears the target and every
 * field so the fragment stops holding views, and it may be called only once.
 */
package com.zalmetro.exj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so a layout
    // change surfaces at bind time rather than on first use.
    target.cartRcv = Utils.findRequiredViewAsType(source, R.id.cart_rcv, "field 'cartRcv'", RecyclerView.class);
    target.goodsManagerSw = Utils.findRequiredViewAsType(source, R.id.goods_manager_switch, "field 'goodsManagerSw'", TextView.class);
    target.nonData = Utils.findRequiredViewAsType(source, R.id.non_data, "field 'nonData'", LinearLayout.class);
    target.cartSr = Utils.findRequiredViewAsType(source, R.id.cart_sr, "field 'cartSr'", SmartRefreshLayout.class);
    target.managerGroupLl = Utils.findRequiredViewAsType(source, R.id.ll_manager_group, "field 'managerGroupLl'", LinearLayout.class);
    target.payGroupLl = Utils.findRequiredViewAsType(source, R.id.ll_pay_group, "field 'payGroupLl'", LinearLayout.class);
    target.isAllSelectedIv = Utils.findRequiredViewAsType(source, R.id.iv_is_all_selected, "field 'isAllSelectedIv'", ImageView.class);
    target.allAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'allAmountTv'", TextView.class);
    target.buyNowBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'buyNowBtn'", TextView.class);
    target.deleteCartBtn = Utils.findRequiredViewAsType(source, R.id.btn_delete_cart, "field 'deleteCartBtn'", TextView.class);
    target.allGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'allGoodsNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is nulled before the fields, so the binding itself no longer holds the
    // fragment.
    this.target = null;

    target.cartRcv = null;
    target.goodsManagerSw = null;
    target.nonData = null;
    target.cartSr = null;
    target.managerGroupLl = null;
    target.payGroupLl = null;
    target.isAllSelectedIv = null;
    target.allAmountTv = null;
    target.buyNowBtn = null;
    target.deleteCartBtn = null;
    target.allGoodsNumTv = null;
  }
}
