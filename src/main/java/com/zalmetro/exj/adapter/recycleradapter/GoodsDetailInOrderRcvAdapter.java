/*
 * Lists the goods of an order being confirmed, one row per entry of the fee info's goods list,
 * each with cover image, title and a price-times-count line. Row count and row data both call
 * feeInfo.getGoodList() each time, so position p shows entry p of the current list.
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

import com.bumptech.glide.Glide;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.FeeInfoBean;
import com.zalmetro.exj.view.RoundImageView;

/**
 * 确认订单页商品明细RecyclerView的适配器
 */

public class GoodsDetailInOrderRcvAdapter extends RecyclerView.Adapter<GoodsDetailInOrderRcvAdapter.GoodsDetaiViewHolder> {

    private FeeInfoBean feeInfo;

    public GoodsDetailInOrderRcvAdapter(FeeInfoBean feeInfo) {
        this.feeInfo = feeInfo;
    }

    @NonNull
    @Override
    public GoodsDetaiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_order_goods_detail_item, parent, false);
        return new GoodsDetaiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsDetaiViewHolder holder, int position) {

        holder.bindData(feeInfo.getGoodList().get(position));
    }

    @Override
    public int getItemCount() {
        return feeInfo.getGoodList().size();
    }

    public class GoodsDetaiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.roundImageView3)
        RoundImageView imageView;
        @BindView(R.id.textView49)
        TextView goodsDetail;
        @BindView(R.id.textView43)
        TextView goodName;

        public GoodsDetaiViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(FeeInfoBean.GoodListBean bean) {
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + bean.getCover()).into(imageView);

            goodName.setText(bean.getGoodsTitle());

            // Starting from an empty string turns whichever price getter is used into text by
            // concatenation.
            String price = "";
            // Users whose grade is 0 see the store price and all other grades see the member
            // price.
            if (ExjApplication.getInstance().getUserGrade() == 0) {
                price += bean.getStorePrice();
            } else {
                price += bean.getMemberPrice();
            }
            // A price that prints as 12.5 with a count of 3 displays as ￥12.5  x 3.
            goodsDetail.setText("￥" + price + "  x " + bean.getGoodsNumber());
        }
    }

}
