/*
 * Lets the user withdraw a balance to a bound account, either a store balance or the user's own
 * integral. The isStore flag from the launch bundle picks which balance is shown and which request
 * is sent. doBusiness loads the bound-account list, preselects its first entry into bankId and the
 * account views, and wires the select button to either a picker or the account-binding screen. The
 * withdraw button checks bankId and the amount, asks for a payment password, then posts the
 * request and opens a success screen. A new intent or a matching activity result reloads the list.
 */
package com.zalmetro.exj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.ExjApplication;
import com.zalmetro.exj.R;
import com.zalmetro.exj.dialog.PasswordInputDialog;
import com.zalmetro.exj.dialog.TakeMoneyTypeDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.StoreInfoBean;
import com.zalmetro.exj.network.bean.newbean.bank.BankBean;
import com.zalmetro.exj.network.requestbean.DrawingRequest;
import com.zalmetro.exj.utils.StringUtil;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.List;

public class WithdrawDepositActivity extends BaseActivity {

    @BindView(R.id.take_integral_able)
    TextView takeIntegralable;
    @BindView(R.id.take_type)
    TextView takeType;
    @BindView(R.id.take_type_message)
    TextView takeTypeMsg;
    @BindView(R.id.btn_select_type)
    LinearLayout selectTypeBtn;
    @BindView(R.id.iv_bank_icon)
    ImageView bankIconIv;
    @BindView(R.id.take_money)
    EditText takeMoney;
    @BindView(R.id.headview)
    CustomHeadView headView;


    /**
     * Set only from the launch bundle; it chooses the store or user path both for the balance
     * label and for the request sent after the password.
     */
    private boolean isStore;

    /**
     * 0 means no account is chosen, and withdrawClick refuses to proceed while it is 0. It changes
     * only from a returned list entry or a picker choice.
     */
    private int bankId = 0;
    /**
     * Held as a field so the password listener can dismiss this same dialog once the request has
     * been started.
     */
    private PasswordInputDialog dialog;

    @Override
    public void initParms(Bundle parms) {
        // With no bundle, isStore stays false and the user path is used.
        if (parms != null) {
            isStore = parms.getBoolean("isStore", false);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void initView(View view) {
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        if (isStore) {
            takeIntegralable.setText("可提现积分 " + ExjApplication.getInstance().getUserInfoBean().getStoreInfo().getAmount() + "￥");
        } else {
            takeIntegralable.setText("可提现积分 " + ExjApplication.getInstance().getUserInfoBean().getIntegral() + "￥");
        }

    }

    @Override
    public void doBusiness() {
        //获取银行列表
        RetroFactory.getInstance()
                .getBankList()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<BankBean>>() {
                    @Override
                    public void onHandleSuccess(List<BankBean> bankBeans) {
                        // io_main is applied upstream, so this callback can update views directly.
                        selectTakeType(bankBeans);
                    }
                });
    }

    private void selectTakeType(final List<BankBean> bankBeans) {
        // With an empty list bankId keeps its value (0 on first load), so withdrawals are
        // rejected. The button instead opens BankAccountActivity with isWithDraw set.
        if (bankBeans.size() == 0) {
            takeType.setText("账户");
            takeTypeMsg.setText("请先绑定收益账户！");
            selectTypeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WithdrawDepositActivity.this, BankAccountActivity.class);
                    intent.putExtra("isWithDraw", true);
                    startActivity(intent);
                }
            });
        } else {
            // The first entry is preselected so a withdrawal can go ahead without opening the
            // picker.
            bankId = bankBeans.get(0).getId();
            String code = bankBeans.get(0).getBankCode();
            setIcon(code);
            takeType.setText(bankBeans.get(0).getBankName());
            setTypeMsg(code, bankBeans.get(0).getBankCard());

            // The listener captures this list, so each reload replaces the accounts the picker
            // offers.
            selectTypeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(bankBeans);
                }
            });
        }

    }

    /**
     * 设置显示的账号信息
     */
    private void setTypeMsg(String code, String typeMsg) {
        // Alipay shows the whole account; any other code shows only the last four characters, e.g.
        // "12345678" becomes "尾号 5678".
        if ("Alipay".equals(code)) {
            takeTypeMsg.setText("账号 " + typeMsg);
        } else {
            takeTypeMsg.setText("尾号 " + typeMsg.substring(typeMsg.length() - 4));
        }
    }

    /**
     * 设置图标
     */
    private void setIcon(String code) {
        // A code matching none of these leaves the icon as it was.
        if ("Alipay".equals(code)) {
            bankIconIv.setImageResource(R.drawable.vector_icon_zfb_);
        } else if ("BPC".equals(code)) {
            bankIconIv.setImageResource(R.drawable.vector_icon_zgyh_);
        } else if ("CCB".equals(code)) {
            bankIconIv.setImageResource(R.drawable.vector_icon_jsyh_);
        } else if ("ABOC".equals(code)) {
            bankIconIv.setImageResource(R.drawable.vector_icon_nyyh_);
        } else if ("ICBC".equals(code)) {
            bankIconIv.setImageResource(R.drawable.vector_icon_gsyh_);
        }
    }

    /**
     * 选择提现银行或者账户列表
     */
    private void showDialog(List<BankBean> bankBeans) {
        TakeMoneyTypeDialog dialog = new TakeMoneyTypeDialog(bankBeans);
        dialog.setTakeTypeSelectorListener(new DialogInterface.TakeTypeSelectorListener() {
            @Override
            public void onTakeTypeSelected(BankBean bankBean) {
                // Updates the same id and views as the preselection, so the picked account is the
                // one used by the next withdrawal.
                bankId = bankBean.getId();
                setIcon(bankBean.getBankCode());
                takeType.setText(bankBean.getBankName());
                setTypeMsg(bankBean.getBankCode(), bankBean.getBankCard());

            }
        });
        dialog.show(getSupportFragmentManager(), "typeSelectDialog");
    }

    @OnClick(R.id.withdraw_btn)
    public void withdrawClick() {
        // The trimmed text checked here is read and parsed again when the request is built, not
        // stored now.
        if (bankId == 0 || !StringUtil.isAmount(takeMoney.getText().toString().trim())) {
            ToastUtil.makeText(this, "提现金额或收款账户错误", Toast.LENGTH_SHORT).show();
        } else {
            dialog = new PasswordInputDialog();
            dialog.setPasswordFinishListener(new DialogInterface.PasswordFinishListener() {
                @Override
                public void onPasswordFinish(String pwdStr) {
                    // The password goes straight into the request. The dialog is dismissed right
                    // after the call is started, before any response arrives.
                    if (isStore) {
                        storeTakeMoney(pwdStr);
                    } else {
                        takeMoney(pwdStr);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), "passwordDialog");
        }

    }

    /**
     * 店铺提现
     */
    private void storeTakeMoney(String pwdStr) {
        // The store id comes from the current user info. If there is no store info, an error toast
        // shows and the screen closes without sending anything.
        StoreInfoBean storeInfoBean = ExjApplication.getInstance().getUserInfoBean().getStoreInfo();
        if (storeInfoBean == null) {
            ToastUtil.makeText(WithdrawDepositActivity.this, "数据错误~", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        DrawingRequest request = new DrawingRequest();
        request.setBankId(bankId);
        request.setMoney(Double.parseDouble(takeMoney.getText().toString().trim()));
        request.setPayPwd(pwdStr);
        request.setStoreId(storeInfoBean.getId());

        RetroFactory.getInstance()
                .storeDrawing(request)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        Intent intent = new Intent(WithdrawDepositActivity.this, CallbackPasswordSuccessActivity.class);
                        intent.putExtra("headTitle", "提现成功");
                        intent.putExtra("headMessage", "Successful withdrawal");
                        intent.putExtra("message", "提现成功");
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * 用户提现
     */
    private void takeMoney(String pwdStr) {
        // Same request as the store path but without a store id.
        DrawingRequest drawingRequest = new DrawingRequest();
        drawingRequest.setBankId(bankId);
        drawingRequest.setMoney(Double.parseDouble(takeMoney.getText().toString().trim()));
        drawingRequest.setPayPwd(pwdStr);
        RetroFactory.getInstance()
                .drawing(drawingRequest)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<Object>() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        Intent intent = new Intent(WithdrawDepositActivity.this, CallbackPasswordSuccessActivity.class);
                        intent.putExtra("headTitle", "提现成功");
                        intent.putExtra("headMessage", "Successful withdrawal");
                        intent.putExtra("message", "提现成功");
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2000 together with RESULT_OK reloads the account list; every other
        // result just goes on to super.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            doBusiness();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        doBusiness();
    }
}
