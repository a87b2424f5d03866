/*
 * Lists a store's orders under three status tabs, fetching them page by page from the server with
 * pull-to-refresh and load-more. Choosing a tab sets orderStatus and resets pageIndex to 1;
 * refresh and a successful return from the detail screen also reset it, while load-more increments
 * it, and each path then calls doBusiness. doBusiness cancels any request still pending, fetches
 * the page, and on success replaces or appends to the orders list that the adapter shares. It then
 * either shows the list or the empty-state layout.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.StoreOrderAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.order.OrderItemBean;
import com.zalmetro.exj.network.bean.newbean.order.OrdersResult;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.CustomHeadView;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

public class StoreOrdersActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.headview)
    CustomHeadView headView;
    @BindView(R.id.tablayout_order_list)
    TabLayout tabLayout;
    @BindView(R.id.non_orders)
    ConstraintLayout nonOrderCl;
    @BindView(R.id.order_list_sr)
    SmartRefreshLayout orderListSr;
    @BindView(R.id.orders_rcv)
    RecyclerView ordersRv;

    private StoreOrderAdapter adapter;

    /**
     * Created in initRcv and handed to the adapter by reference, so it is changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    private List<OrderItemBean> orders;
    /**
     * Page size sent with every request.
     */
    private int size = 12;
    /**
     * One-based page number; a value of 1 makes the next response replace the list instead of
     * extending it.
     */
    private int pageIndex = 1;
    /**
     * Tab titles, indexed by tab position.
     */
    private String[] names = {"待发货", "已发货", "已完成"};
    /**
     * Starts at 3 because tab 0 is the one styled as selected at startup, and the tab listener
     * maps position 0 to 3.
     */
    private int orderStatus = 3;

    @Override
    public int bindLayout() {
        return R.layout.activity_store_orders;
    }

    @Override
    public void initView(View root) {
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        //默认隐藏
        nonOrderCl.setVisibility(View.GONE);
        // Both stay hidden until the first response decides whether the list or the empty state is
        // shown.
        ordersRv.setVisibility(View.GONE);

        orderListSr.setOnRefreshLoadMoreListener(this);

        // The tab selection listener is attached only after all tabs are built, so setting up the
        // tabs does not itself start a fetch.
        initTablayout();
        initRcv();
    }

    private void initRcv() {
        orders = new ArrayList<>();
        ordersRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both keys are given 10dp, converted to pixels for the current screen density.
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_item_decoration",
                DimensionUtil.dp2px(this, 10));
        decorationMap.put(
                "bottom_decoration",
                DimensionUtil.dp2px(this, 10));
        ordersRv.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationMap));

        adapter = new StoreOrderAdapter(orders);
        adapter.setOnStoreOrderClickListener(new StoreOrderAdapter.OnStoreOrderClickListener() {
            @Override
            public void onStoreOrderClicked(OrderItemBean order) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                // Request code 1000 is the one onActivityResult checks to trigger a reload.
                startActivityForResult(StoreOrderDetailActivity.class, bundle, 1000);
            }
        });
        ordersRv.setAdapter(adapter);
    }

    //切换页签或刷新时，上一次还未返回的请求作废
    private Disposable request;

    @Override
    public void doBusiness() {
        // Disposing the earlier subscription stops a slow response for a previous tab or page from
        // landing after a newer request and mixing its orders in.
        if (request != null) {
            request.dispose();
        }
        request = RetroFactory.getInstance()
                .getStoreOrders(orderStatus, pageIndex, size)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<OrdersResult>() {
                    @Override
                    public void onHandleSuccess(OrdersResult orderResult) {
                        // Page 1 replaces the list; later pages append, e.g. with size 12, loading
                        // page 2 after page 1 takes the list from 12 to 24 items.
                        if (pageIndex == 1) {
                            orders.clear();
                        }

                        if (orderListSr.isRefreshing()) {
                            orderListSr.finishRefresh();
                        }
                        if (orderListSr.isLoading()) {
                            orderListSr.finishLoadMore();
                        }
                        // Load-more is switched off when the server reports no further page, so
                        // onLoadMore is not offered past the last one.
                        orderListSr.setEnableLoadMore(orderResult.getNextPage());

                        orders.addAll(orderResult.getList());

                        // The check runs on the accumulated list, so the empty state appears only
                        // when page 1 itself came back empty.
                        if (orders.size() == 0) {
                            nonOrderCl.setVisibility(View.VISIBLE);
                            ordersRv.setVisibility(View.GONE);
                        } else {
                            nonOrderCl.setVisibility(View.GONE);
                            ordersRv.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The incremented page is what doBusiness sends as pageIndex.
        pageIndex++;
        doBusiness();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        doBusiness();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // A RESULT_OK from the detail screen reloads the current tab from page 1.
            onRefresh(orderListSr);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initTablayout() {
        for (int i = 0; i < names.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = View.inflate(this, R.layout.tabitem_category_tablayout, null);
            ImageView indicator = tabView.findViewById(R.id.imageView10);
            TextView title = tabView.findViewById(R.id.textView8);
            title.setText(names[i]);
            // Every tab starts without an indicator image; only the first is given one below.
            indicator.setImageDrawable(null);
            tab.setCustomView(tabView);
        }
        // Tab 0 is styled by hand here because the listener that styles selected tabs is attached
        // afterwards.
        View view = tabLayout.getTabAt(0).getCustomView();
        ImageView indicator_1 = view.findViewById(R.id.imageView10);
        TextView title_1 = view.findViewById(R.id.textView8);

        indicator_1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_indicator, null));
        title_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ImageView indicator = customView.findViewById(R.id.imageView10);
                TextView title = customView.findViewById(R.id.textView8);

                indicator.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_indicator, null));
                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Tab positions map to status codes 0→3, 1→4, 2→1; any other position leaves
                // orderStatus unchanged.
                if (tab.getPosition() == 0) {
                    orderStatus = 3;
                } else if (tab.getPosition() == 1) {
                    orderStatus = 4;
                } else if (tab.getPosition() == 2) {
                    orderStatus = 1;
                }
                // Switching tabs always restarts paging, so the new status's orders replace the
                // old list.
                pageIndex = 1;
                doBusiness();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the tab that lost selection to the plain style, so only one tab shows
                // the indicator and bold title.
                View customView = tab.getCustomView();
                ImageView indicator = customView.findViewById(R.id.imageView10);
                TextView title = customView.findViewById(R.id.textView8);
                indicator.setImageDrawable(null);
                title.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
