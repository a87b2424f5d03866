/*
 * Lets the user return an order by courier: pick a company, enter the tracking number and submit.
 * initParms reads the order code and VIP flag. Tapping the company button fetches the company list
 * and opens a picker, and the user's choice sets shipChannel. Submitting checks both fields and
 * sends orderCode, shipChannel and shipCode to the VIP or the lease return endpoint. On success
 * the screen finishes with RESULT_OK.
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

public class LeaseBackExpressActivity extends BaseActivity {
    @BindView(R.id.head_view)
    CustomHeadView headView;
    @BindView(R.id.btn_select_express_company)
    TextView selectExpressCompanyBtn;
    @BindView(R.id.ed_express_num)
    EditText expressNumEd;
    @BindView(R.id.btn_ex_back_lease)
    TextView exBackLeaseBtn;
    /**
     * Code of the order being returned, sent with every submission.
     */
    private String orderCode;
    /**
     * Chooses between vipRefund and leaseRefund. It is false when the caller does not pass it.
     */
    private boolean isVip;
    /**
     * Code of the chosen courier. It stays null until a company is picked in the dialog.
     */
    private String shipChannel;
    private String shipCode;

    @Override
    public int bindLayout() {
        return R.layout.activity_lease_back_express;
    }

    @Override
    public void initParms(Bundle parms) {
        // finish() does not return from this method, so isVip is still read on the empty-code
        // path.
        orderCode = parms.getString("orderCode", "");
        if (orderCode == null || orderCode.isEmpty()) {
            ToastUtil.makeText(this, "订单异常，请联系客服", Toast.LENGTH_SHORT).show();
            finish();
        }
        isVip = parms.getBoolean("isVip", false);
    }

    @Override
    public void initView(View view) {
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // The activity is the click listener for both buttons, and widgetClick branches on their
        // ids.
        exBackLeaseBtn.setOnClickListener(this);
        selectExpressCompanyBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.btn_ex_back_lease) {
            // The number is trimmed, so one made only of spaces counts as empty.
            shipCode=expressNumEd.getText().toString().trim();
            // Both a picked company and a non-empty number are required. If either is missing, a
            // toast is shown and nothing is sent.
            if (shipChannel==null||shipCode.isEmpty()){
                ToastUtil.makeText(this,"请完善退还快递信息",Toast.LENGTH_SHORT).show();
                return;
            }
            if (isVip){
                exBackVip(shipChannel, shipCode);
            }else {
                exBackLease(shipChannel,shipCode);
            }
        } else if (v.getId() == R.id.btn_select_express_company) {
            // The same dialog is passed to the transformer and to the subscriber, which show and
            // close it around the request.
            ProcessDialog pd = new ProcessDialog();
            pd.setDarkBackGround(true);
            // The list is fetched again on every tap and is not kept between taps.
            RetroFactory.getInstance().getShipChannel()
                    .compose(RxSchedulers.io_main(this, pd))
                    .subscribeWith(new ProgressSubscriber<List<ExpressCompanyBean>>(pd) {
                        @Override
                        public void onHandleSuccess(List<ExpressCompanyBean> bean) {
                            showExpressDialog(bean);
                        }
                    });

        }
    }

    private void showExpressDialog(List<ExpressCompanyBean> bean) {
        ExpressCompanyDialog expressCompanyDialog = new ExpressCompanyDialog(bean);
        expressCompanyDialog.setOnExpressCompanySelectListener(new ExpressCompanyDialog.OnExpressCompanySelectListener() {
            @Override
            public void onExpressCompanySelected(ExpressCompanyBean bean) {
                // The button shows the company name, but only the company code is stored and sent.
                selectExpressCompanyBtn.setText(bean.getName());
                selectExpressCompanyBtn.setTextColor(Color.BLACK);
                shipChannel=bean.getCode();
            }
        });
        expressCompanyDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 会员订单归还
     */
    private void exBackVip(String shipChannel, String shipCode) {
        ProcessDialog pd = new ProcessDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("shipChannel", shipChannel);
        map.put("shipCode", shipCode);
        RetroFactory.getInstance().vipRefund(map)
                .compose(RxSchedulers.io_main(this, pd))
                .subscribeWith(new ProgressSubscriber(pd) {
                    @Override
                    public void onHandleSuccess(Object bean) {
                        ToastUtil.makeText(LeaseBackExpressActivity.this,"退还申请成功，请等待商品验收",Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * 租赁归还
     */
    private void exBackLease(String shipChannel, String shipCode) {
        ProcessDialog pd = new ProcessDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("shipChannel", shipChannel);
        map.put("shipCode", shipCode);
        RetroFactory.getInstance().leaseRefund(map)
                .compose(RxSchedulers.io_main(LeaseBackExpressActivity.this, pd))
                .subscribeWith(new ProgressSubscriber(pd) {
                    @Override
                    public void onHandleSuccess(Object bean) {
                        ToastUtil.makeText(LeaseBackExpressActivity.this,"退还申请成功，租赁时间暂停",Toast.LENGTH_SHORT).show();
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

}
