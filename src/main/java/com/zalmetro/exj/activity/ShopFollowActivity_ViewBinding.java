/*
 * Binds ShopFollowActivity's single RecyclerView field from a root view and clears it again in
 * unbind, which can run only once.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;

public class ShopFollowActivity_ViewBinding implements Unbinder {

  private ShopFollowActivity target;

  @UiThread
  public ShopFollowActivity_ViewBinding(ShopFollowActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopFollowActivity_ViewBinding(ShopFollowActivity target, View source) {
    this.target = target;

    // Throws if shop_rcv is missing from the layout or is not a RecyclerView.
    target.shopRcv = Utils
        .findRequiredViewAsType(source, R.id.shop_rcv, "field 'shopRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFollowActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.shopRcv = null;
  }
}
