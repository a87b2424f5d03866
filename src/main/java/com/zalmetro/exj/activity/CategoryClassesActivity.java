/*
 * Shows goods for one category passed in as a serialized "categoryBean" extra. Its child
 * categories become tabs and menu entries, its comma-separated banner string becomes banner URLs,
 * and goods for the selected child load page by page into a two-column grid. getCategoryGoods is
 * the single loading path: tab selection, refresh and load-more set selectedPosition and pageIndex
 * first, then call it. The lists given to the adapter are changed in place and followed by
 * notifyDataSetChanged. The tab strip stays hidden while the first grid item is visible.
 */
package com.zalmetro.exj.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.adapter.recycleradapter.CategoryClassRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.CategoryGoodsBean;
import com.zalmetro.exj.network.bean.CategoryListBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类进入显示分类对应页面
 */
public class CategoryClassesActivity extends BaseActivity {

    @BindView(R.id.category_item_tablayout)
    TabLayout itemTablayou;
    @BindView(R.id.category_item_rcv)
    RecyclerView itemRcv;
    @BindView(R.id.category_sr)
    SmartRefreshLayout categorySr;

    private CategoryListBean categoryBean;
    private List<CategoryListBean> categoryListBean;
    private CategoryClassRcvAdapter adapter;
    private List<String> bannerUrls;
    private List<CategoryGoodsBean.CategoryGoods> goods;
    /**
     * Index into categoryBean's child list, used both for the request id and for the highlighted
     * menu entry.
     */
    private int selectedPosition = 0;
    /**
     * Page 1 replaces the goods list; any higher page appends to it.
     */
    private int pageIndex = 1, pageSize = 20;

    @Override
    public int bindLayout() {
        return R.layout.activity_category_classes;
    }

    @Override
    public void initView(View view) {
        //传值获值
        categoryBean = (CategoryListBean) getIntent().getSerializableExtra("categoryBean");
        categoryListBean = new ArrayList<>();
        categoryListBean.clear();
        // The extra must hold a CategoryListBean whose child list has at least one entry, since
        // getCategoryGoods reads child selectedPosition, which starts at 0; the first child is
        // highlighted to match.
        for (int i = 0; i < categoryBean.getChildList().size(); i++) {
            CategoryListBean bean = categoryBean.getChildList().get(i);
            if (i == 0) {
                bean.setSelected(true);
            }
            categoryListBean.add(bean);
        }

        //适配banner数据
        bannerUrls = new ArrayList<>();
        bannerUrls.clear();
        // A banner of "a,b" yields two URLs; getBanner must not return null.
        for (String url : categoryBean.getBanner().split(",")) {
            bannerUrls.add(url);
        }

        //适配tablayout数据
        for (CategoryListBean bean : categoryBean.getChildList()) {
            // Tabs follow the child list order, so a tab position equals the child index stored in
            // selectedPosition.
            itemTablayou.addTab(itemTablayou.newTab().setText(bean.getName()));
        }
        //hide tablayout
        itemTablayou.setVisibility(View.GONE);

        // Loads page 1 of the first child.
        getCategoryGoods();

        //设置刷新和加载更多
        categorySr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page of the same child; because pageIndex is above 1 the
                // result is appended.
                pageIndex++;
                getCategoryGoods();
                categorySr.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response clear goods before adding.
                pageIndex = 1;
                getCategoryGoods();
                categorySr.finishRefresh();
            }
        });

        goods = new ArrayList<>();
        // Two columns, vertical, despite the variable name.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        itemRcv.setLayoutManager(linearLayoutManager);

        // Spacings are given in dp and converted to pixels for the screen density.
        int top_item_decoration = DimensionUtil.dp2px(this, 21f);
        int middle_decoration = DimensionUtil.dp2px(this, 13f);
        int bottom_decoration = DimensionUtil.dp2px(this, 10f);

        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_item_decoration", top_item_decoration);
        // The bottom, left and right item spacings reuse the 21dp value;
        // RecyclerViewSpacesItemDecoration reads these keys and is told the grid has 2 columns.
        decorationMap.put("bottom_item_decoration", top_item_decoration);
        decorationMap.put("bottom_decoration", bottom_decoration);
        decorationMap.put("middle_decoration", middle_decoration);
        decorationMap.put("left_decoration", top_item_decoration);
        decorationMap.put("right_decoration", top_item_decoration);

        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(decorationMap, 2);
        itemRcv.addItemDecoration(decoration);

        // The adapter receives these same list objects, so the later clear and add calls on them,
        // followed by notifyDataSetChanged, update the grid.
        adapter = new CategoryClassRcvAdapter(bannerUrls, categoryListBean, goods);
        // A click in the adapter's menu selects the hidden tab at the same position, which
        // triggers onTabSelected below and loads that child's goods.
        adapter.setTablayoutClickListener(new RecyclerViewInterface.TablayoutClickListener() {
            @Override
            public void onClickListener(int position) {
                itemTablayou.selectTab(itemTablayou.getTabAt(position));
            }
        });

        itemTablayou.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("CategoryClassesActivity", "onTabSelected: tab====" + tab.getPosition());
                // Selecting tab 2 sets selectedPosition to 2 and pageIndex to 1, so the request
                // uses child 2's id and the response replaces the goods.
                selectedPosition = tab.getPosition();
                pageIndex = 1;
                getCategoryGoods();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab, including a menu click on the current entry, does
            // nothing, so no reload happens.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        itemRcv.setAdapter(adapter);

        itemRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int findFirstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The strip becomes visible once the grid is scrolled past item 0 and hides again
                // at the top.
                if (findFirstVisibleItemPosition != 0) {
                    itemTablayou.setVisibility(View.VISIBLE);
                } else {
                    itemTablayou.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends the selected child's categoryId with pageIndex and pageSize 20. On success it first
     * reflags the menu entries, then applies the page of goods.
     */
    private void getCategoryGoods() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("categoryId",categoryBean.getChildList().get(selectedPosition).getId());
        datas.put("pageIndex",pageIndex);
        datas.put("pageSize",pageSize);
        RetroFactory.getInstance().getCategoryGoodsList(datas).compose(RxSchedulers.io_main(CategoryClassesActivity.this))
                .subscribeWith(new BaseSubscriber<CategoryGoodsBean>() {
                    @Override
                    public void onHandleSuccess(CategoryGoodsBean categoryGoodsBean) {
                        //首先处理横向菜单数据
                        categoryListBean.clear();
                        // The beans are the same objects held in categoryBean's child list, so the
                        // flags are set on those objects; afterwards only the selectedPosition
                        // entry is flagged.
                        for (int i=0;i<categoryBean.getChildList().size();i++) {
                            CategoryListBean bean = categoryBean.getChildList().get(i);
                            if (i == selectedPosition) {
                                bean.setSelected(true);
                            } else {
                                bean.setSelected(false);
                            }
                            categoryListBean.add(bean);
                        }

                        //然后处理商品数据
                        if (pageIndex == 1) {
                            // Clearing on page 1 makes a refresh or tab change replace the grid
                            // instead of appending to it.
                            goods.clear();
                        }
                        // Load-more stays enabled only while the response reports a next page.
                        if (categoryGoodsBean.isNextPage()) {
                            categorySr.setEnableLoadMore(true);
                        } else {
                            categorySr.setEnableLoadMore(false);
                        }
                        goods.addAll(categoryGoodsBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness() {

    }
}
