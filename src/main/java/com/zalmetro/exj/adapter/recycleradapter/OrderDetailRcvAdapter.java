/*
 * Lays out an order's detail page as exactly four rows chosen by pick way: row 1 shows the store
 * location when pickWay is 1 and the EXPREE location otherwise, row 2 the ordered goods, row 3 the
 * order details, and row 0 the cancel-order row. getItemViewType maps each position to a type
 * constant, onCreateViewHolder inflates that type's layout, and onBindViewHolder binds only the
 * cancel row, giving it the stored cancel listener.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.view.orderviewholder.details.CancelOrderViewHolder;
import com.zalmetro.exj.view.orderviewholder.details.OrderDetailsViewHolder;
import com.zalmetro.exj.view.orderviewholder.details.OrderExpreeLocationViewHolder;
import com.zalmetro.exj.view.orderviewholder.details.OrderGoodsDetailViewHolder;
import com.zalmetro.exj.view.orderviewholder.details.OrderStoreLocationViewHolder;

public class OrderDetailRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int CANCEL_ORDER_VIEWHOLDER = 0;
    private static final int EXPREE_LOCATION_VIEWHOLDER = 1;
    private static final int ORDER_GOODS_DETAIL_VIEWHOLDER = 2;
    private static final int COUPON_VIEWHOLDER = 3;
    private static final int ORDER_DETAILS_VIEWHOLDER = 4;
    private static final int STORE_LOCATION_VIEWHOLDER = 5;
    /**
     * Handed to the cancel row when it binds, so it must be set before that row binds to reach it.
     */
    private RecyclerViewInterface.CancelOrderListener cancelOrderListener;


    /**
     * Only the value 1 is checked; it picks the store location row at position 1, and any other
     * value picks the EXPREE location row.
     */
    private int pickWay;

    public OrderDetailRcvAdapter(int pickWay) {
        this.pickWay = pickWay;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case CANCEL_ORDER_VIEWHOLDER:
                View cancelView = inflater.inflate(R.layout.viewholder_cancel_order, parent, false);
                return new CancelOrderViewHolder(cancelView);
            case EXPREE_LOCATION_VIEWHOLDER:
                View expreeView = inflater.inflate(R.layout.viewholder_expree_location, parent, false);
                return new OrderExpreeLocationViewHolder(expreeView);
            case ORDER_GOODS_DETAIL_VIEWHOLDER:
                View goodsDetailview = inflater.inflate(R.layout.viewholder_order_goods_detail, parent, false);
                return new OrderGoodsDetailViewHolder(goodsDetailview);
            case ORDER_DETAILS_VIEWHOLDER:
                View detailsView = inflater.inflate(R.layout.viewholder_order_details, parent, false);
                return new OrderDetailsViewHolder(detailsView);
            case STORE_LOCATION_VIEWHOLDER:
                View locationView = inflater.inflate(R.layout.viewholder_store_location, parent, false);
                return new OrderStoreLocationViewHolder(locationView);
            default:
                return null;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Both branches share positions 2 and 3; position 1 gives STORE_LOCATION_VIEWHOLDER (5)
        // for pickWay 1 and EXPREE_LOCATION_VIEWHOLDER (1) for pickWay 2, and position 0 gives
        // CANCEL_ORDER_VIEWHOLDER (0) either way.
        if (pickWay == 1) {
            if (position == 1) {
                return STORE_LOCATION_VIEWHOLDER;
            } else if (position == 2) {
                return ORDER_GOODS_DETAIL_VIEWHOLDER;
            } else if (position == 3) {
                return ORDER_DETAILS_VIEWHOLDER;
            } else {
                return CANCEL_ORDER_VIEWHOLDER;
            }
        } else {
            if (position == 1) {
                return EXPREE_LOCATION_VIEWHOLDER;
            } else if (position == 2) {
                return ORDER_GOODS_DETAIL_VIEWHOLDER;
            } else if (position == 3) {
                return ORDER_DETAILS_VIEWHOLDER;
            } else {
                return CANCEL_ORDER_VIEWHOLDER;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position, which agrees with the holder because both come
        // from the same getItemViewType.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case CANCEL_ORDER_VIEWHOLDER:
                ((CancelOrderViewHolder) holder).bindData(cancelOrderListener);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // Fixed at four rows whatever the order data, so positions run 0 to 3 and the else
        // branches above are reached only by position 0.
        return 4;
    }

    public void setCancelOrderListener(RecyclerViewInterface.CancelOrderListener cancelOrderListener) {
        this.cancelOrderListener = cancelOrderListener;
    }
}
