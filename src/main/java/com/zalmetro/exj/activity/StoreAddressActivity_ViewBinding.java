/*
 * Binds StoreAddressActivity's header and RecyclerView fields from a root view and sets both back
 * to null in unbind. Neither view gets a click listener here, so unbind only has fields to clear.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class StoreAddressActivity_ViewBinding implements Unbinder {

  private StoreAddressActivity target;

  @UiThread
  public StoreAddressActivity_ViewBinding(StoreAddressActivity target) {
    // Searches the window's decor view, which holds the layout only after it has been set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreAddressActivity_ViewBinding(StoreAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so a half-built
    // binding is never returned.
    target.storeAddressRcv = Utils
        .findRequiredViewAsType(source, R.id.store_address_rcv, "field 'storeAddressRcv'",
            RecyclerView.class);
    target.headView2 = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView2'",
        HeadView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddressActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.storeAddressRcv = null;
    target.headView2 = null;
  }
}
