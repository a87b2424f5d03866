/*
 * Shows cart goods as rows with a selection toggle, cover, title, quantity, spec text, price and
 * an optional status label. onBindViewHolder hands each list entry to the holder's bindData.
 * bindData fills the views from the entry's sku when one exists, and otherwise marks the row as
 * invalid with a zero price. Tapping the toggle flips the entry's own select flag and then calls
 * OnCartGoodsSelectListener, so the list's entries hold the selection state the notified code can
 * read.
 */
package com.zalmetro.exj.adapter.recycleradapter.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.cart.CartGoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.SkuParamBean;
import com.zalmetro.exj.view.RoundImageView;

import java.util.List;

public class CartGoodsItemAdapter extends RecyclerView.Adapter<CartGoodsItemAdapter.CartGoodsViewHolder> {

    /**
     * This is the caller's list itself. Selection changes are written straight into its entries.
     */
    List<CartGoodsBean> mData;
    private OnCartGoodsSelectListener onCartGoodsSelectListener;

    public CartGoodsItemAdapter(List<CartGoodsBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public CartGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row's layout params from the XML.
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_cart_goods_item_goods_item, parent, false);
        return new CartGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CartGoodsViewHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CartGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_is_goods_select)
        ImageView isGoodsSelectIv;
        @BindView(R.id.riv_goods_cover)
        RoundImageView goodsCoverRiv;
        @BindView(R.id.tv_goods_title)
        TextView goodsTitleTv;
        @BindView(R.id.tv_goods_sku)
        TextView goodsSkuNameTv;
        @BindView(R.id.tv_goods_price)
        TextView goodsPriceTv;
        @BindView(R.id.tv_goods_status)
        TextView goodsStatusTv;
        @BindView(R.id.btn_goods_num)
        TextView goodsNumBtn;

        /**
         * Mirrors the bound entry's select flag. It is reloaded on each bind, so a recycled holder
         * does not carry the previous row's state.
         */
        private boolean select;


        public CartGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CartGoodsBean cartGoodsBean, int position) {

            // This is an assignment, not a comparison: it stores the entry's flag in select and
            // branches on it.
            if (select=cartGoodsBean.isSelect()){
                isGoodsSelectIv.setImageResource(R.drawable.vector_btn_cart_is_selected);
            } else {
                isGoodsSelectIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
            }

            goodsTitleTv.setText(cartGoodsBean.getGoodsTitle());
            goodsNumBtn.setText("x"+cartGoodsBean.getGoodsNum());
            if (cartGoodsBean.getSku()!=null){

                Glide.with(itemView.getContext()).load(NetConfig.imageUrl + cartGoodsBean.getSku().getCover()).into(goodsCoverRiv);
                StringBuilder stringBuilder = new StringBuilder();
                // A null or blank paramData shows the fixed standard label instead of being
                // parsed.
                if (cartGoodsBean.getSku().getParamData() == null || cartGoodsBean.getSku().getParamData().trim().isEmpty()) {
                    stringBuilder.append("标准");
                } else {
                    // paramData is parsed as a JSON array, and each element appends s, a colon, a
                    // and a slash. For example, two elements give s1:a1/s2:a2/.
                    List<SkuParamBean> skuParamBeanList = JSON.parseArray(cartGoodsBean.getSku().getParamData(), SkuParamBean.class);
                    for (SkuParamBean skuParamBean : skuParamBeanList) {
                        stringBuilder.append(skuParamBean.getS());
                        stringBuilder.append(":");
                        stringBuilder.append(skuParamBean.getA());
                        stringBuilder.append("/");
                    }

                }
                goodsSkuNameTv.setText(stringBuilder.toString());
                goodsSkuNameTv.setVisibility(View.VISIBLE);

                // The member price is used for any grade above zero. Both prices are shown as the
                // sku's strings with no reformatting.
                if (ExjApplication.getInstance().getUserGrade()>0) {
                    goodsPriceTv.setText(cartGoodsBean.getSku().getMemberPrice());
                } else {
                    goodsPriceTv.setText(cartGoodsBean.getSku().getStorePrice());
                }

                // The label starts hidden, and each later check overwrites it, so the last true
                // condition wins. Deleted beats off-sale, and off-sale beats out of stock. For
                // example, an off-sale item with zero inventory shows the off-sale text.
                goodsStatusTv.setVisibility(View.GONE);

                if (cartGoodsBean.getSku().getInventory()<=0){
                    goodsStatusTv.setVisibility(View.VISIBLE);
                    goodsStatusTv.setText("暂时无货");
                }

                if (!cartGoodsBean.isSale()){
                    goodsStatusTv.setVisibility(View.VISIBLE);
                    goodsStatusTv.setText("商品已下架");
                }

                if (cartGoodsBean.isDel()){
                    goodsStatusTv.setVisibility(View.VISIBLE);
                    goodsStatusTv.setText("商品已失效");
                }
            } else {
                Glide.with(itemView.getContext()).load(NetConfig.imageUrl + cartGoodsBean.getCover()).into(goodsCoverRiv);
                goodsSkuNameTv.setVisibility(View.GONE);
                goodsStatusTv.setVisibility(View.VISIBLE);
                goodsStatusTv.setText("商品已失效");
                goodsPriceTv.setText("0.00");
            }
            // The listener is recreated on each bind, so it closes over the entry now shown in
            // this row.
            isGoodsSelectIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select = !select;
                    cartGoodsBean.setSelect(select);
                    if (select){
                        isGoodsSelectIv.setImageResource(R.drawable.vector_btn_cart_is_selected);
                    } else {
                        isGoodsSelectIv.setImageResource(R.drawable.vector_btn_cart_non_selected);
                    }
                    // setOnCartGoodsSelectListener must have been called before any toggle tap,
                    // because the listener is invoked without a null check.
                    onCartGoodsSelectListener.onCartGoodsSelected();
                }
            });
        }
    }

    /**
     * Called after a toggle has already updated the entry's select flag and icon. It carries no
     * arguments, so receivers read the state from the list.
     */
    public interface OnCartGoodsSelectListener{
        void onCartGoodsSelected();
    }

    /**
     * Holders read this field at tap time, so a new listener takes effect for all rows without
     * rebinding.
     */
    public void setOnCartGoodsSelectListener(OnCartGoodsSelectListener onCartGoodsSelectListener){
        this.onCartGoodsSelectListener = onCartGoodsSelectListener;
    }
}
