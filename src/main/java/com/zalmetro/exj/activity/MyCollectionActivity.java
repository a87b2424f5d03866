/*
 * Lists the user's collected goods. doBusiness loads the whole collection and replaces the list
 * contents. Tapping a row opens the goods detail, and the delete action sends the goods id to the
 * collect endpoint. Only after the server succeeds is the row removed locally.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.CollectionRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.CollectGoodsBean;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：点击进入商品详情，左滑删除（取消收藏）
 */
public class MyCollectionActivity extends BaseActivity {
    /**
     * Shared with the adapter, which renders these entries directly.
     */
    private final List<CollectGoodsBean> collects = new ArrayList<>();
    private CollectionRcvAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        RecyclerView collectionRcv = findViewById(R.id.collection_rcv);
        collectionRcv.setLayoutManager(new LinearLayoutManager(this));
        collectionRcv.setAdapter(adapter = new CollectionRcvAdapter(collects));
        adapter.setItemClickListener(goodsId ->
                startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("goodsId", goodsId)));
        // goodsId arrives as a String and must parse as an int, otherwise parseInt throws before
        // any request is sent.
        adapter.setOnDelectClickListener((goodsId, position) -> RetroFactory.getInstance()
                .isCollect(Integer.parseInt(goodsId))
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<GoodsBean>() {
                    @Override
                    public void onHandleSuccess(GoodsBean goods) {
                        // Removes by the position captured when delete was tapped, and only after
                        // the server reports success.
                        collects.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getCollectGoods()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<CollectGoodsBean>>() {
                    @Override
                    public void onHandleSuccess(List<CollectGoodsBean> list) {
                        // Clearing first makes a reload replace the list instead of adding
                        // duplicate rows.
                        collects.clear();
                        collects.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * No views register this activity as their click listener, so there is nothing to handle.
     */
    @Override
    public void widgetClick(View v) {

    }
}
