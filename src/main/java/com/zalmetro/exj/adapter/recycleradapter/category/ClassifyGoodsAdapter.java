/*
 * Shows goods items as cards with a cover image, title, subtitle, store and member price, sales
 * count and an optional lease badge. Each holder inflates one row layout. onBindViewHolder hands
 * the item at that position to the holder's bindData, which sizes the image, loads it with Glide
 * and fills the texts. A tap on a card passes the item's id to the listener given to
 * setOnItemClickListener. The listener is read only at click time, so it can be set before or
 * after binding.
 */
package com.zalmetro.exj.adapter.recycleradapter.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

import java.util.List;

public class ClassifyGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every getItemCount and bind, so it must be non-null before the RecyclerView first
     * asks for a count.
     */
    List<GoodsItemBean> mDatas;
    /**
     * Null until setOnItemClickListener is called; taps on a card are ignored while it is null.
     */
    private RecyclerViewInterface.ItemClickListener onItemClickListener;

    public ClassifyGoodsAdapter(List<GoodsItemBean> goodsItemBeans) {
        this.mDatas = goodsItemBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_new_goods, parent, false);
        return new ClassifyGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds ClassifyGoodsViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof ClassifyGoodsViewHolder){
            ClassifyGoodsViewHolder goodsViewHolder = (ClassifyGoodsViewHolder) holder;
            goodsViewHolder.bindData(mDatas.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(RecyclerViewInterface.ItemClickListener itemClickListener){
        onItemClickListener=itemClickListener;
    }

    public class ClassifyGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roundImageView)
        RoundImageView imageView;
        @BindView(R.id.goods_detail)
        TextView detailTv;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_amount)
        TextView goodsAmount;
        @BindView(R.id.goods_old_amount)
        TextView oldAmount;
        @BindView(R.id.tv_sale_num)
        TextView saleNumTv;
        @BindView(R.id.iv_is_lease)
        ImageView isLeaseIv;

        public ClassifyGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GoodsItemBean listBean, int position) {
            // The image width is half of the screen width less 43dp, using integer division. For
            // example, a 1080px screen with 43dp = 129px gives (1080 - 129) / 2 = 475.
            int dp43= DimensionUtil.dp2px(itemView.getContext(),43);
            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
            //每个图片的宽度
            int itemWidth = (screenWidth-dp43)/2;
            //适配图片宽高比为1:1
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Only the height is changed here, and it is set on every bind because recycled
            // holders reuse the same params.
            layoutParams.height=itemWidth;
            imageView.setLayoutParams(layoutParams);
            // The cover path is appended to the image base URL. centerCrop fills the resized view
            // and crops any overflow.
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + listBean.getCover()).centerCrop().into(imageView);
            goodsName.setText(listBean.getTitle());
            detailTv.setText(listBean.getSubTitle());
            // getLease can be null, and unboxing null would throw, so null is treated the same as
            // false.
            if (listBean.getLease()!=null) {
                // Visibility is set on every path so a recycled card never keeps the badge from an
                // earlier item.
                isLeaseIv.setVisibility(listBean.getLease()?View.VISIBLE:View.GONE);
            } else {
                isLeaseIv.setVisibility(View.GONE);
            }
            // The store price gets a currency prefix, while the member price is shown exactly as
            // returned.
            oldAmount.setText("￥ " + listBean.getStorePrice());
            goodsAmount.setText(listBean.getMemberPrice());
            // The shown count is real plus virtual sales: 12 sold and 300 virtual shows 已售312.
            int saleNum = listBean.getSaleNum() + listBean.getVirtualSaleNum();
            saleNumTv.setText("已售" + saleNum);
            // A new listener replaces the old one on each bind, so a recycled card reports the id
            // of the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null) {
                        onItemClickListener.onClickListener(listBean.getId());
                    }
                }
            });
        }
    }
}
