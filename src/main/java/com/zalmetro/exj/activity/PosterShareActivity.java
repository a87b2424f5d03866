/*
 * Shows share posters in a banner. The banner is found in initView, and its adapter is set only
 * after doBusiness gets the poster list from the server. Until that request succeeds the banner
 * has no adapter and shows nothing.
 */
package com.zalmetro.exj.activity;

import android.view.View;

import com.youth.banner.Banner;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.banneradapter.PosterBannerAdapter;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.PosterBannerBean;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.List;

/**
 * 分享海报：海报上画有用户的昵称、手机号和分享二维码
 */
public class PosterShareActivity extends BaseActivity {
    private Banner posterBanner;

    @Override
    public int bindLayout() {
        return R.layout.activity_poster_share;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        posterBanner = findViewById(R.id.poster_banner);
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getSharePosters()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<PosterBannerBean>>() {
                    @Override
                    public void onHandleSuccess(List<PosterBannerBean> posters) {
                        // Each successful load replaces the adapter with a new one built from the
                        // received list.
                        posterBanner.setAdapter(new PosterBannerAdapter(posters));
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }
}
