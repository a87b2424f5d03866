/*
 * Shows collected goods, one row per CollectGoodsBean, with cover, title and the first SKU's store
 * price. Tapping the info area reports the goods id to an item click listener. Tapping delete
 * calls moveRight on the row's MyFrameLayout and then reports the id and row position to a delete
 * listener. Both listeners are optional, set through setters, and clicks are ignored while they
 * are unset.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.CollectGoodsBean;
import com.zalmetro.exj.view.MyFrameLayout;

import java.util.List;

public class CollectionRcvAdapter extends RecyclerView.Adapter<CollectionRcvAdapter.CollectionViewHolder> {

    private final List<CollectGoodsBean> mData;
    private RecyclerViewInterface.OnDelectClickListener onDelectClickListener;
    private RecyclerViewInterface.ItemClickListener itemClickListener;

    public CollectionRcvAdapter(List<CollectGoodsBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public CollectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_collection, parent, false);
        return new CollectionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class CollectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_group)
        MyFrameLayout groupFl;
        @BindView(R.id.goods_info)
        ConstraintLayout goodsInfo;
        @BindView(R.id.collect_cover)
        ImageView collectCover;
        @BindView(R.id.collect_name)
        TextView collectName;
        @BindView(R.id.delete_collect)
        ImageView deleteCollect;
        @BindView(R.id.collect_goods_price)
        TextView collectGoodsPrice;

        public CollectionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CollectGoodsBean collectGoodsBean, int position) {
            //封面
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + collectGoodsBean.getCover()).into(collectCover);
            //名字
            collectName.setText(collectGoodsBean.getTitle());
            // The price comes from the first SKU only, so each collected item must have at least
            // one SKU or get(0) throws.
            collectGoodsPrice.setText(collectGoodsBean.getGoodsSkuVos().get(0).getStorePrice());
            // Listeners are set again on every bind so they capture this row's bean and position
            // rather than those from an earlier bind.
            goodsInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClickListener(collectGoodsBean.getGoodsId());
                    }
                }
            });
            deleteCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDelectClickListener != null) {
                        // moveRight runs only when a delete listener exists, so without one the
                        // tap leaves the row unchanged.
                        groupFl.moveRight();
                        // The goods id is turned into a string by concatenation, and the position
                        // passed is the one given to bindData for this row.
                        onDelectClickListener.onDelectClick(collectGoodsBean.getGoodsId() + "", position);
                    }
                }
            });
        }
    }

    /**
     * Setters may be called at any time; each click handler reads the field when it fires.
     */
    public void setOnDelectClickListener(RecyclerViewInterface.OnDelectClickListener onDelectClickListener) {
        this.onDelectClickListener = onDelectClickListener;
    }

    public void setItemClickListener(RecyclerViewInterface.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
