/*
 * Lists the goods of a store order as RecyclerView rows inflated from
 * viewholder_goods_in_store_orderlist, one per OrderGoodsItemBean in the list given to the
 * constructor. Creating a GoodsViewHolder sizes its cover once. Each bind then loads the cover
 * from NetConfig.imageUrl plus the item's cover path, sets the title, spec text, price and count,
 * and attaches a click handler that passes the goods id to the listener. That listener field is
 * read when the row is tapped, so it may be set or replaced after rows are already bound.
 */
package com.zalmetro.exj.adapter.recycleradapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.goods.SkuParamBean;
import com.zalmetro.exj.network.bean.newbean.order.OrderGoodsItemBean;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

import java.util.List;

public class GoodsInStoreOrderListAdapter extends RecyclerView.Adapter<GoodsInStoreOrderListAdapter.GoodsViewHolder>{

    /**
     * This is the caller's list itself, not a copy; changes to it need a notify call on this
     * adapter before the rows reflect them.
     */
    private final List<OrderGoodsItemBean> mData;
    private RecyclerViewInterface.ItemClickListener itemClickListener;

    public GoodsInStoreOrderListAdapter(List<OrderGoodsItemBean> data){
        this.mData = data;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_goods_in_store_orderlist,parent,false);
        return new GoodsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.bindData(mData.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.goods_cover)
        RoundImageView goodsCover;
        @BindView(R.id.goods_name) TextView goodsName;
        @BindView(R.id.category_name) TextView categoryName;
        @BindView(R.id.goods_price) TextView goodsPrice;
        @BindView(R.id.goods_num) TextView goodsNum;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
            // The cover side is 24% of the screen width cast to int: a 720 px screen gives 172.8,
            // so both sides become 172.
            double width = screenWidth*0.24;
            ViewGroup.LayoutParams params = goodsCover.getLayoutParams();
            params.width = (int) width;
            params.height = (int) width;
            goodsCover.setLayoutParams(params);
        }

        public void bindData(OrderGoodsItemBean goods,int position){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener!=null){
                        itemClickListener.onClickListener(goods.getGoodsId());
                    }
                }
            });
            Glide.with(itemView.getContext())
                    .load(NetConfig.imageUrl+goods.getCover())
                    .into(goodsCover);
            goodsName.setText(goods.getTitle());
            // goodsParam
            if(goods.getParamData() == null || goods.getParamData().trim().isEmpty()){
                // A null or whitespace-only paramData shows the fixed default spec label without
                // parsing.
                categoryName.setText("标准规格");
            }else{
                // Each SkuParamBean adds s, a colon, a and a slash, so [{s:Size,a:M}] shows
                // Size:M/; an empty JSON array leaves the label blank.
                List<SkuParamBean> param = JSON.parseArray(goods.getParamData(),SkuParamBean.class);
                StringBuilder s = new StringBuilder();
                for(SkuParamBean p:param){
                    s.append(p.getS()).append(":").append(p.getA()).append("/");
                }
                categoryName.setText(s.toString());
            }

            goodsPrice.setText(goods.getPrice());
            // The count appears after an x and a space, so 2 shows as x 2.
            goodsNum.setText("x "+goods.getGoodsNum());
        }
    }

    public void setItemClickListener(RecyclerViewInterface.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
