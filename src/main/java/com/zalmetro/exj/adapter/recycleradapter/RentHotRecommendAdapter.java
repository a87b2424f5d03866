/*
 * Shows ten fixed tiles, each built from rcv_rent_recommend_item, and no data list is used. The
 * goods name text color is set once, when each holder is created.
 * HotRecommendViewHolder.onBindData sizes each tile and its image from the screen width, and it
 * picks one of two bundled pictures by position.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

public class RentHotRecommendAdapter extends RecyclerView.Adapter<RentHotRecommendAdapter.HotRecommendViewHolder> {

    @Override
    public HotRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_rent_recommend_item, parent, false);
        return new HotRecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotRecommendViewHolder holder, int position) {
        holder.onBindData(position);
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class HotRecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundImageView)
        RoundImageView roundImageView;
        @BindView(R.id.goods_name)
        TextView goodsNameTv;

        public HotRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once in the constructor, because the color does not depend on which row is
            // bound.
            goodsNameTv.setTextColor(Color.parseColor("#2F3036"));
        }

        public void onBindData(int position) {
            //获取item的LayoutParams, 设置宽高比: 14:18
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            int laySize = (int) (SystemArgumentsUtil.getScreenWidth(itemView.getContext()) * 0.37);
            layoutParams.width = laySize;
            // Kept as a double so the height is truncated only once: on a 1080 px screen the width
            // is (int)(1080 * 0.37) = 399 px, each unit is 399 / 14 = 28.5, and the height is
            // (int)(28.5 * 18) = 513 px.
            double itemSize = (double) laySize / 14;
            layoutParams.height = (int) (itemSize * 18);
            itemView.setLayoutParams(layoutParams);

            //设置image的高度为item宽度的13/14
            ViewGroup.LayoutParams layoutParams1 = roundImageView.getLayoutParams();
            // With the same 399 px width the image is (int)(28.5 * 13) = 370 px tall, which leaves
            // the rest of the tile below it.
            layoutParams1.height = (int) (itemSize * 13);
            roundImageView.setLayoutParams(layoutParams1);

            // Positions 0, 3, 6 and 9 load car_test, and the remaining positions load lingdang.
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
