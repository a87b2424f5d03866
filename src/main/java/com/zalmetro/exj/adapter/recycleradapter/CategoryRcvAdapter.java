/*
 * Feeds the category page list: row 0 is a search entry and each later row a square category card.
 * getItemViewType returns 0 for the first position and 1 otherwise, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands the search holder its click listener and each
 * card the category one below its position. Card clicks go to the category listener together with
 * the card's adapter position.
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
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.bean.CategoryListBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.RoundImageView;
import com.zalmetro.exj.view.SearchViewHolder;

import java.util.List;

/**
 * 分类页RecyclerView的适配器
 */

public class CategoryRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CategoryListBean> categorys;
    private RecyclerViewInterface.CategoryItemClickListener categoryItemClickListener;
    /**
     * Passed to the search row when it binds, so it needs to be set before that row is bound to
     * take effect there.
     */
    private RecyclerViewInterface.SearchViewClickListener searchViewClickListener;

    public CategoryRcvAdapter(List<CategoryListBean> categorys) {
        this.categorys = categorys;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_search_item, parent, false);
            return new SearchViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_category_item, parent, false);
            return new CategoryViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The card at adapter position 3 shows categorys.get(2); position 0 is always the search
        // row.
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bindData(position, categorys.get(position - 1));
        } else if (holder instanceof SearchViewHolder) {
            ((SearchViewHolder) holder).bindClick(searchViewClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the search entry, so an empty category list still shows the search
        // row.
        return categorys.size() + 1;
    }

    public void setCategoryItemClickListener(RecyclerViewInterface.CategoryItemClickListener categoryItemClickListener) {
        this.categoryItemClickListener = categoryItemClickListener;
    }

    public void setSearchViewClickListener(RecyclerViewInterface.SearchViewClickListener searchViewClickListener) {
        this.searchViewClickListener = searchViewClickListener;
    }

    /**
     * 分类RCV的ViewHolder
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_iten_image)
        RoundImageView roundImageView;
        @BindView(R.id.category_iten_textview)
        TextView categoryName;

        boolean isShow = false;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindData(int position, CategoryListBean category) {

            // Side length is the screen width minus twice dp2px of 21; with a 1080-pixel screen
            // and dp2px returning 63 the side is 1080 - 126 = 954, and the cast drops any
            // fraction.
            int width = (int) (SystemArgumentsUtil.getScreenWidth(itemView.getContext()) - DimensionUtil.dp2px(itemView.getContext(), 21) * 2);

            //设定itemView的高度
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Equal height and width make the card square, and the image below gets the same side.
            layoutParams.height = width;
            layoutParams.width = width;

            itemView.setLayoutParams(layoutParams);

            //设定imageView的高度
            ViewGroup.LayoutParams layoutParams1 = roundImageView.getLayoutParams();
            layoutParams1.height = width;
            layoutParams1.width = width;

            roundImageView.setLayoutParams(layoutParams1);

            //设置数据
            Glide.with(itemView.getContext()).load(NetConfig.imageUrl + category.getIconUrl()).into(roundImageView);
            categoryName.setText(category.getName());

            // The listener keeps this bind's position and category but reads
            // categoryItemClickListener at click time, so a listener set after binding still gets
            // clicks; the reported position is the adapter position, one more than the category's
            // index.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (categoryItemClickListener != null) {
                        categoryItemClickListener.onClickListener(category, position);
                    }
                }
            });
        }
    }


}
