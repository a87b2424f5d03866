/*
 * A RecyclerView row that shows one category goods item. The constructor binds the child views
 * through ButterKnife. bindData sizes the image for a two-column grid, loads the cover with Glide,
 * and fills the title, category and the first SKU's prices. Tapping the row opens
 * GoodsDetailActivity with the item's id.
 */
package com.zalmetro.exj.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.activity.GoodsDetailActivity;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.CategoryGoodsBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;

public class GoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.roundImageView)
    RoundImageView imageView;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_detail)
    TextView goodsDetail;
    @BindView(R.id.goods_amount)
    TextView goodsAmount;
    @BindView(R.id.goods_old_amount)
    TextView oldAmount;

    public GoodsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindData(CategoryGoodsBean.CategoryGoods categoryGoods, int position, RecyclerViewInterface.ItemClickListener listener) {
        // 55dp of total horizontal spacing is taken off the screen width before it is split into
        // two columns.
        int padding = DimensionUtil.dp2px(itemView.getContext(), 55.0F);
        int screenWidth = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
        // The height below is half the remaining width scaled by 185/160. For example, a 1080px
        // screen with 165px padding gives 457.5 per column, then 528.98, which is cast down to
        // 528.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // two columns, image keeps a 160:185 aspect ratio
        layoutParams.height = (int) (((screenWidth - padding) / 2.0) / 160 * 185);
        imageView.setLayoutParams(layoutParams);
        // The full URL is NetConfig.imageUrl followed by the cover path; centerCrop fills the
        // resized box without distortion.
        Glide.with(itemView.getContext())
                .load(NetConfig.imageUrl + categoryGoods.getCover())
                .centerCrop()
                .into(imageView);
        goodsName.setText(categoryGoods.getTitle());
        goodsDetail.setText(categoryGoods.getCategoryName());
        // Requires at least one SKU; an empty goodsSkuVos list throws IndexOutOfBoundsException.
        // The store price is labelled as the original price.
        oldAmount.setText("原价 ￥ " + categoryGoods.getGoodsSkuVos().get(0).getStorePrice());
        goodsAmount.setText("会员价 ￥ " + categoryGoods.getGoodsSkuVos().get(0).getMemberPrice());
        // A recycled holder gets a fresh listener on each bind, so a tap always opens the item
        // bound most recently.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(itemView.getContext(), GoodsDetailActivity.class);
                // The item id is passed under the extra key "goodsId".
                intent.putExtra("goodsId", categoryGoods.getId());
                itemView.getContext().startActivity(intent);
            }
        });
    }
}
