/*
 * Shows a list of sweet goods, each row with a cover image, a title, a price after deducting a
 * peak value, and that peak value as a whole number. onBindViewHolder passes the list entry at the
 * position, together with the current listener, to the holder's bindData. bindData sizes the
 * image, loads it with Glide, fills the texts and sets a click handler. The peak value deducted is
 * the member one when a user is logged in with a grade above zero, and the normal one otherwise.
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
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.sweet.SweetGoodsBean;
import com.zalmetro.exj.utils.BigDecimalUtil;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

import java.util.List;

public class SweetAdapter extends RecyclerView.Adapter<SweetAdapter.SweetViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so changes to it only show after the matching
     * RecyclerView notify call.
     */
    List<SweetGoodsBean> sweetGoodsBeans;
    /**
     * May stay null, and clicks are then ignored. The value is passed in at bind time, so a
     * listener set later reaches only rows bound after that.
     */
    private RecyclerViewInterface.SweetGoodsListener sweetGoodsListener;

    public SweetAdapter(List<SweetGoodsBean> sweetGoodsBeans) {
        this.sweetGoodsBeans = sweetGoodsBeans;
    }

    @NonNull
    @Override
    public SweetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_sweet, null);
        return new SweetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SweetViewHolder holder, int position) {
        SweetGoodsBean sweetGoodsBean = sweetGoodsBeans.get(position);
        holder.bindData(sweetGoodsBean, position, sweetGoodsListener);
    }

    @Override
    public int getItemCount() {
        return sweetGoodsBeans.size();
    }

    public void setSweetGoodsListener(RecyclerViewInterface.SweetGoodsListener sweetGoodsListener) {
        this.sweetGoodsListener = sweetGoodsListener;
    }

    public class SweetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        RoundImageView goodsImageIv;
        @BindView(R.id.goods_name)
        TextView goodsNameTv;
        @BindView(R.id.goods_price)
        TextView goodsPriceTv;
        @BindView(R.id.goods_sweet)
        TextView goodsSweetTv;

        public SweetViewHolder(@NonNull View itemView) {
            super(itemView);
           ButterKnife.bind(this, itemView);
        }

        public void bindData(SweetGoodsBean sweetGoodsBean, int position, RecyclerViewInterface.SweetGoodsListener sweetGoodsListener) {
            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
            // The height is half the width left after a 43dp margin. For example, on a 1080px
            // screen where dp2px returns 129, (1080 - 129) / 2 gives 475 with integer division.
            // Only the height is changed.
            int imageSize = (screenWidth - DimensionUtil.dp2px(itemView.getContext(), 43)) / 2;
            ViewGroup.LayoutParams layoutParams = goodsImageIv.getLayoutParams();
            layoutParams.height = imageSize;
            goodsImageIv.setLayoutParams(layoutParams);
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + sweetGoodsBean.getCover()).into(goodsImageIv);
            goodsNameTv.setText(sweetGoodsBean.getGoodsTitle());
            // parseDouble throws on a null or non-numeric string. The same holds for both peak
            // value strings parsed below.
            double goodsPrice = Double.parseDouble(sweetGoodsBean.getStorePrice());
            double goodsPeakValue;

            if (ExjApplication.getInstance().getUserInfoBean()!=null && ExjApplication.getInstance().getUserGrade()>0) {
                goodsPeakValue = Double.parseDouble(sweetGoodsBean.getMemberPeakValue());
            } else {
                goodsPeakValue = Double.parseDouble(sweetGoodsBean.getPeakValue()    );
            }

            double subPrice = BigDecimalUtil.sub(goodsPrice, goodsPeakValue);

            // The value from BigDecimalUtil.sub is appended after the yuan sign in Double's
            // default string form, so no fixed number of decimals is kept.
            goodsPriceTv.setText("￥"+subPrice);

            // The cast drops any fraction, so a peak value of 20.7 is shown as 20.
            goodsSweetTv.setText((int)goodsPeakValue+"甜蜜值");


            // A new listener is set on every bind, so a recycled row reports the goods it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sweetGoodsListener!=null) {
                        sweetGoodsListener.onSweetGoodsClick(sweetGoodsBean);
                    }
                }
            });
        }
    }
}
