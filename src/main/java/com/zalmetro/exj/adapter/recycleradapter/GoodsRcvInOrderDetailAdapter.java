/*
 * Shows the goods lines of one order in a RecyclerView, one row per DetailGoodsItemBean. Each row
 * gets a cover image, title, spec text, price and quantity. The adapter indexes the list passed to
 * its constructor directly, so the row count and contents follow that list, and the caller must
 * notify the adapter when it changes. The holder binds its views through ButterKnife in its
 * constructor and sizes the cover once; bindData then fills the views each time RecyclerView
 * reuses the holder.
 */
package com.zalmetro.exj.adapter.recycleradapter;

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
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.goods.SkuParamBean;
import com.zalmetro.exj.network.bean.newbean.order.DetailGoodsItemBean;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

import java.util.List;

public class GoodsRcvInOrderDetailAdapter extends RecyclerView.Adapter<GoodsRcvInOrderDetailAdapter.GoodsViewHolder> {
    // goods 数据
    private final List<DetailGoodsItemBean> mData;


    /**
     * Keeps the caller's list by reference with no copy, so later edits to that list show up on
     * the next bind.
     */
    public GoodsRcvInOrderDetailAdapter(List<DetailGoodsItemBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.viewholder_goods_in_order, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        // position indexes mData directly, so it has to stay below getItemCount, which is
        // mData.size().
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        // 商品封面
        @BindView(R.id.goods_cover)
        RoundImageView goodsCover;
        // 商品标题
        @BindView(R.id.goods_name)
        TextView goodsTitle;
        // 商品规格
        @BindView(R.id.tv_goods_sku)
        TextView goodsSkuTv;
        // 商品价格
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        // 商品数量
        @BindView(R.id.goods_num)
        TextView goodsNum;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化
            ButterKnife.bind(this, itemView);
            // goods cover 的大小设置
            double width = SystemArgumentsUtil.getScreenWidth(itemView.getContext()) * 0.24;
            // The cover is a square 24% of the screen width, set once per holder because every row
            // uses the same size. For example, a 1080 px wide screen gives 259.2, which the int
            // cast truncates to 259 px for both width and height.
            ViewGroup.LayoutParams layoutParams = goodsCover.getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = (int) width;
            goodsCover.setLayoutParams(layoutParams);
        }

        /**
         * Sets every view on each bind, so a reused holder shows nothing left over from its
         * previous item.
         */
        public void bindData(DetailGoodsItemBean item, int pos) {
            // 加载图像
            Glide.with(itemView.getContext())
                    .load(NetConfig.imageUrl + item.getCover())
                    .into(goodsCover);

            // 设置规格
            String paramData = item.getParamData();
            // A null, empty or whitespace-only paramData shows the fixed default label. Any other
            // value is parsed as a JSON array of SkuParamBean.
            if (paramData == null || paramData.trim().isEmpty()) {
                // 规格参数 为 null
                goodsSkuTv.setText("标准规格");
            } else {
                // 将规格参数转换为字符串
                List<SkuParamBean> skuParams = JSON.parseArray(paramData, SkuParamBean.class);
                StringBuilder stringBuilder = new StringBuilder();
                // Each parameter appends getS, a colon, getA and a slash. Two parameters therefore
                // give text of the form s1:a1/s2:a2/, with a slash after the last one as well.
                for (SkuParamBean sku : skuParams) {
                    stringBuilder.append(sku.getS() + ":" + sku.getA() + "/");
                }
                goodsSkuTv.setText(stringBuilder.toString());
            }

            // 设置goods title
            goodsTitle.setText(item.getGoodsTitle());

            // 设置价格
            goodsPrice.setText(item.getPrice());

            // 设置数目
            goodsNum.setText(" x " + item.getGoodsNumber());

        }
    }

}
