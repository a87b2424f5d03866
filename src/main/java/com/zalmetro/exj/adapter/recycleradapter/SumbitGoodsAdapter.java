/*
 * Shows a list of goods items, one row per item, each with its image, title, spec text, price and
 * quantity. The adapter hands each item, together with the shared type flag, to
 * GoodsViewHolder.bindData. That method shows deposit and daily rent when type is 2 and a single
 * price otherwise. The holder sizes its image once when created, so every row uses the same
 * square.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.feeinfov2.GoodListItem;
import com.zalmetro.exj.network.bean.newbean.goods.SkuParamBean;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

import java.util.List;

public class SumbitGoodsAdapter extends RecyclerView.Adapter<SumbitGoodsAdapter.GoodsViewHolder> {
    private final List<GoodListItem> mData;
    /**
     * Same value for every row; bindData compares it against 2.
     */
    private int type;

    public SumbitGoodsAdapter(List<GoodListItem> goodList,int type) {
        mData = goodList;
        this.type = type;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.bindData(mData.get(position),type);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_image)
        RoundImageView goodsImageRiv;
        @BindView(R.id.goods_name)
        TextView goodsNameTv;
        @BindView(R.id.goods_price)
        TextView goodsPriceTv;
        @BindView(R.id.goods_num)
        TextView goodsNumTv;
        @BindView(R.id.tv_sku_name)
        TextView skuNameTv;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The image side is 24% of the screen width, truncated to whole pixels. For example,
            // 1080 px gives 259.2, so both width and height become 259 px.
            double width = SystemArgumentsUtil.getScreenWidth(view.getContext()) * 0.24;
            ViewGroup.LayoutParams layoutParams = goodsImageRiv.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) width;
            goodsImageRiv.setLayoutParams(layoutParams);
        }

        public void bindData(GoodListItem goodListItem,int type) {
            // The full image address is NetConfig.imageUrl followed directly by the cover value,
            // with no separator added here.
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + goodListItem.getCover()).into(goodsImageRiv);
            goodsNameTv.setText(goodListItem.getGoodsTitle());
            String paramData = goodListItem.getParamData();
            // A null, empty or whitespace-only paramData falls back to the fixed standard-spec
            // label instead of being parsed.
            if (paramData == null || paramData.trim().isEmpty()){
                skuNameTv.setText("标准规格");
            }else {
                // Otherwise paramData must be a JSON array of SkuParamBean. Each entry adds getS,
                // a colon, getA and a slash, so two entries give "s1:a1/s2:a2/" with the trailing
                // slash kept, and an empty array gives an empty label.
                List<SkuParamBean> skuParamBeans = JSON.parseArray(paramData,SkuParamBean.class);
                StringBuilder stringBuilder = new StringBuilder();
                for (SkuParamBean paramBean : skuParamBeans) {
                    stringBuilder.append(paramBean.getS()+":"+paramBean.getA()+"/");
                }
                skuNameTv.setText(stringBuilder.toString());
            }
            // Type 2 uses two smaller grey lines, deposit first and then daily rent.
            if (type == 2){
                goodsPriceTv.setMaxLines(2);
                goodsPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                goodsPriceTv.setTextColor(Color.parseColor("#CCCCCC"));
                goodsPriceTv.setText("保证金："+goodListItem.getLeaseDeposit()+"\n租金："+goodListItem.getLeasePrice()+"元/天");
            }else {
                // 根据是否原价购买展示不同价格
                if (goodListItem.isOriginalBuy())
                    goodsPriceTv.setText(Html.fromHtml("<font><small>￥</small></font>" + goodListItem.getStorePrice()));
                else
                    goodsPriceTv.setText(Html.fromHtml("<font><small>￥</small></font>" + goodListItem.getMemberPrice()));
            }


            // Quantity is shown as x followed by the number, for example x3.
            goodsNumTv.setText("x" + goodListItem.getGoodsNumber());
        }
    }
}
