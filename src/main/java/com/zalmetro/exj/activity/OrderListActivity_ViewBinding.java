/*
 * Binds the five view fields of OrderListActivity to their layout views by id and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument constructor searches a given root. Each lookup fails with a message naming the
 * field if the view is missing or of another type. unbind clears the held target first, so a
 * second call throws.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.ordersRcv = Utils.findRequiredViewAsType(source, R.id.orders_rcv, "field 'ordersRcv'", RecyclerView.class);
    target.nonOrders = Utils.findRequiredViewAsType(source, R.id.non_orders, "field 'nonOrders'", ConstraintLayout.class);
    target.orderListSr = Utils.findRequiredViewAsType(source, R.id.order_list_sr, "field 'orderListSr'", SmartRefreshLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView'", CustomHeadView.class);
    target.orderListTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_order_list, "field 'orderListTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRcv = null;
    target.nonOrders = null;
    target.orderListSr = null;
    target.headView = null;
    target.orderListTabLayout = null;
  }
}
