/*
 * Connects an OrderDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. For clickable views it installs a
 * DebouncingOnClickListener that calls the matching activity method. Views with listeners are also
 * kept in private fields so that unbind can detach them. unbind nulls every activity field and
 * listener and may run only once; BaseActivity calls it from onDestroy.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the binding as already released.
   */
  private OrderDetailActivity target;

  /**
   * Each view_ field keeps a view that has a click listener, separate from the activity's field.
   * unbind can still remove the listener after the activity field has been nulled.
   */
  private View view_btn_check_all_earnings;

  private View view_show_qr_code;

  private View view_textView92;

  /**
   * Two of these views, btn_order_detail_pay and btn_pay_order, both lead to payOrder.
   */
  private View view_btn_order_detail_pay;

  private View view_btn_pay_order;

  private View view_btn_cancel_order;

  private View view_check_logistics;

  private View view_btn_delete_order;

  private View view_delivery_goods;

  private View view_btn_buy_lease;

  private View view_btn_buy_vip;

  private View view_btn_back_vip;

  private View view_btn_back_lease;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window decor view, so it only finds the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, saved in a
    // view_ field, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headview, "field 'headView'", CustomHeadView.class);
    target.orderSr = Utils.findRequiredViewAsType(source, R.id.order_sr, "field 'orderSr'", SwipeRefreshLayout.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderStatusText'", TextView.class);
    target.orderInfoLl = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfoLl'", LinearLayout.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCodeTv'", TextView.class);
    target.payFrom = Utils.findRequiredViewAsType(source, R.id.pay_from, "field 'payFrom'", TextView.class);
    target.deliveryTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'deliveryTypeTv'", TextView.class);
    target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'orderTypeTv'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", ConstraintLayout.class);
    // The field and the id differ: goodsRcv is filled from the id recyclerView2, so the layout
    // must keep that id.
    target.goodsRcv = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'goodsRcv'", RecyclerView.class);
    target.couponIngegralPrice = Utils.findRequiredViewAsType(source, R.id.coupon_ingegral, "field 'couponIngegralPrice'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.moneyDayTv = Utils.findRequiredViewAsType(source, R.id.tv_money_day, "field 'moneyDayTv'", TextView.class);
    target.leasedDayTv = Utils.findRequiredViewAsType(source, R.id.tv_leased_day, "field 'leasedDayTv'", TextView.class);
    target.leaseMinDayTv = Utils.findRequiredViewAsType(source, R.id.tv_lease_min_day, "field 'leaseMinDayTv'", TextView.class);
    target.leasedMaxDayTv = Utils.findRequiredViewAsType(source, R.id.tv_lease_max_day, "field 'leasedMaxDayTv'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", TextView.class);
    // The address and store sections are bound as ConstraintLayouts rather than text views, so the
    // activity's fields must accept that type.
    target.expreeAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'expreeAddress'", ConstraintLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
    target.addressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", ConstraintLayout.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTv'", TextView.class);
    target.storeAddressTv = Utils.findRequiredViewAsType(source, R.id.store_address_text, "field 'storeAddressTv'", TextView.class);
    // The scroll container is bound like any other view. Nothing here attaches behaviour to it.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // Lookup and type check are split into findRequiredView and castView, so a failure message can
    // name both the field and the method bound to this id.
    view = Utils.findRequiredView(source, R.id.textView92, "field 'copyOrderCode' and method 'copyOrderCode'");
    target.copyOrderCode = Utils.castView(view, R.id.textView92, "field 'copyOrderCode'", TextView.class);
    view_textView92 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a burst of
    // taps calls copyOrderCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOrderCode();
      }
    });
    // Plain containers such as the bottom group get a field but no listener, so unbind only nulls
    // them.
    target.bottomGroupLl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_group, "field 'bottomGroupLl'", LinearLayout.class);
    // The field and the handler share the name checkLogistics. The same find, cast, save and
    // listen steps follow.
    view = Utils.findRequiredView(source, R.id.check_logistics, "field 'checkLogistics' and method 'checkLogistics'");
    target.checkLogistics = Utils.castView(view, R.id.check_logistics, "field 'checkLogistics'", TextView.class);
    view_check_logistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkLogistics();
      }
    });
    // deliveryGoods is both the field and the method called on click.
    view = Utils.findRequiredView(source, R.id.delivery_goods, "field 'deliveryGoods' and method 'deliveryGoods'");
    target.deliveryGoods = Utils.castView(view, R.id.delivery_goods, "field 'deliveryGoods'", TextView.class);
    view_delivery_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliveryGoods();
      }
    });
    // The handler name differs from the field: clicks on buyLeaseBtn call leaseBuy.
    view = Utils.findRequiredView(source, R.id.btn_buy_lease, "field 'buyLeaseBtn' and method 'leaseBuy'");
    target.buyLeaseBtn = Utils.castView(view, R.id.btn_buy_lease, "field 'buyLeaseBtn'", TextView.class);
    view_btn_buy_lease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaseBuy();
      }
    });
    // Clicks on backLeaseBtn call backLease.
    view = Utils.findRequiredView(source, R.id.btn_back_lease, "field 'backLeaseBtn' and method 'backLease'");
    target.backLeaseBtn = Utils.castView(view, R.id.btn_back_lease, "field 'backLeaseBtn'", TextView.class);
    view_btn_back_lease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backLease();
      }
    });
    // Clicks on orderPayDetailBtn call payOrder. btn_pay_order near the end calls the same method.
    view = Utils.findRequiredView(source, R.id.btn_order_detail_pay, "field 'orderPayDetailBtn' and method 'payOrder'");
    target.orderPayDetailBtn = Utils.castView(view, R.id.btn_order_detail_pay, "field 'orderPayDetailBtn'", TextView.class);
    view_btn_order_detail_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    // Clicks on cancelOrderBtn call cancelOrder.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'cancelOrderBtn' and method 'cancelOrder'");
    target.cancelOrderBtn = Utils.castView(view, R.id.btn_cancel_order, "field 'cancelOrderBtn'", TextView.class);
    view_btn_cancel_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    // showQrCode names both the field and its click method.
    view = Utils.findRequiredView(source, R.id.show_qr_code, "field 'showQrCode' and method 'showQrCode'");
    target.showQrCode = Utils.castView(view, R.id.show_qr_code, "field 'showQrCode'", TextView.class);
    view_show_qr_code = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQrCode();
      }
    });
    // Clicks on deleteOrderBtn call deleteOrder.
    view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'deleteOrderBtn' and method 'deleteOrder'");
    target.deleteOrderBtn = Utils.castView(view, R.id.btn_delete_order, "field 'deleteOrderBtn'", TextView.class);
    view_btn_delete_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteOrder();
      }
    });
    // Clicks on backVipBtn call backVip.
    view = Utils.findRequiredView(source, R.id.btn_back_vip, "field 'backVipBtn' and method 'backVip'");
    target.backVipBtn = Utils.castView(view, R.id.btn_back_vip, "field 'backVipBtn'", TextView.class);
    view_btn_back_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backVip();
      }
    });
    // buyVipBtn calls vipBuy, with the words in the opposite order from the field name.
    view = Utils.findRequiredView(source, R.id.btn_buy_vip, "field 'buyVipBtn' and method 'vipBuy'");
    target.buyVipBtn = Utils.castView(view, R.id.btn_buy_vip, "field 'buyVipBtn'", TextView.class);
    view_btn_buy_vip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipBuy();
      }
    });
    // The next group holds containers and labels with no click handling. They are only stored for
    // the activity to show, hide or fill.
    target.topWaitingPayLl = Utils.findRequiredViewAsType(source, R.id.ll_top_wait_pay, "field 'topWaitingPayLl'", LinearLayout.class);
    target.timeGroupLl = Utils.findRequiredViewAsType(source, R.id.ll_time_group, "field 'timeGroupLl'", LinearLayout.class);
    target.leaseMessageLl = Utils.findRequiredViewAsType(source, R.id.ll_lease_message, "field 'leaseMessageLl'", LinearLayout.class);
    target.vipMessageLl = Utils.findRequiredViewAsType(source, R.id.ll_vip_message, "field 'vipMessageLl'", LinearLayout.class);
    target.rejectedReasonLl = Utils.findRequiredViewAsType(source, R.id.ll_rejected_reason, "field 'rejectedReasonLl'", LinearLayout.class);
    target.vipAllIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_all_integral, "field 'vipAllIntegralTv'", TextView.class);
    target.rejectedReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_rejected_reason, "field 'rejectedReasonTv'", TextView.class);
    // The field checkAllEarnigsBtn and the method checkAllEarnings must match the activity's
    // members exactly as written here.
    view = Utils.findRequiredView(source, R.id.btn_check_all_earnings, "field 'checkAllEarnigsBtn' and method 'checkAllEarnings'");
    target.checkAllEarnigsBtn = Utils.castView(view, R.id.btn_check_all_earnings, "field 'checkAllEarnigsBtn'", TextView.class);
    view_btn_check_all_earnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAllEarnings();
      }
    });
    // These four labels have fields only and no listener.
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.time_remaining, "field 'timeRemaining'", TextView.class);
    target.willPayTv = Utils.findRequiredViewAsType(source, R.id.tv_will_pay, "field 'willPayTv'", TextView.class);
    target.orderMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'orderMessageTv'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    // Only a listener is bound for btn_pay_order. No activity field receives this view, so
    // view_btn_pay_order is its only stored reference.
    view = Utils.findRequiredView(source, R.id.btn_pay_order, "method 'payOrder'");
    view_btn_pay_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree once the screen is
    // destroyed.
    target.headView = null;
    target.orderSr = null;
    target.orderStatusText = null;
    target.orderInfoLl = null;
    target.orderCodeTv = null;
    target.payFrom = null;
    target.deliveryTypeTv = null;
    target.orderTypeTv = null;
    target.goodsList = null;
    target.goodsRcv = null;
    target.couponIngegralPrice = null;
    target.goodsPrice = null;
    target.moneyDayTv = null;
    target.leasedDayTv = null;
    target.leaseMinDayTv = null;
    target.leasedMaxDayTv = null;
    target.actualPrice = null;
    target.expreeAddress = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
    target.storeAddress = null;
    target.storeNameTv = null;
    target.storeAddressTv = null;
    target.sv = null;
    // Clickable views are nulled here too, but their listeners still sit on the views kept in the
    // view_ fields below.
    target.copyOrderCode = null;
    target.bottomGroupLl = null;
    target.checkLogistics = null;
    target.deliveryGoods = null;
    target.buyLeaseBtn = null;
    target.backLeaseBtn = null;
    target.orderPayDetailBtn = null;
    target.cancelOrderBtn = null;
    target.showQrCode = null;
    target.deleteOrderBtn = null;
    target.backVipBtn = null;
    target.buyVipBtn = null;
    target.topWaitingPayLl = null;
    target.timeGroupLl = null;
    target.leaseMessageLl = null;
    target.vipMessageLl = null;
    target.rejectedReasonLl = null;
    target.vipAllIntegralTv = null;
    target.rejectedReasonTv = null;
    target.checkAllEarnigsBtn = null;
    target.timeRemaining = null;
    target.willPayTv = null;
    target.orderMessageTv = null;
    target.storeName = null;

    // Listeners are removed through the saved view_ references because the activity fields were
    // nulled above. This order works only because the two sets of references are separate.
    view_btn_check_all_earnings.setOnClickListener(null);
    view_btn_check_all_earnings = null;
    view_show_qr_code.setOnClickListener(null);
    view_show_qr_code = null;
    view_textView92.setOnClickListener(null);
    view_textView92 = null;
    view_btn_order_detail_pay.setOnClickListener(null);
    view_btn_order_detail_pay = null;
    // btn_pay_order has no activity field, so this is the only place its listener is removed.
    view_btn_pay_order.setOnClickListener(null);
    view_btn_pay_order = null;
    view_btn_cancel_order.setOnClickListener(null);
    view_btn_cancel_order = null;
    view_check_logistics.setOnClickListener(null);
    view_check_logistics = null;
    view_btn_delete_order.setOnClickListener(null);
    view_btn_delete_order = null;
    view_delivery_goods.setOnClickListener(null);
    view_delivery_goods = null;
    view_btn_buy_lease.setOnClickListener(null);
    view_btn_buy_lease = null;
    view_btn_buy_vip.setOnClickListener(null);
    view_btn_buy_vip = null;
    view_btn_back_vip.setOnClickListener(null);
    view_btn_back_vip = null;
    view_btn_back_lease.setOnClickListener(null);
    view_btn_back_lease = null;
  }
}
