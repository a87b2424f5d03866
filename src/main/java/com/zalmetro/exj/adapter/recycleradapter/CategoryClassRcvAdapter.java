/*
 * Feeds the second-level category list: row 0 is an image carousel, row 1 a strip of category
 * tabs, and every later row one goods item. getItemViewType maps positions to view types 0, 1 and
 * 2, onCreateViewHolder inflates the matching layout, and onBindViewHolder picks the data by
 * holder class, offsetting goods by two. onAttachedToRecyclerView makes the first two rows span a
 * two-column grid. The three lists are kept as the references passed in.
 */
package com.zalmetro.exj.adapter.recycleradapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.adapter.banneradapter.CategoryClassBannerAdapter;
import com.zalmetro.exj.network.bean.CategoryGoodsBean;
import com.zalmetro.exj.network.bean.CategoryListBean;
import com.zalmetro.exj.utils.SystemArgumentsUtil;
import com.zalmetro.exj.view.GoodsViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.List;

/**
 * 分类页二级页面RecyclerView的适配器
 * 用于展示轮播、TabLayout、商品
 */

public class CategoryClassRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Goods rows start at adapter position 2, so adapter position p shows goods.get(p - 2).
     */
    private List<CategoryGoodsBean.CategoryGoods> goods;
    private int selectedPosition;
    /**
     * Passed to each goods row when it binds, so setting it later only reaches rows bound
     * afterwards.
     */
    private RecyclerViewInterface.ItemClickListener itemClickListener;
    /**
     * Read inside the tab listener at selection time, so it may be set after the tab row has
     * bound.
     */
    private RecyclerViewInterface.TablayoutClickListener tablayoutClickListener;
    private List<String> bannerUrls;
    private List<CategoryListBean> categoryBean;

    public CategoryClassRcvAdapter(List<String> bannerUrls, List<CategoryListBean> categoryBean, List<CategoryGoodsBean.CategoryGoods> goods) {
        this.bannerUrls = bannerUrls;
        this.categoryBean = categoryBean;
        this.goods = goods;
        selectedPosition = 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // View types come from getItemViewType; any type other than 0 or 1 gets a goods row.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.category_class_rcv_banner, parent, false);
            return new CategoryClassBannerViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.category_class_rcv_tablayout_item, parent, false);
            return new CategoryClassTablayoutViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.rcv_goods_item, parent, false);
            return new GoodsViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch goes by holder class; a goods holder at position 5 shows goods.get(3) and still
        // receives the adapter position 5.
        if (holder instanceof CategoryClassBannerViewHolder) {
            ((CategoryClassBannerViewHolder) holder).bindData(bannerUrls);
        } else if (holder instanceof CategoryClassTablayoutViewHolder) {
            ((CategoryClassTablayoutViewHolder) holder).bindData(categoryBean);
        } else {
            ((GoodsViewHolder) holder).bindData(goods.get(position - 2), position, itemClickListener);
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        // The banner and tab rows are always present, so an empty goods list still yields 2 rows
        // and 10 goods yield 12.
        return goods.size() + 2;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The layout manager is read once at attach time, so a GridLayoutManager set after the
        // adapter is attached gets no span lookup.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows 0 and 1 take 2 spans and each goods row 1, which on a two-span grid
                    // puts the banner and tabs at full width and goods two per line.
                    if (position == 0 || position == 1) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    public void setItemClickListener(RecyclerViewInterface.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTablayoutClickListener(RecyclerViewInterface.TablayoutClickListener tablayoutClickListener) {
        this.tablayoutClickListener = tablayoutClickListener;
    }

    class CategoryClassBannerViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.category_calss_rcv_banner)
        Banner mbanner;
        @BindView(R.id.category_calss_rcv_banner_indicator)
        RoundLinesIndicator indicator;

        public CategoryClassBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sizes the carousel to the full screen width with height in the ratio 375:220, then gives
         * it a fresh adapter over urls on each bind.
         */
        public void bindData(List<String> urls) {
            //获取屏幕宽度
            int width = SystemArgumentsUtil.getScreenWidth(itemView.getContext());
            //获取轮播实际宽度和高度
            ViewGroup.LayoutParams layoutParams = mbanner.getLayoutParams();
            layoutParams.width = width;
            // For a 1080-pixel screen the height is 1080 / 375 * 220 = 633.6, truncated to 633.
            layoutParams.height = (int) (width / 375.00 * 220.00);
            //设置轮播的大小
            mbanner.setLayoutParams(layoutParams);
            //为轮播设置适配器
            mbanner.setAdapter(new CategoryClassBannerAdapter(urls));
        }
    }


    class CategoryClassTablayoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_item_tablayout)
        TabLayout tabLayout;

        public CategoryClassTablayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(List<CategoryListBean> categoryBean) {

            // Old tabs are dropped first so rebinding the row does not append a second set.
            tabLayout.removeAllTabs();
            for (int i = 0; i < categoryBean.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab().setText(categoryBean.get(i).getName());
                // Each tab is selected or not by its bean's isSelected flag, so the data decides
                // which tab starts highlighted.
                tabLayout.addTab(tab, categoryBean.get(i).isSelected());
                //整行只挂一个监听，重复绑定也不累加
                tabLayout.clearOnTabSelectedListeners();
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The tab index matches its bean's index in categoryBean, because tabs are
                        // added in list order after removeAllTabs.
                        int position = tab.getPosition();
                        Log.e("CategoryClassTablayout", "onTabSelected: tab====" + position);
                        // With no listener registered the selection is only logged.
                        if (tablayoutClickListener != null) {
                            tablayoutClickListener.onClickListener(position);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
        }
    }

}
