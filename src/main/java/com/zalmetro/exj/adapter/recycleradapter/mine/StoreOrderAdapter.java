/*
 * Shows a list of orders grouped by store, one item per OrderItemBean, each with a nested list of
 * its goods. onBindViewHolder passes the order at the position to the holder's bindData, which
 * fills in the store name, prices and a status text and attaches a new goods adapter. Clicks on an
 * item go to the listener held by the adapter, which is read when the click happens rather than
 * when the item is bound.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.order.OrderItemBean;

import java.util.List;

/**
 * 店铺订单列表的adapter
 */
public class StoreOrderAdapter extends RecyclerView.Adapter<StoreOrderAdapter.StoreOrderViewholder>{

    public interface OnStoreOrderClickListener{
        void onStoreOrderClicked(OrderItemBean order);
    }

    /**
     * Optional; while it is null, item clicks do nothing.
     */
    private OnStoreOrderClickListener onStoreOrderClickListener;

    public void setOnStoreOrderClickListener(OnStoreOrderClickListener onStoreOrderClickListener) {
        this.onStoreOrderClickListener = onStoreOrderClickListener;
    }

    /**
     * Holds the caller's list itself, so later changes to that list change what getItemCount and
     * binding see.
     */
    private List<OrderItemBean> mData;

    public StoreOrderAdapter(List<OrderItemBean> list){
        mData = list;
    }

    @Override
    public StoreOrderViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_store_order,
                parent, false);
        return new StoreOrderViewholder(view);
    }

    @Override
    public void onBindViewHolder(StoreOrderViewholder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class StoreOrderViewholder extends RecyclerView.ViewHolder{

        @BindView(R.id.goods_all_price)
        TextView goodsAllPrice;
        @BindView(R.id.coupon_price)
        TextView couponPrice;
        @BindView(R.id.actual_price)
        TextView actualPrice;
        @BindView(R.id.tv_store_name)
        TextView storeNameTv;
        @BindView(R.id.btn_check_order)
        TextView checkOrderBtn;
        @BindView(R.id.tv_order_status)
        TextView orderStatusTv;
        @BindView(R.id.recyclerView3)
        RecyclerView goodsRcv;

        public StoreOrderViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(OrderItemBean order, int position){
            // The nested list never scrolls vertically on its own, so vertical scrolling is left
            // to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // The layout manager and adapter are replaced on every bind, so a recycled holder
            // shows only the goods of the order now bound.
            goodsRcv.setLayoutManager(layoutManager);

            GoodsInStoreOrderListAdapter adapter = new GoodsInStoreOrderListAdapter(order.getGoodsList());
            goodsRcv.setAdapter(adapter);

            storeNameTv.setText(order.getStoreName());
            // Prices are appended exactly as the getters return them, with no rounding or
            // formatting.
            goodsAllPrice.setText("￥"+order.getGoodsPrice());
            couponPrice.setText("￥"+order.getCouponPrice());
            actualPrice.setText("￥"+order.getStorePrice());

            // This is cleared first because holders are recycled. Otherwise an order whose
            // deliverType is not 1, or whose status code has no case, would keep the status text
            // of the order this holder showed before.
            orderStatusTv.setText("");
            if(order.getDeliverType()==1){
                // Status 6 defers to leaseStatus. For example, deliverType 1, orderStatus 6 and
                // leaseStatus 3 give "租赁中（驳回）", while orderStatus 5 or leaseStatus 0 leave the
                // text empty.
                switch (order.getOrderStatus()){
                    case 2:
                        orderStatusTv.setText("等待买家付款");
                        break;
                    case 1:
                        orderStatusTv.setText("交易完成");
                        break;
                    case 3:
                        orderStatusTv.setText("等待卖家发货");
                        break;
                    case 4:
                        orderStatusTv.setText("等待买家确认");
                        break;
                    case 0:
                        orderStatusTv.setText("交易关闭");
                        break;
                    case 6:
                        switch (order.getLeaseStatus()){
                            case 1: orderStatusTv.setText("租赁中"); break;
                            case 2: orderStatusTv.setText("租赁退还中"); break;
                            case 3: orderStatusTv.setText("租赁中（驳回）"); break;
                            case 4: orderStatusTv.setText("租赁退款中"); break;
                            case 5: orderStatusTv.setText("退款完成"); break;
                        }
                        break;
                }
            }

            // This is set on every bind so that a click reports the order now bound rather than
            // one from an earlier use of this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onStoreOrderClickListener!=null){
                        onStoreOrderClickListener.onStoreOrderClicked(order);
                    }
                }
            });
        }
    }
}
