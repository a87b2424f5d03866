/*
 * Shows the user's coupons. The list is backed by a list shared with the adapter and filled from a
 * single server call in doBusiness. Rows have no click handling here.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.CouponsListAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.CouponBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class CouponsListActivity extends BaseActivity {
    /**
     * The adapter keeps this same instance, so filling it and notifying the adapter updates the
     * screen.
     */
    private final List<CouponBean> coupons = new ArrayList<>();
    private CouponsListAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_coupons_list;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        RecyclerView couponsRcv = findViewById(R.id.coupons_rcv);
        couponsRcv.setLayoutManager(new LinearLayoutManager(this));
        couponsRcv.setAdapter(adapter = new CouponsListAdapter(false, coupons));
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getCouponList()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<CouponBean>>() {
                    @Override
                    public void onHandleSuccess(List<CouponBean> list) {
                        // Results are appended to the shared list, and then the adapter is told
                        // the whole data set changed.
                        coupons.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * No view in this activity registers it as a click listener.
     */
    @Override
    public void widgetClick(View v) {

    }
}
