/*
 * Inflates the shop-follow item layout for each row of a list with a fixed count of ten. The
 * binding method sets no data, so every row shows the layout as inflated.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.R;

public class ShopFollowRcvAdapter extends RecyclerView.Adapter<ShopFollowRcvAdapter.ShopFollowViewHolder> {

    @Override
    public ShopFollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_shop_follow, parent, false);
        return new ShopFollowViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopFollowViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data held by the adapter.
        return 10;
    }

    public class ShopFollowViewHolder extends RecyclerView.ViewHolder {

        public ShopFollowViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
