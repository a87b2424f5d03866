/*
 * Lists five rows that each show rcv_store_address_item as inflated, with no data bound to them.
 * The layout is inflated against the parent without being attached to it. onBindViewHolder leaves
 * the holder unchanged, so every row looks the same.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.R;

public class StoreAddressRcvAdapter extends RecyclerView.Adapter<StoreAddressRcvAdapter.StoreAddressItemViewHolder> {
    
    @Override
    public StoreAddressItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_store_address_item, parent, false);
        return new StoreAddressItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreAddressItemViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data.
        return 5;
    }

    public class StoreAddressItemViewHolder extends RecyclerView.ViewHolder {

        public StoreAddressItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
