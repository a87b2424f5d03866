/*
 * Shows member goods as rows of cover, title, store price, member price, sold count and points
 * returned. onBindViewHolder passes the GoodsItemBean at the position to bindData, which fills in
 * the row and sets a click handler. That handler reports the goods id to the listener set through
 * setItemClickListener. The listener may be set before or after items are bound, because it is
 * read when the click happens.
 */
package com.zalmetro.exj.adapter.recycleradapter.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean;
import com.zalmetro.exj.utils.StringUtil;

import java.util.List;

public class VipGoodsListAdapter extends RecyclerView.Adapter<VipGoodsListAdapter.GoodsViewHolder>{

    /**
     * Package-visible and held by reference; getItemCount and binding read it directly.
     */
    List<GoodsItemBean> mData;

    private RecyclerViewInterface.ItemClickListener itemClickListener;

    public VipGoodsListAdapter(List<GoodsItemBean> data){
        mData = data;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_vip_goods_item,
                parent, false);
        return new GoodsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setItemClickListener(RecyclerViewInterface.ItemClickListener listener){
        itemClickListener = listener;
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.goods_image)
        ImageView goodsImageIv;
        @BindView(R.id.goods_title)
        TextView goodsTitleTv;
        @BindView(R.id.goods_old_price)
        TextView goodsOldPriceTv;
        @BindView(R.id.member_price)
        TextView memberPriceTv;
        @BindView(R.id.tv_sale_num)
        TextView saleNumTv;
        @BindView(R.id.item_message)
        TextView messageItemTv;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GoodsItemBean goods, int position){

            // The cover path is always prefixed with NetConfig.imageUrl, with no check for a full
            // URL as in TeamChildAdapter.
            Glide.with(itemView.getContext())
                    .load(NetConfig.imageUrl+goods.getCover())
                    .into(goodsImageIv);

            goodsTitleTv.setText(goods.getTitle());
            // Both prices are parsed from strings first; a value that is not a number makes
            // parseDouble throw, and the bind fails.
            goodsOldPriceTv.setText("原价:￥"+StringUtil.formatPrice(Double.parseDouble(goods.getStorePrice())));
            memberPriceTv.setText("￥"+ StringUtil.formatPrice(Double.parseDouble(goods.getMemberPrice())));
            // The larger of the two counts is shown; for example, saleNum 12 and virtualSaleNum 30
            // give "已售30".
            saleNumTv.setText("已售"+Math.max(goods.getSaleNum(),goods.getVirtualSaleNum()));
            messageItemTv.setText("预计可返"+goods.getVipValue()+"积分");

            // This is replaced on every bind so that a recycled row reports the id of the goods it
            // now shows; nothing is reported while no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onClickListener(goods.getId());
                    }
                }
            });
        }
    }
}
