/*
 * Shows one kind of row for the whole list, picked by the goodsType value given at construction
 * rather than per item. A goodsType of 5 gives store address rows, 6 gives group-buy rows, and any
 * other value gives goods rows. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts each element of mdata to the bean that holder expects, so the list's
 * element type has to agree with goodsType. When attached under a grid, address and group-buy rows
 * take two spans and goods rows take one.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.view.Goods2ViewHolder;
import com.zalmetro.exj.view.GroupBuyItemViewHolder;
import com.zalmetro.exj.view.StoreAddressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsRcvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and read back by onCreateViewHolder and the span
     * lookup.
     */
    private static final int TYPE_STORE_ADDRESS = 1;
    private static final int TYPE_GOODS = 2;
    private static final int TYPE_GROUP_BUY = 3;

    private final int goodsType;
    /**
     * The empty list is replaced by the constructor's argument, so getItemCount reports the
     * caller's list size.
     */
    private List<T> mdata = new ArrayList<>();

    private RecyclerViewInterface.ItemClickListener itemClickListener;
    private RecyclerViewInterface.StoreAddressClick storeAddressClick;

    public GoodsRcvAdapter(int goodsType, List<T> mdata) {
        this.goodsType = goodsType;
        this.mdata = mdata;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The address and goods holders share the rcv_goods_item layout; the group-buy holder
        // inflates rcv_group_buy_item below.
        View view = inflater.inflate(R.layout.rcv_goods_item, parent, false);
        if (viewType == TYPE_STORE_ADDRESS) {
            return new StoreAddressViewHolder(view);
        } else if (viewType == TYPE_GROUP_BUY) {
            View groupBuyView = inflater.inflate(R.layout.rcv_group_buy_item, parent, false);
            return new GroupBuyItemViewHolder(groupBuyView);
        }
        return new Goods2ViewHolder(view);
    }

    public void setItemClickListener(RecyclerViewInterface.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setStoreAddressClick(RecyclerViewInterface.StoreAddressClick storeAddressClick) {
        this.storeAddressClick = storeAddressClick;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Goods2ViewHolder) {
            // A goodsType of 7 sends goods rows through bindData2 instead of bindData; both
            // receive the same click listener.
            if (goodsType == 7) {
                ((Goods2ViewHolder) holder).bindData2((GoodsBean) mdata.get(position), position, itemClickListener);
            } else {
                ((Goods2ViewHolder) holder).bindData((GoodsBean) mdata.get(position), position, itemClickListener);
            }
        } else if(holder instanceof StoreAddressViewHolder){
            ((StoreAddressViewHolder)holder).bindData(position, (StoreAddressBean) mdata.get(position), storeAddressClick);
        }else if(holder instanceof GroupBuyItemViewHolder){
            ((GroupBuyItemViewHolder)holder).bindData(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only when the RecyclerView already has a GridLayoutManager at
        // attach time. With a span count of 2, address and group-buy rows fill the width while
        // goods rows sit two per line.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The view type depends only on goodsType, so every position in a given list
                    // gets the same span size.
                    switch (getItemViewType(position)) {
                        case TYPE_STORE_ADDRESS:
                        case TYPE_GROUP_BUY:
                            return 2;
                        case TYPE_GOODS:
                            return 1;
                        default:
                            return 0;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (goodsType == 5){
            return TYPE_STORE_ADDRESS;
        }else if(goodsType == 6){
            return TYPE_GROUP_BUY;
        }
        return TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // Logs the current list size each time RecyclerView asks for the count.
        Log.e("ContentValues", "getItemCount: "+ mdata.size());
        return mdata.size();
    }

}
