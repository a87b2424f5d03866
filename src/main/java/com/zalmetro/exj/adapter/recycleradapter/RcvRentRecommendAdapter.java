/*
 * Shows a fixed set of ten tiles from rcv_rent_recommend_item with no data source behind them.
 * ImageViewHolder.onBindData sizes each tile from the screen width, and it picks the tile's
 * bundled mipmap picture from the row position alone.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

/**
 * 推荐商品的适配器
 */
public class RcvRentRecommendAdapter extends RecyclerView.Adapter<RcvRentRecommendAdapter.ImageViewHolder> {

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_rent_recommend_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.onBindData(position);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten, so positions run from 0 to 9.
        return 10;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundImageView)
        RoundImageView roundImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindData(int position) {
            //item宽度为屏幕宽度的0.32，宽高比12:18，图片高度等于item宽度
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            int itemWidth = (int) (SystemArgumentsUtil.getScreenWidth(itemView.getContext()) * 0.32);
            layoutParams.width = itemWidth;
            // The integer division runs first: on a 1080 px screen the width is (int)(1080 * 0.32)
            // = 345 px, then 345 / 12 = 28, and 28 * 18 gives a height of 504 px.
            layoutParams.height = itemWidth / 12 * 18;
            itemView.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams1 = roundImageView.getLayoutParams();
            // The image is made square, as tall as the tile is wide.
            layoutParams1.height = itemWidth;
            roundImageView.setLayoutParams(layoutParams1);

            // Positions 0, 3, 6 and 9 show car_test, and the other six positions show lingdang.
            if (position%3 == 0) {
                Glide.with(itemView.getContext())
                        .load(R.mipmap.car_test)
                        .into(roundImageView);
            } else {
                Glide.with(itemView.getContext())
                        .load(R.mipmap.lingdang)
                        .into(roundImageView);
            }
        }
    }
}
