/*
 * Receives WeChat's payment result when WeChat launches this screen. Both onCreate and onNewIntent
 * hand the incoming intent to the SDK, which calls back onResp on this handler. A pay response
 * shows a toast, opens the order list and then closes this screen.
 */
package com.zalmetro.exj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.activity.OrderListActivity;
import com.zalmetro.exj.utils.ToastUtil;

/**
 * 微信支付结果：微信支付完成后由微信启动本页，结果与收银台支付宝支付的处理相同
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so that later getIntent calls return it and not the intent the
        // screen started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave this screen open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Every errCode other than ERR_OK, failures included, gets the cancelled message.
            ToastUtil.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功" : "取消支付",
                    Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("type", 5);
            // orderType is added only when the application's VIP flag equals 1.
            if (ExjApplication.getInstance().getIsVipOrder() == 1) {
                intent.putExtra("orderType", 1);
            }
            startActivity(intent);
            finish();
        }
    }
}
