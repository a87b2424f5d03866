/*
 * Shows a two-column, paged grid of goods whose query depends on the type extra. Types 5 and 6 use
 * one endpoint with an isLease flag; the other types use the classify list, filtered by classifyId
 * or by a label code. Pull-to-refresh and load-more change pageIndex and call doBusiness again.
 * The success callback replaces the list on page 1 and appends to it otherwise. Tapping an item
 * opens the detail screen with its goodsId.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.category.ClassifyGoodsAdapter;
import com.zalmetro.exj.network.base.BaseResultBean;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean;
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyGoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 商品列表：type 1 分类商品（classifyBean），3 新品，4 爆品，5 租赁商品，6 特价商品
 */
public class GoodsListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    private final List<GoodsItemBean> goods = new ArrayList<>();
    private ClassifyGoodsAdapter adapter;
    private SmartRefreshLayout goodsSr;
    private View emptyView;
    private int type;
    private NewClassifyBean classifyBean;
    private int pageIndex = 1;

    @Override
    public void initParms(Bundle parms) {
        // Defaults to 1 when the extra is absent. classifyBean stays null unless the caller put
        // one in the bundle.
        type = parms.getInt("type", 1);
        classifyBean = (NewClassifyBean) parms.getSerializable("classifyBean");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initView(View view) {
        CustomHeadView headView = findViewById(R.id.head_view);
        headView.setCustomViewListener(this::finish);
        // Indexed directly by type, so slots 3 to 6 hold the titles. Type 1 with a category shows
        // the category name instead.
        String[] titles = {"", "", "", "新品上市", "爆款热卖", "租赁专区", "特价商城"};
        headView.setCentreTitle(type == 1 && classifyBean != null ? classifyBean.getName() : titles[type]);
        emptyView = findViewById(R.id.goods_empty);
        RecyclerView goodsRcv = findViewById(R.id.goods_rcv);
        goodsRcv.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is given the goods list itself, so the callbacks change that list and then
        // notify the adapter.
        goodsRcv.setAdapter(adapter = new ClassifyGoodsAdapter(goods));
        adapter.setOnItemClickListener(id -> {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", id);
            startActivity(GoodsDetailActivity.class, bundle);
        });
        goodsSr = findViewById(R.id.goods_sr);
        goodsSr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is shared with doBusiness, which reads it to build the query and again
                // in the callback to choose between clearing and appending.
                pageIndex++;
                doBusiness();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the old items before adding, so
                // a refresh replaces the list instead of duplicating it.
                pageIndex = 1;
                doBusiness();
            }
        });
    }

    @Override
    public void doBusiness() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", PAGE_SIZE);
        Flowable<BaseResultBean<NewClassifyGoodsBean>> request;
        // Example: type 5 sends isLease true and type 6 sends false. Type 3 sends labelCode "new".
        // Type 4, or type 1 without a category, sends "hot".
        if (type == 5 || type == 6) {
            map.put("isLease", type == 5);
            request = RetroFactory.getInstance().getLeaseAndSaltGoods(map);
        } else {
            if (type == 1 && classifyBean != null) {
                map.put("classifyId", classifyBean.getId());
            } else {
                map.put("labelCode", type == 3 ? "new" : "hot");
            }
            request = RetroFactory.getInstance().getClassifyGoodsList(map);
        }
        request.compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<NewClassifyGoodsBean>() {
                    @Override
                    public void onHandleSuccess(NewClassifyGoodsBean bean) {
                        if (pageIndex == 1) {
                            goods.clear();
                        }
                        goods.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                        // Both finish calls are made whichever gesture started the load, because
                        // refresh and load-more share this callback.
                        goodsSr.finishRefresh();
                        goodsSr.finishLoadMore();
                        // Load-more is switched off once the server reports no next page, so
                        // onLoadMore stops firing at the end of the list.
                        goodsSr.setEnableLoadMore(bean.isNextPage());
                        // The empty placeholder is based on the whole accumulated list, not just
                        // this page.
                        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        //这一页没有加载到，下次仍加载它
                        pageIndex--;
                        // Ending both animations keeps the layout from staying in its loading
                        // state after a failure.
                        goodsSr.finishRefresh();
                        goodsSr.finishLoadMore();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }
}
