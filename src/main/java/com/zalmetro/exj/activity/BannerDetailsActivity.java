/*
 * Shows a banner's page by loading the url from the starting bundle into a WebView. Below it sits
 * a two-column grid whose adapter is created without any data. Nothing is fetched from the server
 * here, and no clicks are handled.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.BannerDetailsRcvAdapter;
import com.zalmetro.exj.view.CustomHeadView;

/**
 * 轮播图活动详情：显示url指向的网页及活动内容
 */
public class BannerDetailsActivity extends BaseActivity {
    private String url;

    @Override
    public void initParms(Bundle parms) {
        // getString returns null when the key is absent, and that value is passed straight to
        // loadUrl.
        url = parms.getString("url");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_banner_details;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        ((WebView) findViewById(R.id.banner_web)).loadUrl(url);
        RecyclerView detailsRcv = findViewById(R.id.banner_details_rcv);
        // Two items per row.
        detailsRcv.setLayoutManager(new GridLayoutManager(this, 2));
        detailsRcv.setAdapter(new BannerDetailsRcvAdapter());
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
