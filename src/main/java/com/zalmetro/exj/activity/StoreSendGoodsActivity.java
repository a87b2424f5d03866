/*
 * Records shipment of one order: the user picks a carrier from a list fetched from the server,
 * types a tracking number, confirms, and the details are posted. initParms reads the order id and
 * closes the screen when it is missing. Choosing a carrier stores its code in shipChannel; the
 * send button checks that both carrier and tracking number are present, asks for confirmation, and
 * only then calls exSendGoods. On success the screen finishes with RESULT_OK.
 */
package com.zalmetro.exj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.dialog.ExpressCompanyDialog;
import com.zalmetro.exj.dialog.ManagerDialog;
import com.zalmetro.exj.dialog.ProcessDialog;
import com.zalmetro.exj.network.base.ProgressSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.ExpressCompanyBean;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSendGoodsActivity extends BaseActivity {
    @BindView(R.id.head_view)
    CustomHeadView headView;
    @BindView(R.id.btn_select_express_company)
    TextView selectExpressCompanyBtn; //选择快递公司（渠道）
    @BindView(R.id.ed_express_num)
    EditText expressNumEd; //输入快递单号
    @BindView(R.id.btn_send_goods)
    TextView sendGoodsBtn;
    /**
     * Order id from the launching bundle; 0 is treated as absent.
     */
    private int orderCode;
    /**
     * Stays null until a carrier is picked from the dialog, which is how widgetClick tells that no
     * carrier was chosen yet.
     */
    private String shipChannel;
    private String shipCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_store_send_goods;
    }

    @Override
    public void initParms(Bundle bundle) {
        // getInt falls back to 0 when the key is missing, which the next check rejects.
        orderCode = bundle.getInt("orderCode", 0);
        if (orderCode == 0) {
            ToastUtil.makeText(this, "订单异常，请联系客服", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void initView(View root) {
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // The activity is the listener for both buttons; widgetClick tells them apart by view id.
        sendGoodsBtn.setOnClickListener(this);
        selectExpressCompanyBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.btn_send_goods) { //发货
            // Trimmed, so a tracking number of only spaces counts as empty.
            shipCode = expressNumEd.getText().toString().trim();
            // Both carrier and tracking number are required before the confirmation dialog is
            // shown.
            if (shipChannel == null || shipCode.isEmpty()) {
                ToastUtil.makeText(this, "请完善退还快递信息", Toast.LENGTH_SHORT).show();
                return;
            }

            final ManagerDialog dialog = new ManagerDialog.Builder()
                    .setTitle("请仔细核对物流信息")
                    .setCancel("取消", null)
                    .setPositive("发货", new ManagerDialog.OnPositiveClick() {
                        @Override
                        public void onPositiveClick() {
                            // Reads the fields when the confirm button is pressed, so it posts
                            // whatever carrier and number were captured by this tap.
                            exSendGoods(shipChannel, shipCode);
                        }
                    }).build(this);
            dialog.show();
        } else if (v.getId() == R.id.btn_select_express_company) {
            // The carrier list is fetched afresh on every tap, with a dimmed progress dialog shown
            // while the request runs.
            final ProcessDialog processDialog = new ProcessDialog();
            processDialog.setDarkBackGround(true);
            RetroFactory.getInstance()
                    .getShipChannel()
                    .compose(RxSchedulers.io_main(this, processDialog))
                    .subscribeWith(new ProgressSubscriber<List<ExpressCompanyBean>>(processDialog) {
                        @Override
                        public void onHandleSuccess(List<ExpressCompanyBean> list) {
                            showExpressDialog(list);
                        }
                    });
        }
    }

    private void showExpressDialog(List<ExpressCompanyBean> companys) {
        ExpressCompanyDialog expressCompanyDialog = new ExpressCompanyDialog(companys);
        expressCompanyDialog.setOnExpressCompanySelectListener(new ExpressCompanyDialog.OnExpressCompanySelectListener() {
            @Override
            public void onExpressCompanySelected(ExpressCompanyBean company) {
                selectExpressCompanyBtn.setText(company.getName());
                selectExpressCompanyBtn.setTextColor(Color.BLACK);

                // The button shows the carrier's name, but the code is what is stored and later
                // sent to the server.
                shipChannel = company.getCode();
            }
        });
        expressCompanyDialog.show(getSupportFragmentManager(), "dialog");
    }

    private void exSendGoods(String shipChannel, String shipCode) {
        final ProcessDialog dialog = new ProcessDialog();
        // Request body: the order id plus the chosen carrier code and tracking number.
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderCode);
        params.put("shipChannel", shipChannel);
        params.put("shipCode", shipCode);

        RetroFactory.getInstance()
                .storeSendGoods(params)
                .compose(RxSchedulers.io_main(this, dialog))
                .subscribeWith(new ProgressSubscriber(dialog) {
                    @Override
                    public void onHandleSuccess(Object o) {
                        ToastUtil.makeText(StoreSendGoodsActivity.this, "发货成功", Toast.LENGTH_SHORT).show();
                        // Reports success to the launching screen before closing.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
