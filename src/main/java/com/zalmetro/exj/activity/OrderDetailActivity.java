/*
 * Shows one order's details, looked up by the order code in the launching intent, and offers the
 * actions that fit its current state: pay, cancel, delete, confirm receipt, show a pickup QR code,
 * view logistics, and return or buy out lease and VIP orders. doBusiness fetches the order, keeps
 * it in mData and passes it to bindData, which fills in prices, payment facts and time rows and
 * then calls setUiShow. setUiShow first hides every optional section and button, then turns them
 * back on in layers: shared status and address, then lease or VIP specifics, then express or
 * store-pickup specifics. Because the layers run in that order, a later layer can overwrite text
 * an earlier one set. Most actions end by calling doBusiness again, which repeats the whole cycle.
 * Unpaid orders run a per-second countdown whose Disposable is kept in a field so that a reload or
 * onDestroy can stop it.
 */
package com.zalmetro.exj.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.GoodsRcvInOrderDetailAdapter;
import com.zalmetro.exj.dialog.LogisticsInfoDialog;
import com.zalmetro.exj.dialog.ManagerDialog;
import com.zalmetro.exj.dialog.OrderCancelDialog;
import com.zalmetro.exj.dialog.PasswordInputDialog;
import com.zalmetro.exj.dialog.ProcessDialog;
import com.zalmetro.exj.dialog.StoreQrCodeDialog;
import com.zalmetro.exj.enums.LeaseStatusEnum;
import com.zalmetro.exj.enums.OrderEnum;
import com.zalmetro.exj.enums.OrderStatusEnum;
import com.zalmetro.exj.enums.OrderVipStatusEnum;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.ProgressSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.LogisticsBean;
import com.zalmetro.exj.network.bean.OrderCancelReason;
import com.zalmetro.exj.network.bean.newbean.order.OrderDetailBean;
import com.zalmetro.exj.network.bean.newbean.order.VipEarningsBean;
import com.zalmetro.exj.utils.AbAppUtil;
import com.zalmetro.exj.utils.BigDecimalUtil;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.QRCodeUtil;
import com.zalmetro.exj.utils.TimeUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OnScrollChangeListener so the header bar can switch between a transparent and an
 * opaque look as the NestedScrollView scrolls; the listener is attached in initView.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnScrollChangeListener {
    @BindView(R.id.headview)
    CustomHeadView headView;

    @BindView(R.id.order_sr)
    SwipeRefreshLayout orderSr;

    @BindView(R.id.tv_order_status)
    TextView orderStatusText;
    @BindView(R.id.order_info)
    LinearLayout orderInfoLl;
    @BindView(R.id.order_code)
    TextView orderCodeTv;
    @BindView(R.id.pay_from)
    TextView payFrom;
    @BindView(R.id.tv_delivery_type)
    TextView deliveryTypeTv;
    @BindView(R.id.tv_order_type)
    TextView orderTypeTv;


    @BindView(R.id.goods_list)
    ConstraintLayout goodsList;
    @BindView(R.id.recyclerView2)
    RecyclerView goodsRcv;
    /**
     * Set once in initView from the "orderCode" intent extra and never reassigned, so every
     * request on this screen uses the code the caller passed, not the one in the loaded order.
     */
    private String orderCode;

    /**
     * Creation time of the loaded order, copied in bindData; getLastTime reads it to work out how
     * many seconds of the 30-minute payment window remain, both for the countdown and for
     * payOrder.
     */
    private String createTime;

    @BindView(R.id.coupon_ingegral)
    TextView couponIngegralPrice;

    @BindView(R.id.goods_price)
    TextView goodsPrice;

    @BindView(R.id.tv_money_day)
    TextView moneyDayTv;
    @BindView(R.id.tv_leased_day)
    TextView leasedDayTv;
    @BindView(R.id.tv_lease_min_day)
    TextView leaseMinDayTv;
    @BindView(R.id.tv_lease_max_day)
    TextView leasedMaxDayTv;

    @BindView(R.id.actual_price)
    TextView actualPrice;

    @BindView(R.id.address)
    ConstraintLayout expreeAddress;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.address_address)
    TextView addressAddress;

    @BindView(R.id.store_address)
    ConstraintLayout storeAddress;
    @BindView(R.id.tv_store_name)
    TextView storeNameTv;
    @BindView(R.id.store_address_text)
    TextView storeAddressTv;

    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.textView92)
    TextView copyOrderCode;

    @BindView(R.id.ll_bottom_group)
    LinearLayout bottomGroupLl;
    @BindView(R.id.check_logistics)
    TextView checkLogistics;
    @BindView(R.id.delivery_goods)
    TextView deliveryGoods;
    @BindView(R.id.btn_buy_lease)
    TextView buyLeaseBtn;
    @BindView(R.id.btn_back_lease)
    TextView backLeaseBtn;
    @BindView(R.id.btn_order_detail_pay)
    TextView orderPayDetailBtn;
    @BindView(R.id.btn_cancel_order)
    TextView cancelOrderBtn;
    @BindView(R.id.show_qr_code)
    TextView showQrCode;
    @BindView(R.id.btn_delete_order)
    TextView deleteOrderBtn;
    @BindView(R.id.btn_back_vip)
    TextView backVipBtn;
    @BindView(R.id.btn_buy_vip)
    TextView buyVipBtn;


    @BindView(R.id.ll_top_wait_pay)
    LinearLayout topWaitingPayLl;
    @BindView(R.id.ll_time_group)
    LinearLayout timeGroupLl;
    @BindView(R.id.ll_lease_message)
    LinearLayout leaseMessageLl;
    @BindView(R.id.ll_vip_message)
    LinearLayout vipMessageLl;
    @BindView(R.id.ll_rejected_reason)
    LinearLayout rejectedReasonLl;


    @BindView(R.id.tv_vip_all_integral)
    TextView vipAllIntegralTv;
    @BindView(R.id.tv_rejected_reason)
    TextView rejectedReasonTv;

    @BindView(R.id.btn_check_all_earnings)
    TextView checkAllEarnigsBtn;
    @BindView(R.id.time_remaining)
    TextView timeRemaining;
    @BindView(R.id.tv_will_pay)
    TextView willPayTv;
    @BindView(R.id.tv_order_message)
    TextView orderMessageTv;
    @BindView(R.id.store_name)
    TextView storeName;
    /**
     * Shipment type sent with the logistics request. allUiHide resets it to 0 on every bind, and
     * only the lease and VIP branches of setUiShow set it again, from the type of the return or
     * order ship record they matched (1, 2, 3 or 4).
     */
    int checkLogisticsType = 0;


    @Override
    public void initView(View view) {
        // The header's back control just closes the screen, with no result set here.
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Routes scroll changes of the page to onScrollChange, which restyles the header once the
        // page has scrolled far enough.
        sv.setOnScrollChangeListener(this);

        orderCode = getIntent().getStringExtra("orderCode");
        // Pull-to-refresh simply reloads the order; the spinner is stopped again in both outcomes
        // of doBusiness.
        orderSr.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doBusiness();
            }
        });

    }

    /**
     * Holds only the payment countdown subscription from startCountDown; doBusiness disposes it
     * before rebinding and onDestroy disposes it when the screen closes.
     */
    private Disposable disposable;

    /**
     * Loads the order and rebinds the whole screen. It is the single reload path: refresh, the end
     * of the countdown, confirming receipt, in-store returns, buyouts and a successful return
     * screen all call it.
     */
    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getOrderDetails(orderCode)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onHandleSuccess(OrderDetailBean orderDetailBean) {
                        // Stops the previous countdown before rebinding. An unpaid order starts a
                        // new countdown during binding, so without this each reload would leave
                        // another timer running that would itself call doBusiness when it reached
                        // zero.
                        if (disposable != null)
                            disposable.dispose();
                        // mData must be set before any click handler that reads it (payOrder,
                        // checkAllEarnings) can work; until the first successful load it is null.
                        mData = orderDetailBean;
                        bindData(orderDetailBean);
                        orderSr.setRefreshing(false);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        // The spinner is stopped on failure too, otherwise the pull-to-refresh
                        // indicator would keep spinning after a failed request.
                        orderSr.setRefreshing(false);
                    }
                });
    }

    /**
     * The last successfully loaded order. It is replaced on each reload and read later by payOrder
     * and checkAllEarnings.
     */
    private OrderDetailBean mData;

    /**
     * Fills the data-driven parts of the page from one order and then calls setUiShow to decide
     * which sections and buttons are visible. It runs on every reload, so everything it sets must
     * be set again from the new order rather than added on.
     */
    private void bindData(OrderDetailBean orderDetailBean) {
        createTime = orderDetailBean.getCreateTime();

        // Vertical scrolling is turned off in the goods list's layout manager, so the list does
        // not scroll on its own and moves with the surrounding NestedScrollView instead.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        goodsRcv.setLayoutManager(linearLayoutManager);
        // A new adapter is created on every load, so a refresh replaces the goods list rather than
        // adding to it.
        goodsRcv.setAdapter(new GoodsRcvInOrderDetailAdapter(orderDetailBean.getGoodList()));

        // A completed lease order shows a computed total in place of the actual price: the day
        // count is the larger of the days leased and the minimum lease days, multiplied by the
        // daily price through BigDecimalUtil.mul. For example, 3 days leased with a 7-day minimum
        // at a daily price of 5 charges 7 × 5 = 35.
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.completed.getValue()) && orderDetailBean.getOrderType().equals(OrderEnum.lease.getCode())) {
            actualPrice.setText("￥ "+BigDecimalUtil.mul(new BigDecimal(Math.max(orderDetailBean.getLeaseDay(), orderDetailBean.getLeaseMinDay())), new BigDecimal(orderDetailBean.getLeasePrice())).toString() + "元");
        } else
            actualPrice.setText("￥ " + orderDetailBean.getActualPrice());
        goodsPrice.setText("￥ " + orderDetailBean.getGoodsPrice());
        storeNameTv.setText(orderDetailBean.getStoreName());


        StringBuilder sb = new StringBuilder();
        // The deduction line shows either the sweet-value deduction, when the sweet price parses
        // to more than zero, or the points deduction otherwise, never both. The coupon reduction
        // is appended in both cases.
        if (Double.parseDouble(orderDetailBean.getSweetPrice()) > 0) {
            sb.append("甜蜜值抵扣:" + orderDetailBean.getSweetPrice() + "元" + "  +  ");
        } else {
            sb.append("积分抵扣:" + orderDetailBean.getIntegralPrice() + "元" + "  +  ");
        }
        sb.append("优惠减免:" + orderDetailBean.getCouponPrice() + "元");
        couponIngegralPrice.setText(sb.toString());

        // Only a paid order gets its order code, payment channel, delivery and type texts and time
        // rows filled in. allUiHide later makes orderInfoLl visible in every case, and only the
        // cancelled and unpaid branches of the delivery-specific binders hide it again.
        if (orderDetailBean.getPay()) {
            orderInfoLl.setVisibility(View.VISIBLE);
            orderCodeTv.setText(orderDetailBean.getOrderCode());
            // Payment source 1 is shown as Alipay and 2 as WeChat; every other value, including 0,
            // is shown as balance payment.
            if (orderDetailBean.getPayFrom() == 1) {
                payFrom.setText("支付宝");
            } else if (orderDetailBean.getPayFrom() == 2) {
                payFrom.setText("微信");
            } else {
                payFrom.setText("余额支付");
            }
            // Delivery type 1 means express and any other value means store pickup. The same test
            // later picks the address section in mustShow and the binder in setUiShow.
            deliveryTypeTv.setText(orderDetailBean.getDeliverType() == 1 ? "普通快递" : "门店自提");


            // Order types are compared with the OrderEnum codes. Anything that is not buy,
            // exchange or lease falls through to the VIP order label.
            if (orderDetailBean.getOrderType().equals(OrderEnum.buy.getCode())) {
                orderTypeTv.setText("购买订单");
            } else if (orderDetailBean.getOrderType().equals(OrderEnum.exchange.getCode())) {
                orderTypeTv.setText("兑换订单");
            } else if (orderDetailBean.getOrderType().equals(OrderEnum.lease.getCode())) {
                orderTypeTv.setText("租赁订单");
            } else
                orderTypeTv.setText("会员订单");

            // The time rows are rebuilt only for paid orders, so an unpaid order keeps whatever
            // rows the layout already holds.
            bindTime(orderDetailBean);
        }


        // Runs for paid and unpaid orders alike. It must come after the text above, because it
        // only controls visibility and status messages.
        setUiShow(orderDetailBean);
    }

    /**
     * Decides what is visible in four ordered steps: reset everything, set the shared status
     * header and address, add lease or VIP sub-state controls, then add delivery-specific
     * controls. Each step can overwrite the status or message text of an earlier one. For example,
     * a leased order's "leased N days" message from the delivery step replaces the sub-state
     * message set in the lease branch.
     */
    private void setUiShow(OrderDetailBean orderDetailBean) {
        // Every call starts from a fully hidden state. Without this, buttons shown for a previous
        // status would stay visible after a refresh that changed the order's state.
        allUiHide();
        mustShow(orderDetailBean);


        // Only lease and VIP orders enter this block; buy and exchange orders are handled entirely
        // by mustShow and the delivery-specific binders.
        if (!orderDetailBean.getOrderType().equals(OrderEnum.buy.getCode()) && !orderDetailBean.getOrderType().equals(OrderEnum.exchange.getCode())) {
            if (orderDetailBean.getOrderType().equals(OrderEnum.lease.getCode())) {
                // Lease sub-states are read from leaseStatus only while the order status is the
                // lease status. Each sub-state is a separate if, so each one sets its own header
                // text over the plain leasing header set by mustShow.
                if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.lease.getValue())) {

                    if (orderDetailBean.getLeaseStatus().equals(LeaseStatusEnum.lease.getValue())) {
                        bottomGroupLl.setVisibility(View.VISIBLE);
                        backLeaseBtn.setVisibility(View.VISIBLE);
                        buyLeaseBtn.setVisibility(View.VISIBLE);
                        orderStatusText.setText("租赁中");
                    }
                    if (orderDetailBean.getLeaseStatus().equals(LeaseStatusEnum.refund.getValue())) {
                        orderStatusText.setText("租赁退还中");
                        orderMessageTv.setVisibility(View.VISIBLE);
                        orderMessageTv.setText("租赁时间暂停，请等待商家确认");
                        // The return-logistics button appears only when a return ship record of
                        // type 1 exists. Its type is stored so checkLogistics asks for that
                        // shipment.
                        if (orderDetailBean.getLeaseReturnShip() != null && orderDetailBean.getLeaseReturnShip().getType() == 1) {
                            checkLogisticsType = orderDetailBean.getLeaseReturnShip().getType();
                            bottomGroupLl.setVisibility(View.VISIBLE);
                            checkLogistics.setVisibility(View.VISIBLE);
                            checkLogistics.setText("退还物流");
                        }
                    }
                    // A rejected return puts the order back into leasing: the return and buyout
                    // buttons come back, and the rejection reason panel shows the server's reason
                    // text.
                    if (orderDetailBean.getLeaseStatus().equals(LeaseStatusEnum.leaseRejected.getValue())) {
                        orderStatusText.setText("租赁中(退还驳回)");
                        orderMessageTv.setVisibility(View.VISIBLE);
                        orderMessageTv.setText("退还被驳回，请查看驳回原因");
                        rejectedReasonLl.setVisibility(View.VISIBLE);
                        rejectedReasonTv.setText(orderDetailBean.getLeaseRejectedReason());
                        bottomGroupLl.setVisibility(View.VISIBLE);
                        backLeaseBtn.setVisibility(View.VISIBLE);
                        buyLeaseBtn.setVisibility(View.VISIBLE);
                        // Type 2 marks the shipment that sent the rejected item back.
                        // bottomGroupLl is already visible in this branch, so only the button
                        // itself is shown here.
                        if (orderDetailBean.getLeaseReturnShip() != null && orderDetailBean.getLeaseReturnShip().getType() == 2) {
                            checkLogisticsType = orderDetailBean.getLeaseReturnShip().getType();
                            checkLogistics.setVisibility(View.VISIBLE);
                            checkLogistics.setText("驳回物流");
                        }
                    }
                    if (orderDetailBean.getLeaseStatus().equals(LeaseStatusEnum.leaseRefund.getValue())) {
                        orderStatusText.setText("退款中");
                        orderMessageTv.setVisibility(View.VISIBLE);
                        orderMessageTv.setText("退还成功，正在退款");
                    }
                }


            } else if (orderDetailBean.getOrderType().equals(OrderEnum.vip.getCode())) {
                // VIP sub-states are read from vipStatus only while the order status is the VIP
                // status. The earning and earnings-complete states both offer the return and
                // buyout buttons.
                if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.vip.getValue())) {

                    if (orderDetailBean.getVipStatus().equals(OrderVipStatusEnum.earnings.getValue())) {
                        bottomGroupLl.setVisibility(View.VISIBLE);
                        backVipBtn.setVisibility(View.VISIBLE);
                        buyVipBtn.setVisibility(View.VISIBLE);
                        orderStatusText.setText("持续收益中");
                        // A non-null VIP rejection reason replaces the status message with a
                        // prompt to read the reason and fills the reason panel.
                        if (orderDetailBean.getVipRejectedReason() != null) {
                            orderMessageTv.setVisibility(View.VISIBLE);
                            orderMessageTv.setText("商品已被驳回，请查看驳回原因");
                            rejectedReasonLl.setVisibility(View.VISIBLE);
                            rejectedReasonTv.setText(orderDetailBean.getVipRejectedReason());
                        }
                        if (orderDetailBean.getOrderShip() != null && orderDetailBean.getOrderShip().getType() == 4) {
                            checkLogisticsType = orderDetailBean.getOrderShip().getType();
                            bottomGroupLl.setVisibility(View.VISIBLE);
                            checkLogistics.setVisibility(View.VISIBLE);
                            checkLogistics.setText("驳回物流");
                        }
                    }
                    if (orderDetailBean.getVipStatus().equals(OrderVipStatusEnum.earningsComplete.getValue())) {
                        bottomGroupLl.setVisibility(View.VISIBLE);
                        backVipBtn.setVisibility(View.VISIBLE);
                        buyVipBtn.setVisibility(View.VISIBLE);
                        orderStatusText.setText("收益已完成");
                        orderMessageTv.setVisibility(View.VISIBLE);
                        orderMessageTv.setText("请退还或买断商品，结束当前订单");
                        // In the earnings-complete state this check runs after the "return or buy
                        // out" message is set, so a rejection reason replaces that message rather
                        // than adding to it.
                        if (orderDetailBean.getVipRejectedReason() != null) {
                            orderMessageTv.setVisibility(View.VISIBLE);
                            orderMessageTv.setText("商品已被驳回，请查看驳回原因");
                            rejectedReasonLl.setVisibility(View.VISIBLE);
                            rejectedReasonTv.setText(orderDetailBean.getVipRejectedReason());
                        }
                        if (orderDetailBean.getOrderShip() != null && orderDetailBean.getOrderShip().getType() == 4) {
                            checkLogisticsType = orderDetailBean.getOrderShip().getType();
                            bottomGroupLl.setVisibility(View.VISIBLE);
                            checkLogistics.setVisibility(View.VISIBLE);
                            checkLogistics.setText("驳回物流");
                        }
                    }
                    if (orderDetailBean.getVipStatus().equals(OrderVipStatusEnum.refund.getValue())) {
                        orderStatusText.setText("商品退还中");
                        // The message depends on the status of the last earnings period. For
                        // example, with statuses [1, 1, 1] the last is 1 and the text says the
                        // order ends once the item is inspected; with [1, 1, 0] it says earnings
                        // end instead.
                        List<VipEarningsBean> list = orderDetailBean.getVipEarnings();
                        Integer statue = list.get(list.size() - 1).getStatus();
                        orderMessageTv.setVisibility(View.VISIBLE);
                        orderMessageTv.setText(statue == 1 ? "商品验收后将结束当前订单" : "商品验收后将结束收益");

                        // During a VIP return, the logistics button shows only for an order ship
                        // record of type 3, and that type is sent with the logistics request.
                        if (orderDetailBean.getOrderShip() != null && orderDetailBean.getOrderShip().getType() == 3) {
                            checkLogisticsType = orderDetailBean.getOrderShip().getType();
                            bottomGroupLl.setVisibility(View.VISIBLE);
                            checkLogistics.setVisibility(View.VISIBLE);
                            checkLogistics.setText("退还物流");
                        }
                    }
                }
            }
        }

        // The delivery step runs last, so its status-specific buttons and messages are added on
        // top of everything chosen above.
        if (orderDetailBean.getDeliverType() == 1) {
            bindExpressData(orderDetailBean);
        } else {
            bindStoreData(orderDetailBean);
        }
    }

    /**
     * Adds the state-dependent controls for store-pickup orders. It matches bindExpressData except
     * that the waiting-for-delivery message tells the user to collect at the store, and that the
     * waiting-for-confirmation state has no logistics button.
     */
    private void bindStoreData(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.cancelled.getValue())) {

            bottomGroupLl.setVisibility(View.VISIBLE);
            // Cancelled orders hide the order info block that allUiHide had made visible, leaving
            // only the delete button in the bottom bar.
            orderInfoLl.setVisibility(View.GONE);
            deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.completed.getValue())) {
            bottomGroupLl.setVisibility(View.VISIBLE);
            deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        // Unpaid orders show the top payment banner with the amount due and start the countdown
        // for the remaining payment window.
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.notPay.getValue())) {
            topWaitingPayLl.setVisibility(View.VISIBLE);
            bottomGroupLl.setVisibility(View.VISIBLE);
            orderPayDetailBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            orderInfoLl.setVisibility(View.GONE);
            willPayTv.setText(orderDetailBean.getActualPrice() + "  ");
            // If the window has already passed, startCountDown shows an error, toasts and finishes
            // the screen during binding.
            startCountDown(getLastTime(createTime));
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.waitDelivery.getValue())) {
            orderMessageTv.setVisibility(View.VISIBLE);
            orderMessageTv.setText("请尽快前往门店提取您的商品");
            // The pickup QR code is offered only for buy and exchange orders that are waiting for
            // delivery; lease and VIP orders get the message but no QR button.
            if (orderDetailBean.getOrderType().equals(OrderEnum.buy.getCode()) ||
                    orderDetailBean.getOrderType().equals(OrderEnum.exchange.getCode())) {
                bottomGroupLl.setVisibility(View.VISIBLE);
                showQrCode.setVisibility(View.VISIBLE);
            }

        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.waitConfirm.getValue())) {
            orderMessageTv.setVisibility(View.VISIBLE);
            bottomGroupLl.setVisibility(View.VISIBLE);
            // Non-lease orders get the confirm-receipt button and either a countdown to automatic
            // confirmation or, when there is no ship time, a plain prompt. Lease orders only get a
            // note that lease timing starts once the parcel is signed for.
            if (!orderDetailBean.getOrderType().equals(OrderEnum.lease.getCode())) {
                deliveryGoods.setVisibility(View.VISIBLE);
                String autoConfirmTime = getAutoConfirmTime(orderDetailBean.getShipTime());
                if (autoConfirmTime.isEmpty()) {
                    orderMessageTv.setText("请在收到商品后确认收货");
                } else {
                    orderMessageTv.setText("将于" + autoConfirmTime + "后将自动确认");
                }
            } else {
                orderMessageTv.setText("快递签收后，将自动进入租赁计时");
            }

        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.refund.getValue())) {
            bottomGroupLl.setVisibility(View.VISIBLE);
            deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        // This runs after setUiShow's lease branch, so for every leased order the message ends up
        // as the leased-day count, replacing any sub-state message set there.
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.lease.getValue())) {
            orderMessageTv.setVisibility(View.VISIBLE);
            orderMessageTv.setText("已租赁" + orderDetailBean.getLeaseDay() + "天");
        }

    }

    /**
     * Adds the state-dependent controls for express orders. It has the same structure as
     * bindStoreData, plus a "view logistics" button while waiting for confirmation.
     */
    private void bindExpressData(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.cancelled.getValue())) {
            bottomGroupLl.setVisibility(View.VISIBLE);
            orderInfoLl.setVisibility(View.GONE);
            deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.completed.getValue())) {
            bottomGroupLl.setVisibility(View.VISIBLE);
            deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.notPay.getValue())) {
            topWaitingPayLl.setVisibility(View.VISIBLE);
            bottomGroupLl.setVisibility(View.VISIBLE);
            orderPayDetailBtn.setVisibility(View.VISIBLE);
            cancelOrderBtn.setVisibility(View.VISIBLE);
            orderInfoLl.setVisibility(View.GONE);
            willPayTv.setText(orderDetailBean.getActualPrice() + "  ");
            startCountDown(getLastTime(createTime));
        }

        // Express orders waiting for delivery show a fixed shipping-time promise; buy and exchange
        // orders also get the QR button.
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.waitDelivery.getValue())) {
            orderMessageTv.setVisibility(View.VISIBLE);
            orderMessageTv.setText("我们将在下单后3日内为您安排发货");
            if (orderDetailBean.getOrderType().equals(OrderEnum.buy.getCode()) ||
                    orderDetailBean.getOrderType().equals(OrderEnum.exchange.getCode())) {
                bottomGroupLl.setVisibility(View.VISIBLE);
                showQrCode.setVisibility(View.VISIBLE);
            }
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.waitConfirm.getValue())) {
            orderMessageTv.setVisibility(View.VISIBLE);
            bottomGroupLl.setVisibility(View.VISIBLE);
            // Here the logistics request carries checkLogisticsType as left by the earlier steps,
            // which is the 0 from allUiHide unless a lease or VIP branch set it.
            checkLogistics.setVisibility(View.VISIBLE);
            checkLogistics.setText("查看物流");
            if (!orderDetailBean.getOrderType().equals(OrderEnum.lease.getCode())) {
                deliveryGoods.setVisibility(View.VISIBLE);
                String autoConfirmTime = getAutoConfirmTime(orderDetailBean.getShipTime());
                if (autoConfirmTime.isEmpty()) {
                    orderMessageTv.setText("请在收到商品后确认收货");
                } else {
                    orderMessageTv.setText("将于" + autoConfirmTime + "后将自动确认");
                }
            } else {
                orderMessageTv.setText("快递签收后，将自动进入租赁计时");
            }

        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.refund.getValue())) {
            bottomGroupLl.setVisibility(View.VISIBLE);
            deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.lease.getValue())) {
            orderMessageTv.setVisibility(View.VISIBLE);
            orderMessageTv.setText("已租赁" + orderDetailBean.getLeaseDay() + "天");
        }
    }

    /**
     * Returns how long remains until automatic receipt confirmation, 14 days after shipTime, as
     * days plus whole hours. It returns an empty string only when shipTime is null; callers use
     * that empty result to show a plain "confirm on receipt" prompt instead.
     */
    private String getAutoConfirmTime(String shipTime) {
        if (shipTime == null)
            return "";
        long timeStampLong = TimeUtil.dateToStampLong(shipTime);
        long nowDay = System.currentTimeMillis();
        // The stamp is treated as milliseconds, like currentTimeMillis, so dividing the difference
        // by 1000 gives elapsed seconds.
        long day = (nowDay - timeStampLong) / 1000;
        //发货14天后自动确认，剩余的秒数
        long rest = Math.max(14 * 60 * 60 * 24 - day, 0);
        // Splits the remaining seconds into days and the leftover hours. For example, shipped 3
        // days 5 hours ago: elapsed = 277200 s, rest = 1209600 − 277200 = 932400, giving 10 days
        // with 68400 s left over, which is 19 hours, so the result is "10天19小时".
        long surDay = rest / (60 * 60 * 24);
        long surHour = rest % (60 * 60 * 24);
        surHour /= 3600;
        // The hour part is left out when it is zero, so exactly 5 days left reads "5天". Once 14
        // days have passed, rest clamps to 0 and the result is "0天", never a negative value.
        if (surHour == 0) {
            return surDay + "天";
        }
        return surDay + "天" + surHour + "小时";
    }

    /**
     * Sets the status header and the always-present sections. The lease info block and the VIP
     * earnings block appear only for their order statuses, and the consignee or store address
     * appears depending on the delivery type. It runs before the type- and delivery-specific
     * steps, which may replace the header text.
     */
    private void mustShow(OrderDetailBean orderDetailBean) {
        // Starts empty, so a status that matches none of the checks below clears the header rather
        // than keeping the previous load's text.
        String status = "";
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.cancelled.getValue())) {
            status = "订单已取消";
        }

        // Completed orders get the delete button already here; the delivery-specific binders show
        // it again, which has no further effect.
        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.completed.getValue())) {
            status = "订单已完成";
            bottomGroupLl.setVisibility(View.VISIBLE);
            deleteOrderBtn.setVisibility(View.VISIBLE);
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.notPay.getValue())) {
            status = "等待付款";
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.waitDelivery.getValue())) {
            status = "等待卖家发货";
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.waitConfirm.getValue())) {
            // For a lease order in transit the header reads as a shipping state; for other order
            // types it asks the buyer to confirm receipt.
            status = orderDetailBean.getOrderType().equals(OrderEnum.lease.getCode()) ? "快递运输中" : "等待买家确认";
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.refund.getValue())) {
            status = "订单已经退款";
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.lease.getValue())) {
            leaseMessageLl.setVisibility(View.VISIBLE);

            moneyDayTv.setText(orderDetailBean.getLeasePrice() + "￥/天");

            leasedDayTv.setText(orderDetailBean.getLeaseDay() + "天");

            leaseMinDayTv.setText(orderDetailBean.getLeaseMinDay() + "天");

            // The last lease field shows days remaining before the maximum, not the maximum
            // itself. For example, a maximum of 30 and 12 days leased shows "18天".
            leasedMaxDayTv.setText((orderDetailBean.getLeaseMaxDay() - orderDetailBean.getLeaseDay()) + "天");

            status = "租赁中";
        }

        if (orderDetailBean.getOrderStatus().equals(OrderStatusEnum.vip.getValue())) {
            vipMessageLl.setVisibility(View.VISIBLE);

            vipAllIntegralTv.setText(orderDetailBean.getVipValue());
            // The toggle text is reset to the collapsed label on each bind so that it matches the
            // three-row list bindVipMessage builds next; checkAllEarnings relies on this text to
            // know which state it is in.
            checkAllEarnigsBtn.setText("查看全部>");
            bindVipMessage(orderDetailBean, false);
            status = "持续收益中";
        }


        orderStatusText.setText(status);

        // Store-pickup orders read name and address from getStoreAddress(), so that object has to
        // be present whenever the delivery type is not 1.
        if (orderDetailBean.getDeliverType() == 1) {
            expreeAddress.setVisibility(View.VISIBLE);
            addressName.setText(orderDetailBean.getConsignee());
            addressPhone.setText(orderDetailBean.getMobile());
            addressAddress.setText(orderDetailBean.getAddress());
        } else {
            storeAddress.setVisibility(View.VISIBLE);
            storeName.setText(orderDetailBean.getStoreAddress().getName());
            storeAddressTv.setText(orderDetailBean.getStoreAddress().getAddress());
        }
    }

    /**
     * Rebuilds the VIP earnings rows in vipMessageLl. With isAll it lists every period; otherwise
     * it shows a three-row window around the first period whose status is not 1. The collapsed
     * view always reads three entries, so it relies on the earnings list holding at least three.
     */
    private void bindVipMessage(OrderDetailBean orderDetailBean, boolean isAll) {
        List<VipEarningsBean> list = orderDetailBean.getVipEarnings();
        int num = 0;
        // num is the index the window is built around. If the last period has status 1, num is the
        // last index. Otherwise it is the first index whose status is not 1, which the loop always
        // finds because at least the last entry qualifies. For example, statuses [1, 1, 0, 0, 0]
        // give num = 2.
        if (list.get(list.size() - 1).getStatus() == 1) {
            num = list.size() - 1;
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus() == 1) {

                } else {
                    num = i;
                    break;
                }
            }
        }
        List<VipEarningsBean> newList = new ArrayList<>();
        if (isAll) {
            newList.addAll(list);
        } else {
            // Window choice: an index in the middle takes num−1, num and num+1; index 0 takes the
            // first three; the last index takes the final three. Continuing the example with num =
            // 2 of 5 entries, entries 1, 2 and 3 are shown.
            if (num != 0 && num != list.size() - 1) {
                newList.add(list.get(num - 1));
                newList.add(list.get(num));
                newList.add(list.get(num + 1));
            } else if (num == 0) {
                newList.add(list.get(0));
                newList.add(list.get(1));
                newList.add(list.get(2));
            } else {
                newList.add(list.get(list.size() - 3));
                newList.add(list.get(list.size() - 2));
                newList.add(list.get(list.size() - 1));
            }
        }


        // Keeps the first child of the block and removes every row added before, so toggling
        // between all and collapsed, or reloading, does not pile up duplicate rows.
        vipMessageLl.removeViews(1, vipMessageLl.getChildCount() - 1);

        // The three LayoutParams objects are built once and passed to every row, amount cell and
        // status cell created in the loop below.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams
                .setMargins(DimensionUtil.dp2px(this, 16), DimensionUtil.dp2px(this, 10), 0, 0);
        LinearLayout.LayoutParams amountParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        amountParams
                .setMargins(DimensionUtil.dp2px(this, 10), 0, 0, 0);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        statusParams
                .setMargins(DimensionUtil.dp2px(this, 10)
                        , 0, DimensionUtil.dp2px(this, 20), 0);
        for (VipEarningsBean earningsBean : newList) {
            LinearLayout periodsLl = new LinearLayout(this);
            periodsLl.setOrientation(LinearLayout.HORIZONTAL);
            periodsLl.setLayoutParams(rowParams);

            // Only the part of pushTime before the first space is shown next to the period number.
            String[] split = earningsBean.getPushTime().split(" ");
            TextView periodsTv = new TextView(this);
            periodsTv.setText("第" + earningsBean.getPeriods() + "期" + "(" + split[0] + ")");
            // A fixed width of 9 ems for the period column keeps the amount and status columns
            // lined up from row to row.
            periodsTv.setEms(9);
            periodsTv.setTextColor(Color.parseColor("#242525"));
            periodsLl.addView(periodsTv);

            TextView finegralTv = new TextView(this);
            finegralTv.setText("(积分)" + earningsBean.getAmount());
            finegralTv.setLayoutParams(amountParams);
            finegralTv.setTextColor(Color.parseColor("#000000"));
            periodsLl.addView(finegralTv);

            TextView statueTv = new TextView(this);
            // Status 1 is shown as paid out in orange; any other value is shown as pending in
            // black.
            statueTv.setText(earningsBean.getStatus() == 1 ? "已返" : "待返");
            statueTv.setLayoutParams(statusParams);
            statueTv.setTextColor(earningsBean.getStatus() == 1 ? Color.parseColor("#FF9900") : Color.parseColor("#000000"));
            periodsLl.addView(statueTv);

            vipMessageLl.addView(periodsLl);
        }


    }

    /**
     * Returns every optional section and button to its default state before a bind: order info
     * visible, everything else gone, and the logistics type cleared to 0. setUiShow depends on
     * this so that only the controls it explicitly shows for the current state are on screen.
     */
    private void allUiHide() {
        checkLogisticsType = 0;
        orderInfoLl.setVisibility(View.VISIBLE);
        topWaitingPayLl.setVisibility(View.GONE);
        orderMessageTv.setVisibility(View.GONE);
        expreeAddress.setVisibility(View.GONE);
        storeAddress.setVisibility(View.GONE);
        vipMessageLl.setVisibility(View.GONE);
        leaseMessageLl.setVisibility(View.GONE);
        rejectedReasonLl.setVisibility(View.GONE);

        bottomGroupLl.setVisibility(View.GONE);
        checkLogistics.setVisibility(View.GONE);
        deliveryGoods.setVisibility(View.GONE);
        showQrCode.setVisibility(View.GONE);
        cancelOrderBtn.setVisibility(View.GONE);
        orderPayDetailBtn.setVisibility(View.GONE);
        buyLeaseBtn.setVisibility(View.GONE);
        backLeaseBtn.setVisibility(View.GONE);
        deleteOrderBtn.setVisibility(View.GONE);
        buyVipBtn.setVisibility(View.GONE);
        backVipBtn.setVisibility(View.GONE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void widgetClick(View v) {
    }

    /**
     * Rebuilds the order's timeline as label/value rows under timeGroupLl, one row for each
     * timestamp that is non-null, in a fixed order from order creation through lease end.
     */
    private void bindTime(OrderDetailBean orderDetailBean) {
        // Keeps the first child and removes all rows from a previous bind, so reloading does not
        // duplicate the timeline.
        timeGroupLl.removeViews(1, timeGroupLl.getChildCount() - 1);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams
                .setMargins(0, DimensionUtil.dp2px(this, 10), 0, 0);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams
                .setMargins(DimensionUtil.dp2px(this, 10)
                        , 0, 0, 0);

        // Each timestamp gets a row only when it is non-null; the rows share the same row and
        // content LayoutParams built above.
        if (orderDetailBean.getCreateTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("下单时间：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getCreateTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getPayTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("支付时间：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getPayTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getShipTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("发货时间：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getShipTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getConfirmTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("收货时间：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getConfirmTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getLeaseStartTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("租赁开始：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getLeaseStartTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getLeaseReturnTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("退还申请：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getLeaseReturnTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        // VIP return and inspection times use the same labels as their lease counterparts, so the
        // timeline reads alike for both order types.
        if (orderDetailBean.getVipReturnTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("退还申请：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getVipReturnTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getLeaseConfirmTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("退还验收：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getLeaseConfirmTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getVipConfirmTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("退还验收：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getVipConfirmTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }


        if (orderDetailBean.getLeaseEndTime() != null) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(rowParams);

            TextView titleTv = new TextView(this);
            titleTv.setText("租赁结束：");
            titleTv.setTextColor(Color.parseColor("#242525"));
            linearLayout.addView(titleTv);

            TextView contentTv = new TextView(this);
            contentTv.setText(orderDetailBean.getLeaseEndTime());
            contentTv.setLayoutParams(contentParams);
            contentTv.setTextColor(Color.parseColor("#000000"));
            linearLayout.addView(contentTv);

            timeGroupLl.addView(linearLayout);
        }
    }

    /**
     * Returns the seconds left in a 30-minute payment window that starts at createTime; the result
     * is negative once the window has passed.
     */
    private long getLastTime(String createTime) {
        long dateTwo;
        dateTwo = TimeUtil.dateToStamp(createTime, "yyyy-MM-dd HH:mm:ss");
        long current = System.currentTimeMillis() / 1000;
        // createTime is parsed to epoch seconds and compared with the current time in seconds. For
        // example, created at 10:00:00 and now 10:12:30: 1800 − 750 = 1050 seconds remain.
        dateTwo = dateTwo + 30 * 60 - current;
        return dateTwo;
    }

    /**
     * 响应授权
     * 请求码不符或权限未全部授予时，引导用户去设置里面授权并关闭当前页面
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code other than 1000 is treated the same as a denial, so a permission
        // request from this screen must use 1000 to avoid sending the user to settings and closing
        // the page.
        if (requestCode != 1000 || !AbAppUtil.hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * Toggles the earnings list between all periods and the three-row window. It tells the two
     * states apart by whether the button text contains "查看", so the labels set here and in
     * mustShow must keep that word only in the collapsed label. It reads mData, so it needs a
     * loaded order.
     */
    @OnClick(R.id.btn_check_all_earnings)
    public void checkAllEarnings() {
        if (checkAllEarnigsBtn.getText().toString().contains("查看")) {
            bindVipMessage(mData, true);
            checkAllEarnigsBtn.setText("收起>");
        } else {
            bindVipMessage(mData, false);
            checkAllEarnigsBtn.setText("查看全部>");
        }
    }

    @OnClick(R.id.show_qr_code)
    public void showQrCode() {
        // The QR code encodes a verification URI carrying this screen's orderCode, and is shown in
        // a dialog for store staff to scan.
        Bitmap qrCode = QRCodeUtil.createQRCode("yxj://order/verify?orderCode=" + orderCode);
        StoreQrCodeDialog dialog = new StoreQrCodeDialog(qrCode);
        dialog.show(getSupportFragmentManager(), "qrDialog");
    }

    @OnClick(R.id.textView92)
    public void copyOrderCode() {
        // Copies the order code taken from the intent, not the displayed one, to the clipboard.
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(orderCode);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * Bound to both pay buttons. It passes the loaded order's delivery type, code, amounts and
     * remaining payment seconds to PayOrderActivity, then closes this screen, so returning from
     * payment does not come back here.
     */
    @OnClick({R.id.btn_order_detail_pay, R.id.btn_pay_order})
    public void payOrder() {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("pickWay", mData.getDeliverType());
        intent.putExtra("orderCode", mData.getOrderCode());
        intent.putExtra("actualPrice", mData.getActualPrice());
        intent.putExtra("integralPrice", mData.getIntegralPrice());
        intent.putExtra("couponPrice", mData.getCouponPrice());
        // The remaining time is recomputed at click time from createTime, so the value passed on
        // matches the countdown at that moment rather than when the page loaded.
        intent.putExtra("lastTime", getLastTime(createTime));
        startActivity(intent);
        finish();
    }

    /**
     * Fetches the cancellation reasons first and opens the cancel dialog only when they arrive. If
     * that request fails, no dialog appears.
     */
    @OnClick(R.id.btn_cancel_order)
    public void cancelOrder() {
        RetroFactory.getInstance().getCancelReason()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<OrderCancelReason>>() {
                    @Override
                    public void onHandleSuccess(List<OrderCancelReason> orderCancelReasons) {
                        showCancelDialog(orderCancelReasons);

                    }
                });


    }

    /**
     * Requests logistics for this order using the shipment type chosen by the last bind (0 unless
     * a lease or VIP branch set it) and shows the result in a dialog.
     */
    @OnClick(R.id.check_logistics)
    public void checkLogistics() {
        RetroFactory.getInstance().getLogistics(orderCode,checkLogisticsType)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<LogisticsBean>() {
                    @Override
                    public void onHandleSuccess(LogisticsBean mLogisticsBeans) {
                        LogisticsInfoDialog dialog = new LogisticsInfoDialog(mLogisticsBeans);
                        dialog.show(getSupportFragmentManager(), "logisticsDialog");
                    }
                });

    }

    /**
     * Deletion needs a confirmation first; only the positive button goes on to the delete request.
     */
    @OnClick(R.id.btn_delete_order)
    public void deleteOrder() {
        new ManagerDialog.Builder().setTitle("删除订单")
                .setMessage("确定要删除当前的订单吗？")
                .setCancel("取消", null)
                .setPositive("确定", new ManagerDialog.OnPositiveClick() {
                    @Override
                    public void onPositiveClick() {
                        exDeleteOrder();
                    }
                }).build(this).show();
    }

    private void exDeleteOrder() {
        RetroFactory.getInstance().deleteOrder(orderCode)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtil.makeText(OrderDetailActivity.this, "订单已删除", Toast.LENGTH_SHORT).show();
                        // RESULT_OK tells the calling screen the order is gone before this one
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * After the user confirms receipt, the request runs; on success the page reloads into its new
     * state and RESULT_OK is set for the caller once this screen closes.
     */
    @OnClick(R.id.delivery_goods)
    public void deliveryGoods() {
        new ManagerDialog.Builder().setTitle("确认收货？")
                .setMessage("请确认收到商品后再确认收货")
                .setCancel("取消", null)
                .setPositive("确认收货", new ManagerDialog.OnPositiveClick() {
                    @Override
                    public void onPositiveClick() {
                        RetroFactory.getInstance().confirmDeliveryGoods(orderCode)
                                .compose(RxSchedulers.io_main(OrderDetailActivity.this))
                                .subscribeWith(new BaseSubscriber() {
                                    @Override
                                    public void onHandleSuccess(Object o) {
                                        doBusiness();
                                        setResult(RESULT_OK);
                                    }
                                });
                    }
                }).build(this).show();
    }

    /**
     * Lease buyout and VIP buyout share the password dialog; the number passed selects which
     * request inputPwd sends.
     */
    @OnClick(R.id.btn_buy_lease)
    public void leaseBuy() {
        inputPwd(1);
    }

    @OnClick(R.id.btn_buy_vip)
    public void vipBuy() {
        inputPwd(2);
    }

    /**
     * The dialog's cancel button is the in-store return and its positive button the express
     * return; closing it without a choice does nothing.
     */
    @OnClick(R.id.btn_back_vip)
    public void backVip() {
        new ManagerDialog.Builder().setTitle("选择退还方式")
                .setMessage("如您当前正在收益期，退还商品将属于违约，我们将扣除一定比例的金额作为违约金！")
                .setCancel("我在门店", new ManagerDialog.OnCancelClick() {
                    @Override
                    public void onCancelClick() {
                        locationBackVip();
                    }
                })
                .setPositive("快递退还", new ManagerDialog.OnPositiveClick() {
                    @Override
                    public void onPositiveClick() {
                        expressBackVip();
                    }
                })
                .build(this).show();


    }

    /**
     * Opens the express return form with isVip set so it handles a VIP return. Request code 1000
     * lets onActivityResult reload this order when the form reports success.
     */
    private void expressBackVip() {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        bundle.putBoolean("isVip", true);
        startActivityForResult(LeaseBackExpressActivity.class, bundle, 1000);
    }

    private void locationBackVip() {
        new ManagerDialog.Builder().setTitle("商品状态")
                .setMessage("是否已将商品交还门店员工？")
                .setCancel("否", null)
                .setPositive("是", new ManagerDialog.OnPositiveClick() {
                    @Override
                    public void onPositiveClick() {
                        exLocationBackVip();
                    }
                })
                .build(this).show();
    }

    /**
     * Sends the in-store VIP return request. The ProcessDialog is passed to both io_main and
     * ProgressSubscriber so it is tied to the request's progress, and on success the page reloads
     * to show the returning state.
     */
    private void exLocationBackVip() {
        ProcessDialog processDialog = new ProcessDialog();
        processDialog.setDarkBackGround(true);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderCode", orderCode);
        RetroFactory.getInstance().vipRefund(paramMap)
                .compose(RxSchedulers.io_main(OrderDetailActivity.this, processDialog))
                .subscribeWith(new ProgressSubscriber(processDialog) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtil.makeText(OrderDetailActivity.this, "退还申请成功，请等待商品验收", Toast.LENGTH_SHORT).show();
                        doBusiness();
                    }
                });
    }

    /**
     * The same two-way choice as backVip, for lease orders: the cancel button returns in store and
     * the positive button by express.
     */
    @OnClick(R.id.btn_back_lease)
    public void backLease() {
        new ManagerDialog.Builder().setTitle("退还方式")
                .setMessage("请选择您要执行的租赁退还方式！(如租赁天数不足最少起租天数，我们将按照最少起租天数收取费用)")
                .setCancel("我在门店", new ManagerDialog.OnCancelClick() {
                    @Override
                    public void onCancelClick() {
                        locationBackLease();
                    }
                })
                .setPositive("快递退还", new ManagerDialog.OnPositiveClick() {
                    @Override
                    public void onPositiveClick() {
                        expressBackLease();
                    }
                })
                .build(this).show();
    }

    private void locationBackLease() {
        new ManagerDialog.Builder().setTitle("商品状态")
                .setMessage("是否已将商品交还门店员工？")
                .setCancel("否", null)
                .setPositive("是", new ManagerDialog.OnPositiveClick() {
                    @Override
                    public void onPositiveClick() {
                        exLocationBackLease();
                    }
                }).build(this).show();
    }

    /**
     * The in-store lease return request, built like exLocationBackVip. On success the page
     * reloads, which shows the lease as being returned.
     */
    private void exLocationBackLease() {
        ProcessDialog processDialog = new ProcessDialog();
        processDialog.setDarkBackGround(true);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderCode", orderCode);
        RetroFactory.getInstance().leaseRefund(paramMap)
                .compose(RxSchedulers.io_main(OrderDetailActivity.this, processDialog))
                .subscribeWith(new ProgressSubscriber(processDialog) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtil.makeText(OrderDetailActivity.this, "退还申请成功，租赁时间暂停", Toast.LENGTH_SHORT).show();
                        doBusiness();
                    }
                });
    }

    /**
     * Same express return form as the VIP case but without the isVip flag; a successful result
     * reloads the order through onActivityResult.
     */
    private void expressBackLease() {
        Bundle bundle = new Bundle();
        bundle.putString("orderCode", orderCode);
        startActivityForResult(LeaseBackExpressActivity.class, bundle, 1000);
    }

    /**
     * Only the express return forms use request code 1000 here; a RESULT_OK from them reloads the
     * order, and every other result is passed on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            doBusiness();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the password dialog and, once a password is entered, sends the lease buyout (type 1)
     * or VIP buyout (type 2) request; any other type sends nothing.
     */
    private void inputPwd(int type) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog();
        passwordInputDialog.setPasswordFinishListener(new DialogInterface.PasswordFinishListener() {
            @Override
            public void onPasswordFinish(String password) {
                if (type == 1) {
                    exLeaseBuy(password);
                } else if (type == 2) {
                    exVipBuy(password);
                }
                // The dialog is dismissed right after the request is started, before its outcome
                // is known; failures are left to BaseSubscriber.
                passwordInputDialog.dismiss();
            }
        });
        passwordInputDialog.show(getSupportFragmentManager(), "passwordDialog");
    }

    /**
     * VIP buyout with the entered password; on success the page reloads and RESULT_OK is set for
     * the caller.
     */
    private void exVipBuy(String password) {
        RetroFactory.getInstance().vipBuy(orderCode, password)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        doBusiness();
                        setResult(RESULT_OK);
                    }
                });
    }

    /**
     * Lease buyout with the entered password, handled the same way as exVipBuy.
     */
    private void exLeaseBuy(String password) {
        RetroFactory.getInstance().leaseBuy(orderCode, password)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        doBusiness();
                        setResult(RESULT_OK);
                    }
                });
    }

    /**
     * Opens the reason picker; the description chosen there is sent with the cancel request, and
     * this screen closes after a successful cancel.
     */
    private void showCancelDialog(List<OrderCancelReason> cancelReasonList) {
        OrderCancelDialog cancelDialog = new OrderCancelDialog(cancelReasonList);
        cancelDialog.setOrderCancelListener(new DialogInterface.OrderCancelListener() {
            @Override
            public void onCancelListener(String description) {
                RetroFactory.getInstance().cancelOrder(orderCode, description)
                        .compose(RxSchedulers.io_main(OrderDetailActivity.this))
                        .subscribeWith(new BaseSubscriber() {
                            @Override
                            public void onHandleSuccess(Object o) {
                                ToastUtil.makeText(OrderDetailActivity.this, "订单取消成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
            }
        });

        cancelDialog.show(getSupportFragmentManager(), "cancelDialog");
    }

    /**
     * Counts down the payment window once a second, showing minutes and seconds, and reloads the
     * order when it reaches zero so the page moves on to its next state. A count of zero or less
     * is treated as an invalid order time: it shows an error and closes the screen.
     */
    private void startCountDown(long count) {
        // The seconds are cast to int for take(); with a 30-minute window the count stays far
        // below the int range.
        int totalTime = (int) (count);
        if (totalTime <= 0) {
            timeRemaining.setText("订单时间异常");
            ToastUtil.makeText(this, "订单时间异常,请联系客服", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // interval emits 0, 1, 2, … each second, starting at once; take(totalTime + 1) stops after
        // the tick that maps to 0, and map turns each tick into count − tick. For example, count =
        // 3 yields 3, 2, 1, 0.
        Observable<Long> observable = Observable.interval(0, 1, TimeUnit.SECONDS).take(totalTime + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Throwable {
                        return count - aLong;
                    }
                }) //计算剩余时间
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                    }
                });
        observable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // The subscription is kept in the shared field so that doBusiness and onDestroy
                // can stop it.
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // When the remaining time reaches zero, onComplete reloads the order and disposes
                // the countdown; the final text written after this still shows zero minutes and
                // zero seconds.
                if (aLong <= 0) {
                    onComplete();
                }
                // Whole minutes and leftover seconds. For example, 1050 remaining shows 17 minutes
                // 30 seconds.
                int minute = (int) (aLong / 60);
                long second = aLong % 60;
                timeRemaining.setText("  剩余：" + minute + "分钟" + second + "秒");
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

                doBusiness();
                disposable.dispose();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its callbacks do not touch views or reload after the screen
        // is gone.
        if (disposable != null) {
            disposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Past 120 dp of scroll the header becomes opaque white, raised, titled, and uses the dark
        // back icon; above that point it is transparent, untitled and uses the white back icon,
        // presumably to contrast with the content behind it.
        if (scrollY >= DimensionUtil.dp2px(this, 120)) {
            headView.setElevation(8);
            headView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            headView.setCentreTitle("订单详情");
            headView.setBackResource(R.drawable.vector_btn_back_black_9x15);
        } else {
            headView.setElevation(0);
            headView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            headView.setCentreTitle("");
            headView.setBackResource(R.drawable.vector_btn_back_9x15_white);
        }
    }
}
