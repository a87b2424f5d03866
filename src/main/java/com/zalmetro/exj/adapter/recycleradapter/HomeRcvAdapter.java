/*
 * Shows goods cards for the home screen in a RecyclerView. Each card has a cover image, title,
 * lease badge, original price and member price. The adapter reads the caller's list by reference
 * and hands each item, together with the current click listener, to the holder's bindData.
 * bindData sizes the image, fills the views and installs a row click handler that reports the
 * goods id to the listener.
 */
package com.zalmetro.exj.adapter.recycleradapter;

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

// 适配器并不余任何业务进行交互，只需要将数据传递过来，然后进行初始化，更新，以及展示
public class HomeRcvAdapter  extends RecyclerView.Adapter<HomeRcvAdapter.HotRecommentViewHolder>{
    // goods 的数据
    List<GoodsItemBean> mData;

    /**
     * Optional; while it is null, taps on a row do nothing. Each holder receives it as an argument
     * at bind time.
     */
    private RecyclerViewInterface.ItemClickListener itemClickListener;

    public HomeRcvAdapter(List<GoodsItemBean> data) {
        mData = data;
    }

    @NonNull
    @Override
    public HotRecommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=  LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.viewholder_new_goods,parent,false);
        return new HotRecommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotRecommentViewHolder holder, int position) {
        // 绑定数据
        holder.bindData(mData.get(position), position, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // 设置点击监听
    public void setItemClickListener(RecyclerViewInterface.ItemClickListener itemClickListener){
        // Rows already bound keep the listener they were given, because bindData captures its own
        // parameter. A new listener reaches a row only when that row is bound again.
        this.itemClickListener = itemClickListener;
    }

    public class HotRecommentViewHolder extends RecyclerView.ViewHolder{
        // 商品的图像
        @BindView(R.id.roundImageView) RoundImageView imageView;
        // 商品详情
        @BindView(R.id.goods_detail) TextView detailTv;
        // 商品的名字
        @BindView(R.id.goods_name) TextView goodsName;
        // 商品价格
        @BindView(R.id.goods_amount) TextView goodsAmount;
        // 商品旧的价格
        @BindView(R.id.goods_old_amount) TextView oldAmount;
        // 是否是租赁商品
        @BindView(R.id.iv_is_lease) ImageView isLeaseIv;

        public HotRecommentViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化
            ButterKnife.bind(this, itemView);
        }

        public void bindData(GoodsItemBean goods, int position, RecyclerViewInterface.ItemClickListener itemClickListener){
            // imageView 的高度是 屏幕宽 - 43dp （间距处理） 后除以2
            int margin = DimensionUtil.dp2px(itemView.getContext(), 43.0F);
            int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Height is half of the screen width minus the 43 dp margin, computed again on every
            // bind. For example, a 1080 px screen with a 129 px margin gives (1080 - 129) / 2 =
            // 475 px after integer division. Width is left as the layout sets it.
            int height = (screenWidth - margin) / 2;
            layoutParams.height = height;
            imageView.setLayoutParams(layoutParams);

            // 使用Glide加载图片
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + goods.getCover()).centerCrop().into(imageView);
            goodsName.setText(goods.getTitle());
            // 是否是租赁商品
            if(goods.getLease() != null) {
                // 不为 null
                isLeaseIv.setVisibility(goods.getLease() ? View.VISIBLE : View.GONE);
            } else {
                // A null lease flag hides the badge in the same way as false; only true shows it.
                isLeaseIv.setVisibility(View.GONE);
            }

            // 把原价设置一下
            oldAmount.setText("￥ " + goods.getStorePrice());
            // 设置会员价格
            goodsAmount.setText(goods.getMemberPrice());

            // 设置点击监听函数
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 把 goods id 传递给外部
                    if(itemClickListener != null){
                        // The click handler is replaced on every bind and closes over this bind's
                        // goods, so a recycled holder reports the id of the item it shows now.
                        itemClickListener.onClickListener(goods.getId());
                    }
                }
            });
        }



    }
}
