/*
 * Lists the members returned by the child list call in a vertical list, with an empty-state view
 * when there are none. There is one request and no paging; each successful response replaces the
 * whole list.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.TeamChildAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.ChildBean;
import com.zalmetro.exj.view.HeadView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队：我邀请的会员
 */
public class TeamDetailActivity extends BaseActivity {
    private final List<ChildBean> children = new ArrayList<>();
    private TeamChildAdapter adapter;
    /**
     * Shown only while the list is empty.
     */
    private View emptyView;

    @Override
    public int bindLayout() {
        return R.layout.activity_team_detail;
    }

    @Override
    public void initView(View view) {
        ((HeadView2) findViewById(R.id.headview)).setHeadListener(this::finish);
        emptyView = findViewById(R.id.team_empty);
        RecyclerView teamRcv = findViewById(R.id.team_rcv);
        teamRcv.setLayoutManager(new LinearLayoutManager(this));
        teamRcv.setAdapter(adapter = new TeamChildAdapter(children));
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getChildList()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<ChildBean>>() {
                    @Override
                    public void onHandleSuccess(List<ChildBean> list) {
                        // Clearing first means a repeated call replaces the members instead of
                        // duplicating them.
                        children.clear();
                        children.addAll(list);
                        adapter.notifyDataSetChanged();
                        // Checked after the list is filled, so an empty server response shows the
                        // empty view and a non-empty one hides it.
                        emptyView.setVisibility(children.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }
}
