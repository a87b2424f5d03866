/*
 * Shows a list of HomeGridItemBean entries as image tiles. Each tile is half as wide as the screen
 * width that is left after a fixed padding. onBindViewHolder passes the item at each position to
 * QualityViewHolder.bindData, which sizes the tile, loads its banner with Glide and sets its click
 * handler. Clicks go to the listener given through setQualityClickListener.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.HomeGridItemBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

import java.util.List;

public class QualityActivitiesRcvAdapter extends RecyclerView.Adapter<QualityActivitiesRcvAdapter.QualityViewHolder> {
    /**
     * Holds the caller's own list rather than a copy, so getItemCount and onBindViewHolder see
     * whatever that list holds.
     */
    private final List<HomeGridItemBean> mData;

    public QualityActivitiesRcvAdapter(List<HomeGridItemBean> mData) {
        this.mData = mData;
    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_quality_activities_item, parent, false);
        return new QualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QualityViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class QualityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView17)
        ImageView img;

        public QualityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(HomeGridItemBean bean) {
            int itemPadding = DimensionUtil.dp2px(itemView.getContext(), 81.0F);
            // For example, a 1080 px screen with the padding at 243 px gives a width of (1080 -
            // 243) / 2 = 418 px, and a height of (int)(418 / 16.0 * 13) = 339 px.
            int itemWidth = (SystemArgumentsUtil.getScreenWidth(itemView.getContext()) - itemPadding) / 2;

            //设置item的宽度和宽高比为16:13；
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = (int) (((double) itemWidth / 16) * 13);
            itemView.setLayoutParams(layoutParams);
            // The URL is imageUrl with the bean's banner path appended, and override(500) makes
            // Glide load the image at 500 by 500 px instead of the view's size.
            Glide.with(itemView.getContext())
                    .load(NetConfig.imageUrl + bean.getBannerUrl())
                    .override(500)
                    .into(img);
            //点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so a listener set after
                    // binding still applies, and clicks do nothing while none is set.
                    if (listener != null) {
                        listener.onClickListener(bean.getParamData());
                    }
                }
            });
        }
    }

    private RecyclerViewInterface.QualityClickListener listener;

    public void setQualityClickListener(RecyclerViewInterface.QualityClickListener listener) {
        this.listener = listener;
    }

}
