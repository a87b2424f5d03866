/*
 * Banner adapter whose items are Integer values, each shown through Glide in the holder's
 * bannerImage.
 */
package com.zalmetro.exj.adapter.banneradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RentBannerAdapter extends BannerAdapter<Integer,RentBannerAdapter.RentFragmentBannerViewHolder> {
    public RentBannerAdapter(List<Integer> beans) {
        super(beans);
    }

    @Override
    public RentFragmentBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_banner_item, parent, false);
        return new RentFragmentBannerViewHolder(view);
    }

    @Override
    public void onBindView(RentFragmentBannerViewHolder holder, Integer data, int position, int size) {
        // Glide treats an Integer model as an Android resource id, so each item must be a drawable
        // resource such as an R.drawable value, loaded locally without the network.
        Glide.with(holder.itemView.getContext()).load(data).into(holder.bannerImage);
    }

    public class RentFragmentBannerViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rent_banner_image)
        ImageView bannerImage;

        public RentFragmentBannerViewHolder(View itemView) {
            super(itemView);
            // Fills bannerImage through the matching ViewBinding, which throws if
            // rent_banner_image is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
