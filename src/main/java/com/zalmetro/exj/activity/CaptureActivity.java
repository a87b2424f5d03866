/*
 * Scanner screen built on the ZXing library's capture activity, supplying its own layout and a
 * header whose back action closes the screen.
 */
package com.zalmetro.exj.activity;

import com.zalmetro.exj.R;
import com.zalmetro.exj.view.CustomHeadView;

/**
 * 描述：捕获扫码
 */
public class CaptureActivity extends com.king.zxing.CaptureActivity {

    @Override
    public void initUI() {
        CustomHeadView headView = findViewById(R.id.head_view);
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The back listener is attached first, then the library's own setup runs.
        super.initUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }
}
