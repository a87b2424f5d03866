/*
 * Wires a coupon row holder's name, expiry, amount, minimum, unusable-mark image and background
 * container to the views with the matching ids in its layout. The constructor fills these fields,
 * and unbind nulls them. unbind may be called once, after construction.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class CouponsListAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponsListAdapter.CouponViewHolder target;

  @UiThread
  public CouponsListAdapter$CouponViewHolder_ViewBinding(CouponsListAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.couponEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'couponEndTime'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.couponMiniMum = Utils.findRequiredViewAsType(source, R.id.coupon_minimum, "field 'couponMiniMum'", TextView.class);
    target.cantUse = Utils.findRequiredViewAsType(source, R.id.cant_use, "field 'cantUse'", ImageView.class);
    // The bg field is found under the layout id constraintLayout2, the same id the holder's
    // annotation names, so renaming that id means changing both places.
    target.bg = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'bg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsListAdapter.CouponViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponName = null;
    target.couponEndTime = null;
    target.couponMoney = null;
    target.couponMiniMum = null;
    target.cantUse = null;
    target.bg = null;
  }
}
