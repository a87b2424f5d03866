/*
 * Fills a RecyclerView of buyer avatars without any data list. The row count is fixed, and each
 * row's image depends only on its position. onCreateViewHolder inflates the avatar layout, the
 * holder binds its view through ButterKnife, and onBindViewHolder passes the position on to
 * onBindData.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;

import de.hdodenhof.circleimageview.CircleImageView;

// 拼单人的轮训
public class GroupBuyerRcvAdapter extends RecyclerView.Adapter<GroupBuyerRcvAdapter.GroupBuyerViewHolder> {
    @NonNull
    @Override
    public GroupBuyerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rcv_group_buyer_icon_item, parent, false);
        return new GroupBuyerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupBuyerViewHolder holder, int position) {
        holder.onBindData(position);
    }

    @Override
    public int getItemCount() {
        // Always 18 rows; the adapter holds no data that could change this count.
        return 18;
    }

    public class GroupBuyerViewHolder extends RecyclerView.ViewHolder {
        // 拼单人头像
        @BindView(R.id.buyer_icon)
        CircleImageView buyerIcon;

        public GroupBuyerViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化
            ButterKnife.bind(this, itemView);
        }

        // 绑定数据
        public void onBindData(int pos) {
            // Positions divisible by 3 load one image center-cropped. That is 0, 3, 6, 9, 12 and
            // 15, six of the 18 rows. The remaining twelve rows load another image without
            // cropping.
            if (pos % 3 == 0) {
                Glide.with(itemView.getContext())
                        .load(R.mipmap.car_test)
                        .centerCrop()
                        .into(buyerIcon);
            } else {
                Glide.with(itemView.getContext())
                        .load(R.mipmap.lingdang)
                        .into(buyerIcon);

            }

        }
    }


}
