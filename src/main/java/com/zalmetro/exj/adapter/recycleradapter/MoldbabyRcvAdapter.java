/*
 * Shows a grid of goods in a RecyclerView from the caller's list of GoodsBean, held by reference.
 * Each bind sizes the cover, loads it through Glide, sets the title and a price taken from the
 * first SKU, and installs a click handler. Which price shows depends on the app's user grade at
 * bind time, so a row keeps its price until it is bound again. Taps report the goods id to the
 * listener stored in the adapter.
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
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;

import java.util.List;

/**
 *      适配器并不和业务进行耦合，不需要调用任何接口，只需要将自身的业务逻辑完成，初始化函数，传递数据
 * 进行相关业务逻辑的处理即可。
 *
 */
public class MoldbabyRcvAdapter extends RecyclerView.Adapter<MoldbabyRcvAdapter.MoldbabyViewHolder>{
    // 数据源
    private final List<GoodsBean> mDatas;

    /**
     * Looked up on the adapter at tap time, so a listener set after binding still receives clicks.
     * While it is null, taps do nothing.
     */
    private RecyclerViewInterface.ItemClickListener itemClickListener;

    public MoldbabyRcvAdapter(List<GoodsBean> data){
        this.mDatas = data;
    }

    @NonNull
    @Override
    public MoldbabyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.rcv_goods_item, parent, false);
        return new MoldbabyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoldbabyViewHolder holder, int position) {
        holder.bindData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    // 设置点击监听
    public void setItemClickListener(RecyclerViewInterface.ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public class MoldbabyViewHolder extends RecyclerView.ViewHolder{
        // 商品的图像
        @BindView(R.id.roundImageView) RoundImageView imageView;
        // 商品详情
        @BindView(R.id.goods_detail) TextView detailTv;
        // 商品的名字
        @BindView(R.id.goods_name) TextView goodsName;
        // 商品价格
        @BindView(R.id.goods_amount) TextView goodsAmount;

        // 构造方法
        public MoldbabyViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化
            ButterKnife.bind(this, itemView);
        }

        // 绑定数据 data 是一个 GoodsBean
        public void bindData(GoodsBean goods, int position){
            // imageView 的高度是 屏幕宽 - 75dp （间距处理） 后除以2，然后再取其 14/15
            int margin = DimensionUtil.dp2px(itemView.getContext(), 75);
            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            int height = (screenWidth - margin) / 2;
            // Each step uses integer math. With a 1080 px screen and a 225 px margin, (1080 - 225)
            // / 2 = 427. Then 427 / 15 = 28, and 28 * 14 = 392 px, which is below the exact 398.5
            // because the division truncates first.
            layoutParams.height = height / 15 * 14;
            imageView.setLayoutParams(layoutParams);

            // 使用Glide加载图片
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + goods.getCover()).centerCrop().into(imageView);
            goodsName.setText(goods.getTitle());

            // 仅仅设置价格，但是此goods 有多个 goodsSKU，取第一个
            String price;
            // Grade 0 shows the store price and any other grade shows the member price. Both come
            // from the first SKU, so goodsSkuVos needs at least one entry or get(0) throws.
            if(ExjApplication.getInstance().getUserGrade() == 0){
                // 0 级用户显示商家原价
                price = goods.getGoodsSkuVos().get(0).getStorePrice();
            } else {
                // 其他等级显示会员价
                price = goods.getGoodsSkuVos().get(0).getMemberPrice();
            }
            // The currency sign is added here; the SKU price strings are shown as they are after
            // it.
            goodsAmount.setText("￥ " + price);
            // 设置点击监听函数
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 把 goods id 传递给外部
                    if(itemClickListener != null){
                        // The handler is reset on every bind and captures this bind's goods, so a
                        // recycled row reports the id of the item it currently shows.
                        itemClickListener.onClickListener(goods.getId());
                    }
                }
            });
        }
    }
}
