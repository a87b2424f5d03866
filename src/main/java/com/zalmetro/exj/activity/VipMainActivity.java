/*
 * VIP area screen. doBusiness fills the header earnings and four order-count badges from one VIP
 * info call, and also starts the first page of VIP goods. The goods list is a two-column grid that
 * pages through loadGoods; it shares pageIndex with the load-more listener and winds it back on
 * failure. The four order buttons open the order list with the type that sits at the same index in
 * a parallel array.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.vip.VipGoodsListAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.VipInfoBean;
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyGoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsItemBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP专区：我的VIP收益、VIP订单入口和VIP商品（购买后按期返还积分）
 */
public class VipMainActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;
    //VIP订单入口对应OrderListActivity的type：待付款、待发货、待收货、收益中
    private static final int[] ORDER_ENTRIES = {R.id.btn_vip_not_pay, R.id.btn_vip_not_delivery, R.id.btn_vip_not_received, R.id.btn_vip_earnings};
    /**
     * Matched to ORDER_ENTRIES by index, so both arrays must stay the same length and order.
     * Example: the earnings button is at index 3 and sends type 7.
     */
    private static final int[] ORDER_TYPES = {1, 2, 3, 7};

    private final List<GoodsItemBean> goods = new ArrayList<>();
    private VipGoodsListAdapter adapter;
    private SmartRefreshLayout goodsSr;
    /**
     * One-based page of VIP goods to fetch next; raised before a load-more request and lowered
     * again if it fails.
     */
    private int pageIndex = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_main;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        for (int entry : ORDER_ENTRIES) {
            findViewById(entry).setOnClickListener(this);
        }
        RecyclerView goodsRcv = findViewById(R.id.vip_goods_rcv);
        goodsRcv.setLayoutManager(new GridLayoutManager(this, 2));
        goodsRcv.setAdapter(adapter = new VipGoodsListAdapter(goods));
        // The callback gets only a goods id; isVip tells the detail screen that the item came from
        // this area.
        adapter.setItemClickListener(id -> {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", id);
            bundle.putBoolean("isVip", true);
            startActivity(GoodsDetailActivity.class, bundle);
        });
        goodsSr = findViewById(R.id.vip_goods_sr);
        // Refresh is off, so goods are only ever appended page by page.
        goodsSr.setEnableRefresh(false);
        goodsSr.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadGoods();
        });
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getVipInfo()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<VipInfoBean>() {
                    @Override
                    public void onHandleSuccess(VipInfoBean info) {
                        ((TextView) findViewById(R.id.tv_vip_integral)).setText(info.getIntegral());
                        ((TextView) findViewById(R.id.tv_vip_value)).setText(info.getVipValue());
                        ((TextView) findViewById(R.id.tv_vip_total)).setText(info.getTotalAmount());
                        // Each count is shown in the view at the same index in countViews; index 0
                        // pairs the unpaid count with tv_vip_not_pay.
                        Integer[] counts = {info.getNotPaymentCount(), info.getNotDeliveryCount(), info.getNotReceivedCount(), info.getEarningsCount()};
                        int[] countViews = {R.id.tv_vip_not_pay, R.id.tv_vip_not_delivery, R.id.tv_vip_not_received, R.id.tv_vip_earnings};
                        for (int i = 0; i < counts.length; i++) {
                            ((TextView) findViewById(countViews[i])).setText(String.valueOf(counts[i]));
                        }
                    }
                });
        // Starts at the same time as the VIP info call and does not wait for it; each response
        // updates its own views.
        loadGoods();
    }

    private void loadGoods() {
        RetroFactory.getInstance().getVipGoodsList(pageIndex, PAGE_SIZE)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<NewClassifyGoodsBean>() {
                    @Override
                    public void onHandleSuccess(NewClassifyGoodsBean bean) {
                        // Appends the page, because each call returns only the next slice.
                        goods.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                        goodsSr.finishLoadMore();
                        // Stops further pulls once the server reports the last page.
                        goodsSr.setEnableLoadMore(bean.isNextPage());
                    }

                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        //这一页没有加载到，下次仍加载它
                        pageIndex--;
                        goodsSr.finishLoadMore();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // Finds the tapped button's index and uses it to read the order type. Example: tapping
        // btn_vip_not_delivery (index 1) opens the list with type 2.
        for (int i = 0; i < ORDER_ENTRIES.length; i++) {
            if (v.getId() == ORDER_ENTRIES[i]) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", ORDER_TYPES[i]);
                // Every entry here passes orderType 1 along with its own type.
                bundle.putInt("orderType", 1);
                startActivity(OrderListActivity.class, bundle);
            }
        }
    }
}
