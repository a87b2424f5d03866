/*
 * Daily sign-in screen. It first shows the sweet value, the month's sign count and the signed flag
 * passed in the extras. doBusiness then fetches the sign info, redraws those values and the month
 * calendar, and copies them into the shared user info bean. A tap on the sign button posts a sign
 * request, and on success reloads everything through doBusiness.
 */
package com.zalmetro.exj.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.network.bean.signsweet.SignHistoryBean;
import com.zalmetro.exj.utils.DimensionUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.Calendar;
import java.util.List;

/**
 * 每日签到：签到获得甜蜜值，显示本月的签到记录
 */
public class UserSignActivity extends BaseActivity {
    private TextView sweetValueTv;
    private TextView monthSignTv;
    private TextView signBtn;
    private GridLayout calendarGl;
    /**
     * These three fields hold the displayed state: seeded from the extras, overwritten by each
     * sign-info response, and rendered by showSign.
     */
    private String sweetValue;
    private boolean isSign;
    private int monthSign;

    @Override
    public void initParms(Bundle parms) {
        // Defaults apply when a key is absent, so opening without extras shows 0, not signed and 0
        // days until the server answers.
        sweetValue = parms.getString("sweetValue", "0");
        isSign = parms.getBoolean("isSign", false);
        monthSign = parms.getInt("monthSign", 0);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_sign;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        sweetValueTv = findViewById(R.id.tv_sweet_value);
        monthSignTv = findViewById(R.id.tv_month_sign);
        signBtn = findViewById(R.id.btn_sign);
        calendarGl = findViewById(R.id.gl_calendar);
        // Only this button is registered with the activity, so every call to widgetClick means a
        // sign request.
        signBtn.setOnClickListener(this);
        showSign();
    }

    private void showSign() {
        sweetValueTv.setText(sweetValue);
        monthSignTv.setText("本月已签到" + monthSign + "天");
        signBtn.setText(isSign ? "今日已签到" : "签到");
        // Once signed, the button is disabled, which stops a second sign request for the same day.
        signBtn.setEnabled(!isSign);
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getSignInfo()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<SignHistoryBean>() {
                    @Override
                    public void onHandleSuccess(SignHistoryBean bean) {
                        sweetValue = bean.getSweetValue();
                        isSign = bean.isSign();
                        monthSign = bean.getMonthSign();
                        showSign();
                        showMonth(bean.getSignDays());
                        // Written back to the shared user info so other screens read the new
                        // values without fetching again.
                        UserInfoBean user = ExjApplication.getInstance().getUserInfoBean();
                        user.setSweetValue(sweetValue);
                        user.setIsSign(isSign);
                        user.setMonthSign(monthSign);
                    }
                });
    }

    /**
     * 本月日历，已签到的日期高亮
     */
    private void showMonth(List<Integer> signDays) {
        // Cleared first because this runs again after each successful sign, and the cells would
        // otherwise be added twice.
        calendarGl.removeAllViews();
        Calendar month = Calendar.getInstance();
        // Cell count follows the current month, e.g. 31 for January and 28 or 29 for February.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int size = DimensionUtil.dp2px(this, 40);
        for (int day = 1; day <= days; day++) {
            TextView dayTv = new TextView(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            dayTv.setLayoutParams(params);
            dayTv.setGravity(Gravity.CENTER);
            dayTv.setText(String.valueOf(day));
            // The day is boxed to an Integer and matched with equals, so a list like [1, 5]
            // highlights cells 1 and 5.
            if (signDays.contains(day)) {
                dayTv.setBackgroundResource(R.drawable.shape_bg_goods_sku_selected);
                dayTv.setSelected(true);
            }
            calendarGl.addView(dayTv);
        }
    }

    @Override
    public void widgetClick(View v) {
        RetroFactory.getInstance().userSign()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtil.makeText(UserSignActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                        // Reloads from the server instead of changing local state, so the button,
                        // count and calendar show what the server recorded.
                        doBusiness();
                    }
                });
    }
}
