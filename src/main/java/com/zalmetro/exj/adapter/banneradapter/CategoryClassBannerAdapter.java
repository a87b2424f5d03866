/*
 * Banner adapter that treats each string as a relative image path, loads it from the server image
 * base, and rounds its corners by 4 dp.
 */
package com.zalmetro.exj.adapter.banneradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.RoundImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CategoryClassBannerAdapter extends BannerAdapter<String, CategoryClassBannerAdapter.BannerViewHolder> {
    public CategoryClassBannerAdapter(List<String> banneruUrls) {
        super(banneruUrls);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // onBindView casts this layout's root view to RoundImageView, so the root must be that
        // type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_class_rcv_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String imageUrl, int position, int size) {
        // The item string is appended to NetConfig.imageUrl as is, so it must be a path relative
        // to that base; the 4 dp radius is converted to pixels for the current screen.
        Glide.with(holder.itemView.getContext())
                .load(NetConfig.imageUrl+imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimensionUtil.dp2px(holder.itemView.getContext(), 4))))
                .into((RoundImageView) holder.itemView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder{
        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
