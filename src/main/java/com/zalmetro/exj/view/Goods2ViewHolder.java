/*
 * Holds one goods card and fills it from a GoodsBean. The image height is derived from the screen
 * width, Glide loads the cover, and the title and the first SKU's store and member prices are
 * shown. Clicking the card passes the goods id to the ItemClickListener. bindData2 runs the same
 * steps as bindData.
 */
package com.zalmetro.exj.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class Goods2ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_old_amount)
    TextView oldAmount;
    @BindView(R.id.goods_amount)
    TextView goodsAmount;
    @BindView(R.id.roundImageView)
    RoundImageView imageView;
    @BindView(R.id.goods_detail)
    TextView detailTv;

    public Goods2ViewHolder(View view){
        super(view);
        // Fills the annotated fields from the item view; the bind methods need them set.
        ButterKnife.bind(this, view);
    }

    public void bindData(GoodsBean goods, int position, RecyclerViewInterface.ItemClickListener itemClickListener){

        int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
        int padding = DimensionUtil.dp2px(itemView.getContext(), 95);
        // The screen width less 95dp of padding is halved below to give one column's width.
        int itemWidth = screenWidth - padding;
        itemWidth = itemWidth / 2;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Divides before multiplying, so remainders are dropped. E.g. with a 1080px screen and
        // 285px of padding: 795 / 2 = 397, 397 / 14 = 28, and 28 * 15 = 420px.
        params.height = itemWidth / 14 * 15;
        imageView.setLayoutParams(params);
        // The cover path is appended to NetConfig.imageUrl; centerCrop fills the resized bounds,
        // cropping the overflow.
        Glide.with(itemView.getContext()).load(NetConfig.imageUrl + goods.getCover()).centerCrop().into(imageView);
        goodsName.setText(goods.getTitle());
        // Both prices read SKU 0, so an empty SKU list throws IndexOutOfBoundsException.
        oldAmount.setText("原价 ￥ " + goods.getGoodsSkuVos().get(0).getStorePrice());
        goodsAmount.setText("会员价 ￥ " + goods.getGoodsSkuVos().get(0).getMemberPrice());

        // Replaced on every bind, so a recycled holder reports the goods it currently shows; a
        // null listener makes taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onClickListener(goods.getId());
                }
            }
        });
    }

    /**
     * Same steps as bindData: size the image from the screen width, load the cover, show the first
     * SKU's prices and report the id on click.
     */
    public void bindData2(GoodsBean goods, int position, RecyclerViewInterface.ItemClickListener itemClickListener){

        int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
        int padding = DimensionUtil.dp2px(itemView.getContext(), 95);
        int itemWidth = screenWidth - padding;
        itemWidth = itemWidth / 2;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = itemWidth / 14 * 15;
        imageView.setLayoutParams(params);
        Glide.with(itemView.getContext()).load(NetConfig.imageUrl + goods.getCover()).centerCrop().into(imageView);
        goodsName.setText(goods.getTitle());
        oldAmount.setText("原价 ￥ " + goods.getGoodsSkuVos().get(0).getStorePrice());
        goodsAmount.setText("会员价 ￥ " + goods.getGoodsSkuVos().get(0).getMemberPrice());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onClickListener(goods.getId());
                }
            }
        });
    }
}
