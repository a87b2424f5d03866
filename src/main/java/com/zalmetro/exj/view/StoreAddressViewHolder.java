/*
 * Row holder for the store list that reuses a goods-row layout. It takes that layout's title and
 * detail text views for the store name and address, and hides its image. bindData fills the text
 * and passes a tap to the click callback with the address and coordinates.
 */
package com.zalmetro.exj.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.bean.newbean.address.StoreAddressBean;

/**
 * 门店列表的一行：门店名和地址，点击导航到门店
 */
public class StoreAddressViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameTv;
    private final TextView addressTv;

    public StoreAddressViewHolder(View itemView) {
        super(itemView);
        nameTv = itemView.findViewById(R.id.goods_name);
        addressTv = itemView.findViewById(R.id.goods_detail);
        // The layout must contain all three ids, or findViewById returns null and these calls
        // throw.
        itemView.findViewById(R.id.roundImageView).setVisibility(View.GONE);
    }

    public void bindData(int position, StoreAddressBean store, RecyclerViewInterface.StoreAddressClick storeAddressClick) {
        nameTv.setText(store.getName());
        addressTv.setText(store.getAddress());
        // A new listener is set on each bind, so a recycled row reports the store it was last
        // bound to; with a null callback, a tap does nothing.
        itemView.setOnClickListener(v -> {
            if (storeAddressClick != null) {
                storeAddressClick.onStoreClick(store.getAddress(), store.getLatitude(), store.getLongitude());
            }
        });
    }
}
