/*
 * Shows a two-column grid of recommended goods after the user finishes filling in their profile.
 * doBusiness fetches one page of hot-labelled goods and adds it to the shared list the adapter
 * reads. Tapping an item opens its detail page. The go-home button starts the main page as a fresh
 * task and closes this screen.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.MoldbabyRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.RecommendGoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 完善信息后的推荐商品页，可进入首页
 */
public class MoldbabyActivity extends BaseActivity {
    /**
     * Shared with the adapter; it is filled in place so the adapter sees the new items after
     * notifyDataSetChanged.
     */
    private final List<GoodsBean> goods = new ArrayList<>();
    private MoldbabyRcvAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_moldbaby;
    }

    @Override
    public void initView(View view) {
        RecyclerView goodsRcv = findViewById(R.id.moldbaby_rcv);
        // Two columns per row.
        goodsRcv.setLayoutManager(new GridLayoutManager(this, 2));
        goodsRcv.setAdapter(adapter = new MoldbabyRcvAdapter(goods));
        // The goods id from the tapped item is passed to the detail page under the key "goodsId".
        adapter.setItemClickListener(id -> {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", id);
            startActivity(GoodsDetailActivity.class, bundle);
        });
        findViewById(R.id.btn_go_home).setOnClickListener(this);
    }

    @Override
    public void doBusiness() {
        Map<String, Object> map = new HashMap<>();
        // Requests only the first page of 20 goods labelled "hot"; no further pages are loaded.
        map.put("labelCode", "hot");
        map.put("pageIndex", 1);
        map.put("pageSize", 20);
        RetroFactory.getInstance().getRecommendGoods(map)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<RecommendGoodsBean>() {
                    @Override
                    public void onHandleSuccess(RecommendGoodsBean bean) {
                        // Appends to the list without clearing it first, so each call adds another
                        // page of entries.
                        goods.addAll(bean.getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        Intent intent = new Intent(this, MainPageActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back on the main
        // page does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
