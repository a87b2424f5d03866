/*
 * Shows the user's integral history as a list that can be pulled to refresh or scrolled to load
 * more, fetched 50 records per page. initView sets up the list, its spacing and the refresh
 * listener. doBusiness fetches the page held in pageIndex and merges it into the integrals list
 * that backs the adapter. A refresh resets to page 1 and cancels any pending request, a load-more
 * moves to the next page, and a failed request steps the page back.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.IntegralRcvAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserHistoryIntegral;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.view.HeadView2;
import com.zalmetro.exj.view.RecyclerViewSpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.integral_rcv)
    RecyclerView integralRcv;
    @BindView(R.id.headview)
    HeadView2 headView2;
    @BindView(R.id.integral_sr)
    SmartRefreshLayout integralSr;
    /**
     * The same list instance is handed to the adapter in initView. doBusiness clears it and
     * appends to it in place, then calls notifyDataSetChanged, so this list must not be swapped
     * for a new one.
     */
    private List<UserHistoryIntegral.HistoryIntegral> integrals;
    private IntegralRcvAdapter adapter;

    /**
     * 1-based page number. Page 1 means the list is replaced; higher pages are appended.
     */
    private int pageIndex=1;

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initView(View view) {
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
        integrals=new ArrayList<>();

        // Horizontal inset of 21dp on each side, converted to pixels. Vertical spacing is 5dp
        // above and below each item.
        int padding=DimensionUtil.dp2px(this,21);

        integralRcv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // Spacing in pixels, keyed by side name, passed to RecyclerViewSpacesItemDecoration.
        HashMap<String,Integer> resources=new HashMap<>();
        resources.put("top_decoration",DimensionUtil.dp2px(this,5));
        resources.put("bottom_decoration",DimensionUtil.dp2px(this,5));
        resources.put("left_decoration",padding);
        resources.put("right_decoration",padding);
        RecyclerViewSpacesItemDecoration decoration = new RecyclerViewSpacesItemDecoration(resources);
        integralRcv.addItemDecoration(decoration);
        adapter=new IntegralRcvAdapter(integrals);
        integralRcv.setAdapter(adapter);
        integralSr.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: while page 2 is shown, a load-more asks for page 3. finishLoadMore runs
                // right after the request starts, not when the response returns.
                pageIndex++;
                doBusiness();
                integralSr.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                // onHandleSuccess reads pageIndex when the response arrives. A late page-2
                // response after this reset to 1 would clear the list and fill it with page-2
                // items, and disposing the request keeps that from happening.
                if (request != null) {
                    request.dispose();
                }
                doBusiness();
                integralSr.finishRefresh();
            }
        });
    }

    //刷新时，还未返回的加载更多请求作废
    private Disposable request;

    /**
     * Requests page pageIndex with size 50 on IO and handles the result on the main thread. The
     * returned Disposable replaces the previous one in request, so a refresh can cancel only the
     * latest call.
     */
    @Override
    public void doBusiness() {
        request = RetroFactory.getInstance().getUserHisList(pageIndex,50)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<UserHistoryIntegral>() {
                    @Override
                    public void onHandleSuccess(UserHistoryIntegral bean) {
                        if (pageIndex==1){
                            integrals.clear();
                        }
                        // Load-more stays enabled only while the server reports a further page.
                        integralSr.setEnableLoadMore(bean.isNextPage());
                        integrals.addAll(bean.getList());
                        adapter.notifyDataSetChanged();

                    }

                    // Example: a load-more of page 3 fails, pageIndex drops back to 2, and the
                    // next load-more asks for page 3 again.
                    @Override
                    public void onHandleError(int code, String message) {
                        super.onHandleError(code, message);
                        //这一页没有加载到，下次仍加载它
                        pageIndex--;
                    }
                });
    }


    /**
     * No view registers this activity as its click listener, so nothing is handled here.
     */
    @Override
    public void widgetClick(View v) {

    }
}
