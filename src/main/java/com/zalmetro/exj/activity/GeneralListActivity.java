/*
 * Shows a two-column, paged list of goods or store addresses, with the source chosen by the
 * integer goodsType extra. initView reads goodsType and sets the title, then initRcv builds the
 * grid, spacing and adapter. The refresh layout then drives doBusiness by resetting or advancing
 * pageIndex. doBusiness requests page pageIndex of 20 rows, appends them to mData and lets the
 * server's next-page flag turn load-more on or off. Tapping a goods item opens
 * GoodsDetailActivity, and tapping a store opens a map-app chooser that starts navigation to its
 * coordinates.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.RecyclerViewInterface;
import com.zalmetro.exj.adapter.recycleradapter.GoodsRcvAdapter;
import com.zalmetro.exj.dialog.MapSelectorDialog;
import com.zalmetro.exj.network.GeneralBean;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.RecommendGoodsBean;
import com.zalmetro.exj.network.bean.SearchGoodsBean;
import com.zalmetro.exj.network.bean.StoreAddressListBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.MapUtil;
import com.zalmetro.exj.view.CustomHeadView;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 新品推荐，会员福利，租聘推荐，热门推荐，商家地址，团购秒杀，搜索
 * 列表展示
 * <p>
 * 1 新品推荐 2 会员福利 3 租聘推荐4 热门推荐5 商家地址 6 团购秒杀 7 搜索
 */
public class GeneralListActivity extends BaseActivity {

    /**
     * Search term, read from the "keyword" extra only when goodsType is 7, and passed unchanged to
     * getSearchGoods.
     */
    private String keyword;
    @BindView(R.id.title_view)
    CustomHeadView titleView;
    @BindView(R.id.general_rcv)
    RecyclerView generalRcv;
    @BindView(R.id.general_sr)
    SmartRefreshLayout generalSr;

    /**
     * 1-based page number: refresh resets it to 1 and load-more adds 1, so after two load-mores
     * the request asks for page 3, rows 41 to 60 at 20 per page.
     */
    private int pageIndex = 1;
    /**
     * Read once in initView before initRcv runs, because both the spacing branch and the adapter
     * depend on it; it defaults to 0 when the extra is absent.
     */
    private int goodsType;   //页面跳转类型
    String title;
    String message;

    private final boolean nextPage = false;
    /**
     * Rows given to the adapter; initRcv replaces this list before creating the adapter, and later
     * pages are appended to it in place.
     */
    private List<GeneralBean> mData = new ArrayList<>();
    private GoodsRcvAdapter adapter;   //适配器

    @Override
    public int bindLayout() {
        return R.layout.activity_general_list;
    }

    @Override
    public void initView(View v) {
        // Only the values 1 to 7 set a title; any other value, including the default 0, leaves
        // title null when it is passed to setCentreTitle.
        goodsType = getIntent().getIntExtra("goodsType", 0);
        if (goodsType == 1) {
            title = "新品推荐";
            message = "New recommended";
        } else if (goodsType == 2) {
            title = "会员福利";
            message = "Membership benefits";
        } else if (goodsType == 3) {
            title = "租聘推荐";
            message = "Rent to hire recommended";
        } else if (goodsType == 4) {
            title = "热门推荐";
            message = "Hot recommended";
        } else if (goodsType == 5) {
            title = "商店地址";
            message = "Store address";
        } else if (goodsType == 6) {
            title = "团购秒杀";
            message = "Group-buying seconds kill";
        } else if (goodsType == 7) {
            keyword = getIntent().getStringExtra("keyword");
            // For a search, the title bar shows the search term itself instead of a fixed label.
            title = keyword;
            message = "Search";
        }
        titleView.setCentreTitle(title);
        titleView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                GeneralListActivity.this.finish();
            }
        });

        //初始化列表
        initRcv();
        generalSr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances to the next page; the rows already loaded stay, and the new ones are
                // appended by doBusiness.
                pageIndex += 1;
                doBusiness();
                generalSr.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                doBusiness();
                generalSr.finishRefresh();
            }
        });
    }

    @Override
    public void doBusiness() {
        // Page 1 means a fresh load or a pull-to-refresh, so old rows are dropped and the list is
        // redrawn empty before the request starts; later pages keep the rows already shown.
        if (pageIndex == 1) {
            mData.clear();
            adapter.notifyDataSetChanged();
        }
        /**
         * 1 新品推荐 2 会员福利 3 租聘推荐4 热门推荐5 商家地址 6 团购秒杀 7 搜索
         */
        if (goodsType == 5) {   //商店地址
            RetroFactory.getInstance().getStoreAddressList(pageIndex, 20).compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<StoreAddressListBean>() {
                        @Override
                        public void onHandleSuccess(StoreAddressListBean bean) {
                            //商品地址展示
                            mData.addAll(bean.getList());
                            // The server's isNextPage flag decides whether the footer can request
                            // another page, so the last page stops further onLoadMore calls.
                            generalSr.setEnableLoadMore(bean.isNextPage());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
        if (goodsType == 1 || goodsType == 4) {  // 1 新品推荐 4 热门推荐
            // A TreeMap keeps the keys in sorted order (isLease, labelCode, pageIndex, pageSize);
            // types 1 and 4 share this request and differ only in labelCode, "new" or "hot".
            Map<String, Object> newMap = new TreeMap<>();
            newMap.put("pageIndex", pageIndex);
            newMap.put("isLease", false);
            newMap.put("labelCode", goodsType == 1 ? "new" : "hot");
            newMap.put("pageSize", 20);
            RetroFactory.getInstance().getRecommendGoods(newMap).compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<RecommendGoodsBean>() {
                        @Override
                        public void onHandleSuccess(RecommendGoodsBean bean) {
                            mData.addAll(bean.getList());
                            generalSr.setEnableLoadMore(bean.isNextPage());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
        if (goodsType == 3) {
            // Type 3 calls the same recommend endpoint with isLease set to true and an empty
            // labelId in place of a labelCode; a HashMap gives no fixed key order.
            Map<String, Object> recommendMap = new HashMap<>();
            recommendMap.put("pageIndex", pageIndex);
            recommendMap.put("pageSize", 20);
            recommendMap.put("isLease", true);
            recommendMap.put("labelId", "");
            RetroFactory.getInstance().getRecommendGoods(recommendMap).compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<RecommendGoodsBean>() {
                        @Override
                        public void onHandleSuccess(RecommendGoodsBean bean) {
                            mData.addAll(bean.getList());
                            generalSr.setEnableLoadMore(bean.isNextPage());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
        if (goodsType == 7) {
            // The search sends the keyword captured in initView, with the same page size of 20.
            RetroFactory.getInstance().getSearchGoods(keyword, pageIndex, 20).compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<SearchGoodsBean>() {
                        @Override
                        public void onHandleSuccess(SearchGoodsBean bean) {
                            mData.addAll(bean.getList());
                            generalSr.setEnableLoadMore(bean.isNextPage());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * 初始化recycleView
     */
    private void initRcv() {
        mData = new ArrayList<>();
        // Two columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        generalRcv.setLayoutManager(gridLayoutManager);
        //间距设置
        if (goodsType != 5 && goodsType != 6) {
            // Goods types get a middle gap plus wider sides; left and right both use the 37 dp
            // value, which dp2px converts to pixels.
            int topItemDecoration = DimensionUtil.dp2px(this, 10);
            int middleItemDecoration = DimensionUtil.dp2px(this, 21);
            int leftItemDecoration = DimensionUtil.dp2px(this, 37);
            int bottomItemDecoration = DimensionUtil.dp2px(this, 23);
            HashMap<String, Integer> map = new HashMap<>();
            map.put("top_item_decoration", topItemDecoration);
            map.put("bottom_decoration", bottomItemDecoration);
            map.put("middle_decoration", middleItemDecoration);
            map.put("left_decoration", leftItemDecoration);
            map.put("right_decoration", leftItemDecoration);
            generalRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        } else {
            // Types 5 and 6 use tighter padding with no middle_decoration entry, and left and
            // right share the 16 dp value.
            int topItemDecoration = DimensionUtil.dp2px(this, 20);
            int bottomItemDecoration = DimensionUtil.dp2px(this, 10);
            int lefttemDecoration = DimensionUtil.dp2px(this, 16);
            HashMap<String, Integer> map = new HashMap<>();
            map.put("top_item_decoration", topItemDecoration);
            map.put("bottom_decoration", bottomItemDecoration);
            map.put("left_decoration", lefttemDecoration);
            map.put("right_decoration", lefttemDecoration);
            generalRcv.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        }
        // Created after mData is replaced, so the adapter receives the list that doBusiness fills;
        // it is also given goodsType.
        adapter = new GoodsRcvAdapter(goodsType, mData);
        adapter.setItemClickListener(new RecyclerViewInterface.ItemClickListener() {
            @Override
            public void onClickListener(int id) {
                // The clicked item's id goes to the detail screen as the goodsId extra.
                Intent intent = new Intent(GeneralListActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", id);
                startActivity(intent);
            }
        });
        //商店地址跳转地图
        adapter.setStoreAddressClick(new RecyclerViewInterface.StoreAddressClick() {
            @Override
            public void onStoreClick(String address, double latitude, double longitude) {
                // A new chooser is created for each tap, and its listener keeps that tap's
                // latitude and longitude.
                MapSelectorDialog mapSelector = new MapSelectorDialog();
                mapSelector.setImageFromListener(new DialogInterface.ImageFromSelectListener() {
                    @Override
                    public void onImageFromListener(int status) {
                        //百度地图
                        if (status == 1) {
                            // Status 1, 2 and 3 call baiduGuide, gaodeGuide and tencentGuide, each
                            // with a {latitude, longitude} array; any other status only closes the
                            // dialog.
                            MapUtil.baiduGuide(GeneralListActivity.this, new double[]{latitude, longitude});
                        } else if (status == 2) {
                            MapUtil.gaodeGuide(GeneralListActivity.this, new double[]{latitude, longitude});
                        } else if (status == 3) {
                            MapUtil.tencentGuide(GeneralListActivity.this, new double[]{latitude, longitude});
                        }
                        mapSelector.dismiss();
                    }
                });
                // Shown through the activity's support fragment manager under the tag "map".
                mapSelector.show(getSupportFragmentManager(), "map");
            }
        });
        generalRcv.setAdapter(adapter);
    }

    @Override
    public void widgetClick(View v) {

    }
}
