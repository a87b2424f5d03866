/*
 * Assigns StoreOrdersActivity's five view fields by looking up their ids in a root view, and
 * clears them again on unbind.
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

public class StoreOrdersActivity_ViewBinding implements Unbinder {
    private StoreOrdersActivity target;

    @UiThread
    public StoreOrdersActivity_ViewBinding(StoreOrdersActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreOrdersActivity_ViewBinding(StoreOrdersActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout mismatch fails here rather than later.
        target.headView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView'", CustomHeadView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_order_list, "field 'tabLayout'", TabLayout.class);
        target.nonOrderCl = Utils.findRequiredViewAsType(source, R.id.non_orders, "field 'nonOrderCl'", ConstraintLayout.class);
        target.orderListSr = Utils.findRequiredViewAsType(source, R.id.order_list_sr, "field 'orderListSr'", SmartRefreshLayout.class);
        target.ordersRv = Utils.findRequiredViewAsType(source, R.id.orders_rcv, "field 'ordersRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreOrdersActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind sees null and
        // throws.
        this.target = null;

        target.headView = null;
        target.tabLayout = null;
        target.nonOrderCl = null;
        target.orderListSr = null;
        target.ordersRv = null;
    }
}
