/*
 * Shows the outcome of a payment or cancellation, chosen by the "orderResult" intent extra. A
 * value of 1 shows the success title, image and message, and 2 shows the failure title and image.
 * Any other value, including a missing extra, shows the cancellation title, image and message. The
 * header's back button closes the screen, and the activity loads no data.
 */
package com.zalmetro.exj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.view.HeadView2;

public class OrderResultActivity extends BaseActivity {

    @BindView(R.id.order_result_headview)
    HeadView2 headView;

    @BindView(R.id.order_result_log)
    ImageView logImg;

    @BindView(R.id.order_result_detail)
    TextView detailTv;

    @BindView(R.id.order_result_btn)
    TextView btn;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_result;
    }

    @Override
    public void initView(View view) {
        headView.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });

        int result = getIntent().getIntExtra("orderResult", 0);
        if (result == 1) {
            headView.setHeadTitle("支付成功");
            headView.setHeadMessage("Pay for success");
            logImg.setImageResource(R.mipmap.order_result_success);
            detailTv.setText("感谢购买本商品，祝您购物愉快。");
        } else if (result == 2) {
            headView.setHeadTitle("支付失败");
            headView.setHeadMessage("Pay for failure");
            logImg.setImageResource(R.mipmap.order_result_failure);
        } else {
            headView.setHeadTitle("取消订单");
            headView.setHeadMessage("Cancel the order");
            logImg.setImageResource(R.mipmap.order_result_cancel);
            detailTv.setText("订单取消成功，积分优惠券根据原路径退回。");
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
