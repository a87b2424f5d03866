/*
 * Lets the user pay the order named by the orderCode extra, and closes the screen when its time
 * limit runs out. initView reads the price extras and starts the expiry countdown. doBusiness asks
 * the server which payment methods are offered and picks payCode, which the radio group listener
 * also updates. The pay button turns payCode into a flow: Alipay and WeChat fetch payment info and
 * hand it to their SDKs, while balance ("yue") and "sweet" payment ask for the payment password in
 * a dialog. Alipay results come back through mHandler, and most successful payments go on to the
 * order list with type 5.
 */
package com.zalmetro.exj.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.PayResult;
import com.zalmetro.exj.R;
import com.zalmetro.exj.dialog.PasswordInputDialog;
import com.zalmetro.exj.dialog.SelectorWithMessageDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.PayWayBean;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.HeadView2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.order_price)
    TextView priceTv;

    @BindView(R.id.time_remaining)
    TextView timeRemaining;

    @BindView(R.id.preferential_price)
    TextView preferentialPrice;

    @BindView(R.id.pay_group)
    RadioGroup payGroup;

    @BindView(R.id.weixin_pay)
    RadioButton weixinPay;

    @BindView(R.id.zhifubao_pay)
    RadioButton zfbPay;

    @BindView(R.id.btn_pay_verify)
    TextView payVerifyBtn;

    @BindView(R.id.headview)
    HeadView2 headView2;

    private String orderCode;

    /**
     * Static handle on the live screen; it is set in initView and cleared in onDestroy.
     */
    public static Activity instance;

    /**
     * The countdown subscription, kept so that onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * The chosen method: "wechat", "alipay", "yue" or "sweet". It is set by the radio listener, or
     * by doBusiness when the server lists no methods.
     */
    private String payCode;

    //0正常订单
    private int orderType;

    /**
     * Pick-up mode from the intent, or -1 when absent. Only the value 10 is tested, to choose
     * "sweet" over "yue".
     */
    private int pickWay;


    /**
     * Message codes for mHandler; an ALIPAY message carries the Alipay SDK result map.
     */
    private static final int ALIPAY = 20000;
    private static final int WEIXIN = 30000;
    private static final int YUE = 40000;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY:
                    // msg.obj is the Map returned by PayTask.payV2, read through PayResult.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success and failure both open the order list with type 5, and an
                        // orderType of 3 adds orderType 1; only the toast differs.
                        Intent intent = new Intent(PayOrderActivity.this, OrderListActivity.class);
                        intent.putExtra("type", 5);
                        if (orderType == 3) {
                            intent.putExtra("orderType", 1);
                        }
                        startActivity(intent);
                        ToastUtil.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                .show();
                        finish();
                    } else {
                        Intent intent = new Intent(PayOrderActivity.this, OrderListActivity.class);
                        intent.putExtra("type", 5);
                        if (orderType == 3) {
                            intent.putExtra("orderType", 1);
                        }
                        startActivity(intent);
                        ToastUtil.makeText(PayOrderActivity.this, "取消支付",
                                Toast.LENGTH_SHORT).show();
                        finish();                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_order;
    }


    @Override
    public void initView(View view) {
        headView2.setHeadListener(new HeadView2.HeadView2Listener() {
            @Override
            public void onBackClickListener() {
                finish();
            }
        });
        instance = this;

        pickWay = getIntent().getIntExtra("pickWay", -1);

        orderCode = getIntent().getStringExtra("orderCode");

        // Any non-zero orderType marks the order as a VIP order application-wide. 0, which is also
        // the default, clears the mark.
        orderType = getIntent().getIntExtra("orderType", 0);
        if (orderType != 0) {
            ExjApplication.getInstance().setIsVipOrder(1);
        } else {
            ExjApplication.getInstance().setIsVipOrder(0);
        }

        String actualPrice = getIntent().getStringExtra("actualPrice");
        // The shown discount is integral plus coupon, each 0 when its extra is absent. For
        // example, 5 and 3 give 已减 ￥8.0, because the sum is a double.
        double integral = priceExtra("integralPrice");
        double couponPrice = priceExtra("couponPrice");

        // Seconds left before expiry, defaulting to 1800 (30 minutes).
        long lastTime = getIntent().getLongExtra("lastTime", 30 * 60);
        startCountDown(lastTime);

        priceTv.setText(actualPrice);
        preferentialPrice.setText("已减 ￥" + (integral + couponPrice));

        // Checking a button, by hand or through payGroup.check in doBusiness, sets payCode; any
        // other id leaves it unchanged.
        payGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //微信支付
                    case R.id.weixin_pay:
                        payCode="wechat";
                        break;
                    case R.id.zhifubao_pay:
                        //支付宝支付
                        payCode="alipay";
                        break;
                    default:
                }
                Log.e("PayOrderActivity", "onCheckedChanged: "+payCode);
            }

        });

    }

    //调用方传入的金额有String也有double
    private double priceExtra(String name) {
        // Reads the extra as an Object, so both String and numeric values work through toString. A
        // missing extra or bundle gives 0, while a non-numeric string throws
        // NumberFormatException.
        Object price = getIntent().getExtras() == null ? null : getIntent().getExtras().get(name);
        return price == null ? 0 : Double.parseDouble(price.toString());
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance()
                .getPayList(orderCode)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<PayWayBean>>() {
                    @Override
                    public void onHandleSuccess(List<PayWayBean> payWayBeans) {
                        // Sort 1 reveals Alipay and sort 2 reveals WeChat; other sort values are
                        // ignored.
                        for (PayWayBean payWayBean : payWayBeans) {
                            if (payWayBean.getSort() == 1) {
                                zfbPay.setVisibility(View.VISIBLE);
                            }
                            if (payWayBean.getSort() == 2) {
                                weixinPay.setVisibility(View.VISIBLE);
                            }
                        }

                        // WeChat is preselected over Alipay when both are shown. Checking fires
                        // the listener above, which then sets payCode.
                        if (weixinPay.getVisibility() == View.VISIBLE) {
                            payGroup.check(R.id.weixin_pay);
                        } else if (zfbPay.getVisibility() == View.VISIBLE) {
                            payGroup.check(R.id.zhifubao_pay);
                        }

                        // When no methods are listed, pickWay 10 means "sweet" and any other value
                        // means balance payment "yue".
                        if (payWayBeans.size() == 0 && pickWay == 10) {
                            payCode = "sweet";
                        }else if (payWayBeans.size() == 0 && pickWay != 10) {
                            payCode = "yue";
                        }
                    }
                });
    }

    @OnClick(R.id.btn_pay_verify)
    public void payVerifyClick() {
        // "sweet" needs no payment info from the server and goes straight to the password dialog.
        if ("sweet".equals(payCode)) {
            inputPwd();
        } else {
            // Fetches the payment info for payCode, then branches on a new thread because
            // PayTask.payV2 blocks until the Alipay flow ends. "yue" hops back to the UI thread to
            // show the dialog.
            RetroFactory.getInstance()
                    .getPayInfo(orderCode, payCode)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber<String>() {
                        @Override
                        public void onHandleSuccess(String payInfo) {
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    if ("yue".equals(payCode)) {
                                        runOnUiThread(() -> inputPwd());
                                    } else if ("wechat".equals(payCode)) {
                                        payWithWeiXin(payInfo);
                                    } else if ("alipay".equals(payCode)) {
                                        // A blocking call; its result map is posted to mHandler as
                                        // an ALIPAY message.
                                        PayTask alipay = new PayTask(PayOrderActivity.this);
                                        Map<String, String> result = alipay.payV2(payInfo, true);
                                        Message msg = new Message();
                                        msg.what = ALIPAY;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onHandleError(int code, String message) {
                            super.onHandleError(code, message);
                            // After the default error handling, code 450 opens a prompt to set a
                            // payment password first.
                            if (code == 450) {
                                settingPayPwd();
                            }
                        }

                    });
        }
    }

    /**
     * Shows a password dialog whose result goes to integralPay for "yue" or sweetPay for "sweet".
     * The dialog then closes, and for any other payCode it only closes.
     */
    private void inputPwd() {
        PasswordInputDialog dialog = new PasswordInputDialog();
        dialog.setPasswordFinishListener(new DialogInterface.PasswordFinishListener() {
            @Override
            public void onPasswordFinish(String password) {
                if ("yue".equals(payCode)) {
                    integralPay(password);
                } else if ("sweet".equals(payCode)) {
                    sweetPay(password);
                }

                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "passwordDialog");
    }

    private void sweetPay(String password) {
        RetroFactory.getInstance()
                .sweetPay(orderCode, password)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // A "sweet" payment opens this order's detail screen rather than the order
                        // list.
                        Intent intent = new Intent(PayOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderCode", orderCode);
                        startActivity(intent);
                        finish();
                    }

                });
    }

    private void integralPay(String password) {
        RetroFactory.getInstance()
                .integralPay(orderCode, password)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // Same destination as the Alipay result: the order list with type 5, plus
                        // orderType 1 when orderType is 3.
                        Intent intent = new Intent(PayOrderActivity.this, OrderListActivity.class);
                        intent.putExtra("type", 5);
                        if (orderType == 3) {
                            intent.putExtra("orderType", 1);
                        }
                        startActivity(intent);
                        finish();
                    }

                });
    }

    private void settingPayPwd() {
        SelectorWithMessageDialog dialog = new SelectorWithMessageDialog();
        dialog.setConfirmString("去设置");
        dialog.setConfirmColor(0xffff4e4e);
        dialog.setMessage("为保障您资金安全，请先设置支付密码");
        dialog.setConfirmClickListener(new DialogInterface.ConfirmClickListener() {
            @Override
            public void onClickListener() {
                // authType 4 selects the payment password flow of PasswordAuthCodeActicity.
                Intent intent = new Intent(PayOrderActivity.this, PasswordAuthCodeActicity.class);
                intent.putExtra("authType", 4);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "selectorWithMessage");
    }

    /**
     * Builds a WeChat PayReq from the JSON returned by getPayInfo, after registering the app id
     * taken from that JSON. This runs on the worker thread started in payVerifyClick. A missing or
     * malformed field throws JSONException, which is only printed, so no request is sent.
     */
    private void payWithWeiXin(String payInfo) {
        try {
            JSONObject json = new JSONObject(payInfo);
            IWXAPI api = WXAPIFactory.createWXAPI(PayOrderActivity.this, json.getString("appid"));
            api.registerApp(json.getString("appid"));
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            // The order code is attached to the request as extData.
            req.extData = orderCode;

            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.read_agreement)
    public void checkPrivatePolicy() {
        startActivity(new Intent(this, PrivatePolicyActivity.class));
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onDestroy() {
        instance = null;
        // Disposing stops the countdown, so its onComplete cannot toast or finish after the screen
        // is destroyed.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Counts down from count to 0 once a second: take(count+1) and map give count, count-1, and so
     * on down to 0. For example, 1800 first shows 30分钟0秒.
     */
    private void startCountDown(long count) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int) count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Throwable {
                        return count - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        PayOrderActivity.this.disposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // At 0 the text still updates, but first onComplete runs by hand: it shows
                        // the timeout toast, sets RESULT_OK and finishes. When the stream's own
                        // onComplete follows, isFinishing is true and it returns early.
                        if (aLong <= 0) {
                            onComplete();
                        }
                        // For example, 125 seconds left gives 2分钟5秒.
                        int minute = (int) (aLong / 60);
                        long seconds = aLong % 60;

                        timeRemaining.setText("订单将在" + minute + "分钟" + seconds + "秒之后自动取消");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        //倒计时到0时已手动结束过一次
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.makeText(PayOrderActivity.this, "订单超时取消", Toast.LENGTH_SHORT).show();
                        // RESULT_OK is set before finishing, so a caller that started this screen
                        // for a result receives it on timeout.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
