/*
 * Shows a store order's status, consignee, address, goods list, amounts, order code and creation
 * time from a serialized order passed in the extras. Only orders with status 3 show the ship
 * button. That button opens the ship-goods screen for a result, and when shipping succeeds this
 * screen reports RESULT_OK to its caller and closes.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.GoodsInStoreOrderListAdapter;
import com.zalmetro.exj.network.bean.newbean.order.OrderItemBean;
import com.zalmetro.exj.view.CustomHeadView;

/**
 * 店铺订单详情：收货信息、商品和金额，待发货的订单由此去发货
 */
public class StoreOrderDetailActivity extends BaseActivity {
    /**
     * Request code that ties the ship-goods result back to this screen.
     */
    private static final int SEND_GOODS = 1000;
    private OrderItemBean order;

    @Override
    public void initParms(Bundle parms) {
        // The order must be present in the extras, because every view in initView reads from it.
        order = (OrderItemBean) parms.getSerializable("order");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_order_detail;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        // Indexed directly by order status, so status must be 0 to 4; statuses 1 and 2 show an
        // empty label. For example, status 3 shows "待发货".
        String[] names = {"已完成", "", "", "待发货", "已发货"};
        ((TextView) findViewById(R.id.tv_order_status)).setText(names[order.getOrderStatus()]);
        ((TextView) findViewById(R.id.tv_consignee)).setText(order.getConsignee() + "  " + order.getMobile());
        ((TextView) findViewById(R.id.tv_address)).setText(order.getAddress());
        RecyclerView goodsRcv = findViewById(R.id.goods_rcv);
        goodsRcv.setLayoutManager(new LinearLayoutManager(this));
        goodsRcv.setAdapter(new GoodsInStoreOrderListAdapter(order.getGoodsList()));
        ((TextView) findViewById(R.id.goods_price)).setText("￥" + order.getGoodsPrice());
        ((TextView) findViewById(R.id.coupon_price)).setText("￥" + order.getCouponPrice());
        ((TextView) findViewById(R.id.store_price)).setText("￥" + order.getStorePrice());
        ((TextView) findViewById(R.id.tv_order_code)).setText(order.getOrderCode());
        ((TextView) findViewById(R.id.tv_create_time)).setText(order.getCreateTime());
        View sendGoodsBtn = findViewById(R.id.btn_send_goods);
        // Only status 3 ("待发货") shows the ship button.
        sendGoodsBtn.setVisibility(order.getOrderStatus() == 3 ? View.VISIBLE : View.GONE);
        sendGoodsBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        Bundle bundle = new Bundle();
        // Passes the order's id under the key "orderCode".
        bundle.putInt("orderCode", order.getId());
        startActivityForResult(StoreSendGoodsActivity.class, bundle, SEND_GOODS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing RESULT_OK on and closing lets the caller refresh its order list after a
        // shipment.
        if (requestCode == SEND_GOODS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
