/*
 * Confirms an order before payment. Buy type, cart ids or goods, and order type go into a fee
 * request, and the server returns per-store prices and options. Each store has a group entry
 * holding the user's choices: delivery address or self-pickup point, coupon, points use, VIP
 * periods and remark. Every choice except the remark changes that group and sends the fee request
 * again. The request holds the same groups list, so choices travel with it. Submitting sends the
 * same request and hands the returned order code and totals to the payment screen.
 */
package com.zalmetro.exj.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.adapter.recycleradapter.CouponsListAdapter;
import com.zalmetro.exj.adapter.recycleradapter.SubmitGoodsGroupAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.network.bean.feeinfov2.FeeInfoV2Bean;
import com.zalmetro.exj.network.bean.feeinfov2.StoreListItem;
import com.zalmetro.exj.network.bean.feeinfov2.VipPeriods;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;
import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;
import com.zalmetro.exj.network.requestbean.FeeInfoRequest;
import com.zalmetro.exj.network.requestbean.feeinfov2.FeeInfoV2Request;
import com.zalmetro.exj.network.requestbean.feeinfov2.GroupListItem;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;
import com.zalmetro.exj.view.orderviewholder.AddressSelectorViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：buyType 1 购物车下单（cartIdList），2 立即购买（goodListBeans）；type 1 购买 2 租赁 3 VIP。
 * 每个店铺可选快递或门店自提、优惠券、积分抵扣、VIP返还期数，提交后进入收银台
 */
public class SubmitOrderActivity extends BaseActivity implements RecyclerViewInterface.SubmitGroupListener {
    private static final int REQUEST_ADDRESS = 1000;

    /**
     * Built once and reused for every fee request and for the final submit, so it always carries
     * the current address and groups.
     */
    private final FeeInfoV2Request request = new FeeInfoV2Request();
    private final List<StoreListItem> stores = new ArrayList<>();
    /**
     * One entry per store, in the same order as stores; positions from the adapter index both
     * lists.
     */
    private final List<GroupListItem> groups = new ArrayList<>();
    private int type;
    private AddressBean address;
    private FeeInfoV2Bean feeInfo;
    private SubmitGoodsGroupAdapter adapter;
    private AddressSelectorViewHolder addressHolder;
    private TextView totalPriceTv;

    @SuppressWarnings("unchecked")
    @Override
    public void initParms(Bundle parms) {
        type = parms.getInt("type", 1);
        request.setType(type);
        // buyType 1 sends cart ids; any other value sends an explicit goods list.
        if (parms.getInt("buyType") == 1) {
            request.setCartIdList((List<Integer>) parms.getSerializable("cartIdList"));
        } else {
            request.setGoodList((List<FeeInfoRequest.GoodListBean>) parms.getSerializable("goodListBeans"));
        }
        // Shares the list itself, so later edits to groups are seen by the request without setting
        // it again.
        request.setGroupList(groups);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_submit_order;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        totalPriceTv = findViewById(R.id.tv_total_price);
        addressHolder = new AddressSelectorViewHolder(findViewById(R.id.address_selector));
        RecyclerView groupRcv = findViewById(R.id.goods_group_rcv);
        groupRcv.setLayoutManager(new LinearLayoutManager(this));
        groupRcv.setAdapter(adapter = new SubmitGoodsGroupAdapter(stores, groups, type));
        adapter.setSubmitGroupListener(this);
        findViewById(R.id.btn_submit_order).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getDefaultAddress()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<AddressBean>() {
                    @Override
                    public void onHandleSuccess(AddressBean addressBean) {
                        setAddress(addressBean);
                    }
                });
    }

    private void setAddress(AddressBean addressBean) {
        address = addressBean;
        // A null address sends a null address id with the fee request.
        request.setAddressId(addressBean == null ? null : addressBean.getId());
        // An empty AddressBean lets the selector show its empty state, and tapping it opens the
        // address list in pick mode.
        addressHolder.bindData(addressBean == null ? new AddressBean() : addressBean, () -> {
            Intent intent = new Intent(this, AddressListActivity.class);
            intent.putExtra("isResult", true);
            startActivityForResult(intent, REQUEST_ADDRESS);
        });
        // Fee info is requested only after the address is known, so the first price already
        // reflects it.
        requestFeeInfo();
    }

    private void requestFeeInfo() {
        RetroFactory.getInstance().getFeeInfoV2(request)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<FeeInfoV2Bean>() {
                    @Override
                    public void onHandleSuccess(FeeInfoV2Bean bean) {
                        feeInfo = bean;
                        stores.clear();
                        stores.addAll(bean.getStoreList());
                        // Groups are rebuilt only when the store count changes. Example: the first
                        // response has 2 stores while groups is empty, so 2 fresh groups are made;
                        // a later response with 2 stores keeps the user's choices.
                        if (groups.size() != stores.size()) {
                            groups.clear();
                            for (StoreListItem store : stores) {
                                groups.add(new GroupListItem(store.getStoreId()));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The displayed total is the server's actual price after the current
                        // choices.
                        totalPriceTv.setText("合计：￥" + bean.getActualPrice());
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // Ignores submit until the first fee response has arrived.
        if (feeInfo == null) {
            return;
        }
        // An address is required only when some store is delivered by express; an order that is
        // all self-pickup can be submitted without one.
        if (address == null && hasExpressGroup()) {
            ToastUtil.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        RetroFactory.getInstance().submitOrderV2(request)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onHandleSuccess(String orderCode) {
                        Intent intent = new Intent(SubmitOrderActivity.this, PayOrderActivity.class);
                        intent.putExtra("orderCode", orderCode);
                        intent.putExtra("orderType", type);
                        // pickWay 1 means at least one store uses express delivery; 2 means all
                        // stores use self-pickup.
                        intent.putExtra("pickWay", hasExpressGroup() ? 1 : 2);
                        intent.putExtra("actualPrice", feeInfo.getActualPrice());
                        intent.putExtra("integralPrice", integralPrice());
                        intent.putExtra("couponPrice", couponPrice());
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * A group with no pickup address id uses express delivery; any such group makes this true.
     */
    private boolean hasExpressGroup() {
        for (GroupListItem group : groups) {
            if (group.getAddressId() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each store's price arrives as a string and is summed into a double for the payment screen;
     * couponPrice below does the same.
     */
    private double integralPrice() {
        double sum = 0;
        for (StoreListItem store : stores) {
            sum += Double.parseDouble(store.getIntegralPrice());
        }
        return sum;
    }

    private double couponPrice() {
        double sum = 0;
        for (StoreListItem store : stores) {
            sum += Double.parseDouble(store.getCouponPrice());
        }
        return sum;
    }

    @Override
    public void onGroupTypeClick(StoreListItem storeListItem, int position, boolean isSupportExtract) {
        if (!isSupportExtract) {
            ToastUtil.makeText(this, "该店铺仅支持快递配送", Toast.LENGTH_SHORT).show();
            return;
        }
        List<StoreAddressBean> storeAddresses = storeListItem.getStoreAddress();
        // Option 0 is express delivery, and option i+1 maps to store address i. Example: with 2
        // pickup points the dialog shows 3 items.
        String[] ways = new String[storeAddresses.size() + 1];
        ways[0] = "快递配送";
        for (int i = 0; i < storeAddresses.size(); i++) {
            ways[i + 1] = "门店自提：" + storeAddresses.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("配送方式").setItems(ways, (dialog, which) -> {
            // Choosing express clears the pickup id; any other choice stores that pickup point's
            // id before prices are fetched again.
            groups.get(position).setAddressId(which == 0 ? null : storeAddresses.get(which - 1).getId());
            requestFeeInfo();
        }).show();
    }

    @Override
    public void onGroupUseIntegralClick(StoreListItem storeListItem, boolean isUse, int position) {
        // Toggling points use changes the price, so fee info is fetched again.
        groups.get(position).setUseIntegral(isUse);
        requestFeeInfo();
    }

    @Override
    public void onVipTimesListener(List<VipPeriods> vipPeriods, int position) {
        String[] periods = new String[vipPeriods.size()];
        for (int i = 0; i < periods.length; i++) {
            periods[i] = vipPeriods.get(i).toString();
        }
        new AlertDialog.Builder(this).setTitle("返还期数").setItems(periods, (dialog, which) -> {
            // Stores the chosen period count from the item at the tapped index, since the dialog
            // lists vipPeriods in the same order.
            groups.get(position).setPeriods(vipPeriods.get(which).getPeriods());
            requestFeeInfo();
        }).show();
    }

    @Override
    public void onGroupCouponClick(StoreListItem storeListItem, List<CouponBean> coupons, int position) {
        // With no coupons, no dialog is shown.
        if (coupons.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(this, R.style.Theme_MaterialComponents_Dialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_coupon_select, null);
        RecyclerView couponRcv = view.findViewById(R.id.coupon_rcv);
        couponRcv.setLayoutManager(new LinearLayoutManager(this));
        CouponsListAdapter couponsAdapter = new CouponsListAdapter(true, coupons);
        couponsAdapter.setCouponSelectedListener(coupon -> {
            // The coupon id is stored on this store's group, and the dialog is closed before the
            // price is recalculated.
            groups.get(position).setCouponId(coupon.getId());
            dialog.dismiss();
            requestFeeInfo();
        });
        couponRcv.setAdapter(couponsAdapter);
        view.findViewById(R.id.btn_no_coupon).setOnClickListener(v -> {
            // A null coupon id means no coupon for this store.
            groups.get(position).setCouponId(null);
            dialog.dismiss();
            requestFeeInfo();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onRemarkInputListener(String remark, int position) {
        // The remark does not affect price, so no new fee request is sent.
        groups.get(position).setRemark(remark);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            // The picked address goes through setAddress, which updates the request and fetches
            // prices again.
            setAddress((AddressBean) data.getSerializableExtra("address"));
        }
    }
}
