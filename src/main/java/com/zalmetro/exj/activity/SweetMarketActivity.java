/*
 * Shows exchangeable goods from the exchange list in a two-column grid and sends a tapped item to
 * the order screen, or to login when no user is stored. Pages are appended one at a time. The
 * load-more listener and doBusiness share pageIndex: the listener advances it, and the error
 * callback winds it back. The refresh layout only pulls for more and stops offering it once the
 * server reports no next page.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.SweetAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.sweet.SweetBean;
import com.zalmetro.exj.network.bean.sweet.SweetGoodsBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 甜蜜集市：可用甜蜜值抵扣的兑换商品，点击后提交兑换订单
 */
public class SweetMarketActivity extends BaseActivity {
    /**
     * Number of items asked for in each page request.
     */
    private static final int PAGE_SIZE = 20;

    private final List<SweetGoodsBean> goods = new ArrayList<>();
    private SweetAdapter adapter;
    private SmartRefreshLayout sweetSr;
    /**
     * One-based page number sent with the next request. Example: the list holds page 1, a pull
     * raises this to 2, and if that call fails it drops back to 1, so the next pull asks for page
     * 2 again.
     */
    private int pageIndex = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_sweet_market;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        RecyclerView sweetRcv = findViewById(R.id.sweet_rcv);
        sweetRcv.setLayoutManager(new GridLayoutManager(this, 2));
        sweetRcv.setAdapter(adapter = new SweetAdapter(goods));
        adapter.setSweetGoodsListener(sweetGoods -> {
            // A missing user info bean is treated as not logged in, so the order screen is never
            // opened without one.
            if (ExjApplication.getInstance().getUserInfoBean() == null) {
                startActivity(LoginNewActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // The order always starts with a quantity of 1; the whole goods bean goes along as
            // well, so the next screen does not need to fetch it.
            bundle.putInt("num", 1);
            bundle.putInt("skuId", sweetGoods.getSkuId());
            bundle.putSerializable("sweetGoods", sweetGoods);
            startActivity(SubmitSweetOrderActivity.class, bundle);
        });
        sweetSr = findViewById(R.id.sweet_sr);
        // Pull-to-refresh is off, so the list never reloads from page 1 and only grows by
        // appending.
        sweetSr.setEnableRefresh(false);
        sweetSr.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            doBusiness();
        });
    }

    @Override
    public void doBusiness() {
        // Needs adapter and sweetSr, which initView sets, and uses whatever page pageIndex
        // currently holds.
        RetroFactory.getInstance().getExchangeList(pageIndex, PAGE_SIZE)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<SweetBean>() {
                    @Override
                    public void onHandleSuccess(SweetBean bean) {
                        // Appends rather than replaces, because each call brings only the next
                        // page.
                        goods.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                        sweetSr.finishLoadMore();
                        // When the server says there is no next page, load-more is switched off
                        // and no further page is requested.
                        sweetSr.setEnableLoadMore(bean.isNextPage());
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        //这一页没有加载到，下次仍加载它
                        pageIndex--;
                        sweetSr.finishLoadMore();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }
}
