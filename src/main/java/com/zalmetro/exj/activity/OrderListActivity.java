/*
 * Shows a paged list of the user's orders filtered by status, with a six-tab strip that picks the
 * status and a pull-to-refresh layout that drives page loads. The launching intent's "type" and
 * "orderType" extras choose the first selected tab, the starting request status and the tab
 * labels, and "orderType" also decides whether the fifth tab means status 6 or 7. Every load goes
 * through doBusiness, which reads the shared orderStatus, orderType and pageIndex fields and then
 * either replaces or extends the orders list that the adapter renders. Row actions (cancel, pay,
 * logistics, confirm receipt, call service) call the network layer or open other screens, and
 * successful changes end in orderListSr.autoRefresh(), which reloads from page one.
 */
package com.zalmetro.exj.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.adapter.recycleradapter.mine.OrdersAdapter;
import com.zalmetro.exj.dialog.LogisticsInfoDialog;
import com.zalmetro.exj.dialog.ManagerDialog;
import com.zalmetro.exj.dialog.OrderCancelDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.LogisticsBean;
import com.zalmetro.exj.network.bean.OrderCancelReason;
import com.zalmetro.exj.network.bean.newbean.order.OrderItemBean;
import com.zalmetro.exj.network.bean.newbean.order.OrdersResult;
import com.zalmetro.exj.utils.AbAppUtil;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.TimeUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {

    //订单状态：0全部，1已完成，2待付款，3待发货，4待收货，6租赁中，7收益中
    private int orderStatus = 0;
    /**
     * One-based page number sent with each request. It is reset to 1 whenever the list must be
     * rebuilt, and a page-1 response replaces the list instead of being appended.
     */
    private int pageIndex = 1;
    /**
     * The same list instance the adapter renders, so doBusiness changes it in place and then
     * notifies the adapter rather than handing over a new list.
     */
    private List<OrderItemBean> orders;
    private OrdersAdapter ordersAdapter;
    /**
     * Passed with every list request; the values 0 and 1 also pick the tab labels and the status
     * behind the fifth tab.
     */
    private int orderType;
    /**
     * The six tab labels, indexed by tab position; only set when orderType is 0 or 1.
     */
    private String[] names;

    @BindView(R.id.orders_rcv)
    RecyclerView ordersRcv;
    @BindView(R.id.non_orders)
    ConstraintLayout nonOrders;
    @BindView(R.id.order_list_sr)
    SmartRefreshLayout orderListSr;
    @BindView(R.id.headview)
    CustomHeadView headView;
    @BindView(R.id.tablayout_order_list)
    TabLayout orderListTabLayout;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(View view) {
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The empty view and the list both stay hidden until the first response decides which one
        // to show.
        nonOrders.setVisibility(View.GONE);

        orderListSr.setVisibility(View.GONE);
        // "type" is the entry status code. It is mapped below to the request status and in
        // initSelected to a tab; for example, type 4 selects tab 5 and requests orderStatus 1.
        int status = getIntent().getIntExtra("type", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        if (orderType == 0) {
            names = new String[]{"全部", "待付款", "待发货", "待收货", "租赁中", "已完成"};
        } else if (orderType == 1) {
            names = new String[]{"全部", "待付款", "待发货", "待收货", "收益中", "已完成"};
        }
        // Tabs are built and the first one selected before the tab listener exists, so this
        // selection starts no load; the first load comes from the doBusiness call after the
        // mapping below.
        initTablayout(status);
        // Translates the entry code into the request status: 1→2, 2→3, 3→4, 4→1, 6 and 7
        // unchanged, and anything else (such as 5) →0, meaning all orders.
        if (status == 1) {
            orderStatus = 2;
        } else if (status == 2) {
            orderStatus = 3;
        } else if (status == 3) {
            orderStatus = 4;
        } else if (status == 6) {
            orderStatus = 6;
        } else if (status == 7) {
            orderStatus = 7;
        } else if (status == 4) {
            orderStatus = 1;
        } else {
            orderStatus = 0;
        }
        doBusiness();

        orders = new ArrayList<>();


        ordersRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        //add itemdecoration

        HashMap<String, Integer> itemmap = new HashMap<>();
        // Adds ten dp of spacing above and below each row, converted to pixels for the decoration.
        itemmap.put("top_item_decoration", DimensionUtil.dp2px(this, 10));
        itemmap.put("bottom_decoration", DimensionUtil.dp2px(this, 10));

        ordersRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(itemmap));

        ordersAdapter = new OrdersAdapter(orders);

        ordersRcv.setAdapter(ordersAdapter);


        ordersAdapter.setOrderItemClickListener(new RecyclerViewInterface.OrderItemClickListener() {
            @Override
            public void onOrderClick(int pickWay, String orderCode) {
                Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                intent.putExtra("pickWay", pickWay);
                intent.putExtra("orderCode", orderCode);
                // Request code 102 is not handled in onActivityResult; the list is reloaded by
                // onResume when the detail screen closes.
                startActivityForResult(intent, 102);
            }
        });

        ordersAdapter.setWaitPayOrderListener(new RecyclerViewInterface.WaitPayOrderListener() {
            @Override
            public void onCancelOrderClick(String orderCode) {
                // Cancel reasons are fetched first so the dialog can offer them; the cancel
                // request itself is sent from showCancelDialog.
                RetroFactory.getInstance().getCancelReason().compose(RxSchedulers.io_main(OrderListActivity.this))
                        .subscribeWith(new BaseSubscriber<List<OrderCancelReason>>() {
                            @Override
                            public void onHandleSuccess(List<OrderCancelReason> orderCancelReasons) {
                                showCancelDialog(orderCancelReasons, orderCode);
                            }
                        });
            }

            @Override
            public void onPayOrderClick(String orderCode, int pickWay, String actualPrice, String integralPrice, String couponPrice, String createTime) {
                Intent intent = new Intent(OrderListActivity.this, PayOrderActivity.class);
                intent.putExtra("pickWay", pickWay);
                intent.putExtra("orderCode", orderCode);
                intent.putExtra("actualPrice", actualPrice);
                intent.putExtra("integralPrice", integralPrice);
                intent.putExtra("couponPrice", couponPrice);
                // lastTime is the number of seconds left in the payment window, as computed by
                // getLastTime, with two more seconds added on top.
                intent.putExtra("lastTime", getLastTime(createTime) + 2L);
                // Request code 100 is the only code onActivityResult reacts to; it refreshes the
                // list after a successful payment.
                startActivityForResult(intent, 100);
            }
        });

        ordersAdapter.setWaitDeliveryGoodsListener(new RecyclerViewInterface.WaitDeliveryGoodsListener() {
            @Override
            public void onCheckLogisticsClick(String orderCode) {
                RetroFactory.getInstance().getLogistics(orderCode, 0).compose(RxSchedulers.io_main(OrderListActivity.this))
                        .subscribeWith(new BaseSubscriber<LogisticsBean>() {
                            @Override
                            public void onHandleSuccess(LogisticsBean logisticsBean) {
                                LogisticsInfoDialog dialog = new LogisticsInfoDialog(logisticsBean);
                                dialog.show(getSupportFragmentManager(), "logisticsDialog");
                            }
                        });
            }

            @Override
            public void onDeliveryGoodsClick(String orderCode) {
                new ManagerDialog.Builder()
                        .setTitle("确认收货？")
                        .setMessage("请确认收到商品后再确认收货")
                        .setCancel("取消", null)
                        .setPositive("确认收货", new ManagerDialog.OnPositiveClick() {
                            @Override
                            public void onPositiveClick() {
                                // Only the positive button sends the confirmation; the cancel
                                // button has no listener.
                                RetroFactory.getInstance().confirmDeliveryGoods(orderCode)
                                        .compose(RxSchedulers.io_main(OrderListActivity.this))
                                        .subscribeWith(new BaseSubscriber() {
                                            @Override
                                            public void onHandleSuccess(Object o) {
                                                // autoRefresh runs the refresh listener below, which
                                                // resets to page 1 so the confirmed order shows its
                                                // new status.
                                                orderListSr.autoRefresh();
                                            }
                                        });
                            }
                        }).build(OrderListActivity.this).show();
            }
        });

        ordersAdapter.setContactServiceListener(new RecyclerViewInterface.ContactServiceListener() {
            @Override
            public void onContactServiceClick() {
                // A true result from requestPermissions calls straight through; otherwise the
                // outcome arrives in onRequestPermissionsResult under request code 1000.
                if (AbAppUtil.requestPermissions(OrderListActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1000)) {
                    callService();
                }
            }
        });

        // Both callbacks only adjust pageIndex and call doBusiness. The refresh and load-more
        // indicators are closed right away, not when the response arrives.
        orderListSr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; doBusiness appends these rows because pageIndex is no
                // longer 1.
                pageIndex++;

                doBusiness();
                orderListSr.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the next response replace the list.
                pageIndex = 1;
                doBusiness();
                orderListSr.finishRefresh();
            }
        });


    }

    /**
     * Runs each time the activity resumes, so the list is reloaded from page 1 on every return to
     * this screen.
     */
    @Override
    protected void onResume() {
        //从详情返回时订单可能已变，从第一页重新加载
        pageIndex = 1;
        doBusiness();
        super.onResume();
    }

    /**
     * Shows a reason picker built from the fetched reasons. Choosing a reason sends the cancel
     * request for that order, then shows a toast and reloads the list from page 1.
     */
    private void showCancelDialog(List<OrderCancelReason> reasons, String orderCode) {
        OrderCancelDialog cancelDialog = new OrderCancelDialog(reasons);
        cancelDialog.setOrderCancelListener(new DialogInterface.OrderCancelListener() {
            @Override
            public void onCancelListener(String reason) {
                RetroFactory.getInstance().cancelOrder(orderCode, reason)
                        .compose(RxSchedulers.io_main(OrderListActivity.this))
                        .subscribeWith(new BaseSubscriber() {
                            @Override
                            public void onHandleSuccess(Object o) {
                                ToastUtil.makeText(OrderListActivity.this, "订单取消成功", Toast.LENGTH_SHORT).show();
                                orderListSr.autoRefresh();
                            }
                        });

            }
        });
        cancelDialog.show(getSupportFragmentManager(), "cancelDialog");
    }

    @Override
    public void doBusiness() {
        // An orderStatus of 0 ("all") is sent as null instead of a status value; each page holds
        // 20 orders.
        RetroFactory.getInstance().getOrderVoList(orderStatus == 0 ? null : orderStatus, orderType,
                pageIndex, 20).compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<OrdersResult>() {
                    @Override
                    public void onHandleSuccess(OrdersResult ordersResult) {
                        // A first-page response replaces the list; later pages are appended to
                        // what is already shown.
                        if (pageIndex == 1) {
                            orders.clear();
                        }
                        // Load-more stays enabled only while the response reports that another
                        // page exists.
                        orderListSr.setEnableLoadMore(ordersResult.getNextPage());

                        orders.addAll(ordersResult.getList());
                        // The empty view is shown only when the combined list is empty, so an
                        // empty later page keeps the earlier rows visible.
                        if (orders.size() == 0) {
                            nonOrders.setVisibility(View.VISIBLE);
                            orderListSr.setVisibility(View.GONE);
                        } else {
                            nonOrders.setVisibility(View.GONE);
                            orderListSr.setVisibility(View.VISIBLE);
                            ordersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful return from PayOrderActivity (request 100) forces a refresh here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            orderListSr.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result other than request 1000 with every permission granted shows a toast, opens
        // this app's system settings page and closes the list screen.
        if (requestCode == 1000 && AbAppUtil.hasAllPermissionsGranted(grantResults)) {
            callService();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks for confirmation before starting the call through AbAppUtil.showActionCall.
     */
    private void callService() {
        new ManagerDialog.Builder()
                .setTitle("拨打电话？")
                .setMessage("将为您拨打客服电话")
                .setCancel("取消", null)
                .setPositive("拨打", new ManagerDialog.OnPositiveClick() {
                    @Override
                    public void onPositiveClick() {
                        AbAppUtil.showActionCall(OrderListActivity.this, "0000-0000000");
                    }
                }).build(OrderListActivity.this).show();
    }

    /**
     * Returns the seconds left in a 1800-second window that starts at the order's creation time,
     * treating dateToStamp's result as seconds to match currentTimeMillis/1000. For example, an
     * order created 600 s ago gives 1200, and an order older than 1800 s gives a negative value.
     */
    private long getLastTime(String createTimeStr) {
        return TimeUtil.dateToStamp(createTimeStr, "yyyy-MM-dd HH:mm:ss") + 1800L - (System.currentTimeMillis() / 1000L);
    }

    private void initTablayout(int type) {
        // Always builds six tabs, so names must hold six entries. Each tab gets the custom item
        // layout with its label and a blank indicator image.
        for (int i = 0; i < 6; i++) {
            orderListTabLayout.addTab(orderListTabLayout.newTab());
            TabLayout.Tab tab = orderListTabLayout.getTabAt(i);
            View tview = View.inflate(this, R.layout.tabitem_category_tablayout, null);
            //设置Tab的图标
            ImageView tabImage = tview.findViewById(R.id.imageView10);
            TextView tabTv = tview.findViewById(R.id.textView8);
            tabTv.setText(names[i]);
            tabImage.setImageDrawable(null);
            //设置Tab的自定义布局
            tab.setCustomView(tview);
        }
        // Picks the starting tab before the listener is attached, which is why initSelected styles
        // that tab itself.
        initSelected(type);
        // Selecting a tab bolds its label, shows the indicator image, maps the position to
        // orderStatus and reloads from page 1. Unselecting a tab reverts its styling.
        orderListTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tview = tab.getCustomView();
                ImageView tabImage = tview.findViewById(R.id.imageView10);
                TextView tabTv = tview.findViewById(R.id.textView8);
                tabImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_indicator, null));
                tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Position 0 maps to 0 (all), positions 1 to 3 map to 2, 3 and 4, position 4 maps
                // to 6 or 7 depending on orderType, and position 5 maps to 1.
                if (tab.getPosition() == 1) {
                    orderStatus = 2;
                } else if (tab.getPosition() == 2) {
                    orderStatus = 3;
                } else if (tab.getPosition() == 3) {
                    orderStatus = 4;
                } else if (tab.getPosition() == 4) {
                    if (orderType == 0) {
                        orderStatus = 6;
                    } else if (orderType == 1) {
                        orderStatus = 7;
                    }
                } else if (tab.getPosition() == 5) {
                    orderStatus = 1;
                } else if (tab.getPosition() == 0) {
                    orderStatus = 0;
                }
                // A new filter always restarts paging, so rows from the previous status are
                // cleared when the response arrives.
                pageIndex = 1;
                doBusiness();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tview = tab.getCustomView();
                ImageView tabImage = tview.findViewById(R.id.imageView10);
                TextView tabTv = tview.findViewById(R.id.textView8);
                tabImage.setImageDrawable(null);
                tabTv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Maps the entry code to a tab: 1 to 3 go to the same position, 4 to position 5, 5 to position
     * 0, and 6 and 7 both to position 4. Any other code finishes the activity and returns without
     * selecting a tab.
     */
    private void initSelected(int type) {
        TabLayout.Tab tab;
        if (type == 1) {
            tab = orderListTabLayout.getTabAt(1);
        } else if (type == 2) {
            tab = orderListTabLayout.getTabAt(2);
        } else if (type == 3) {
            tab = orderListTabLayout.getTabAt(3);
        } else if (type == 4) {
            tab = orderListTabLayout.getTabAt(5);
        } else if (type == 5) {
            tab = orderListTabLayout.getTabAt(0);
        } else if (type == 6) {
            tab = orderListTabLayout.getTabAt(4);
        } else if (type == 7) {
            tab = orderListTabLayout.getTabAt(4);
        } else {
            finish();
            return;
        }
        // No tab listener is attached yet, so this selection fires no callback; the indicator and
        // bold label are applied by hand below.
        tab.select();
        View tview = tab.getCustomView();
        //设置Tab的图标
        ImageView tabImage = tview.findViewById(R.id.imageView10);
        TextView tabTv = tview.findViewById(R.id.textView8);
        //点击时的图标
        tabImage.setImageDrawable(getResources().getDrawable(R.mipmap.icon_tab_indicator, null));
        tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

}
