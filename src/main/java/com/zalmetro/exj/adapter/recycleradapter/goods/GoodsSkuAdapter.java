/*
 * Shows one group's SKU attribute options as tappable chips. Each chip's background, text colour
 * and enabled state follow the bean's optional and selected flags. A tap passes the bean and its
 * bind-time position to the OnSkuAttrSelectListener. The adapter holds no selection state of its
 * own: the caller changes the beans' flags and then refreshes this adapter.
 */
package com.zalmetro.exj.adapter.recycleradapter.goods;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.network.bean.newbean.goods.SkuAttrBean;

import java.util.List;

public class GoodsSkuAdapter extends RecyclerView.Adapter<GoodsSkuAdapter.SkuViewHolder> {
    /**
     * Shared with whoever built the adapter. GoodsSkuBaseAdapter flips selected flags on these
     * beans and then calls notifyDataSetChanged.
     */
    List<SkuAttrBean> mData;
    private OnSkuAttrSelectListener onSkuAttrSelectListener;

    public GoodsSkuAdapter(List<SkuAttrBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public SkuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_goods_sku, parent, false);
        return new SkuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SkuViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnSkuAttrSelectListener(OnSkuAttrSelectListener onSkuAttrSelectListener) {
        this.onSkuAttrSelectListener = onSkuAttrSelectListener;
    }

    public interface OnSkuAttrSelectListener {
        /**
         * The bean itself is passed, so the receiver can change its flags directly.
         */
        void onSkuAttrSelected(SkuAttrBean skuAttrBean, int position);
    }

    public class SkuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sku_name)
        TextView skuNameTv;

        public SkuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(SkuAttrBean skuAttrBean, int position) {
            // There are three looks: optional and selected (selected background, orange text),
            // optional only (plain background, black text), and not optional (disabled, plain
            // background, grey text).
            if (skuAttrBean.getOptional()){
                skuNameTv.setEnabled(true);
                if (skuAttrBean.isSelected()){
                    skuNameTv.setBackground(itemView.getContext().getDrawable(R.drawable.shape_bg_goods_sku_selected));
                    skuNameTv.setTextColor(Color.parseColor("#FF9900"));
                }else {
                    skuNameTv.setBackground(itemView.getContext().getDrawable(R.drawable.shape_bg_goods_sku));
                    skuNameTv.setTextColor(Color.parseColor("#000000"));
                }
            }else {
                // A disabled view does not deliver clicks, so the listener set below only fires
                // for optional chips.
                skuNameTv.setEnabled(false);
                skuNameTv.setBackground(itemView.getContext().getDrawable(R.drawable.shape_bg_goods_sku));
                skuNameTv.setTextColor(Color.parseColor("#CCCCCC"));
            }
            skuNameTv.setText(skuAttrBean.getName());
            // The listener is replaced on each bind, and position is the value captured at bind
            // time.
            skuNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSkuAttrSelectListener!=null){
                        onSkuAttrSelectListener.onSkuAttrSelected(skuAttrBean,position);
                    }
                }
            });
        }
    }
}
