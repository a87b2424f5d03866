/*
 * Fetches the bound payout accounts into a list shared with the adapter. The adapter's row
 * callbacks start the two flows. Adding opens AddBankVerifyPwd for a result. Deleting first asks
 * for the pay password in a dialog, then calls the server. A successful add or delete ends in
 * doBusiness, which reloads the whole list.
 */
package com.zalmetro.exj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.R;
import com.zalmetro.exj.adapter.recycleradapter.mine.BanksAdapter;
import com.zalmetro.exj.dialog.PasswordInputDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.newbean.bank.BankBean;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算账户：已绑定的银行卡和支付宝，可删除（需支付密码）和新增；isWithDraw 为 true 时新增后回到提现
 */
public class BankAccountActivity extends BaseActivity {
    private static final int REQUEST_ADD_BANK = 1000;

    /**
     * Shared with BanksAdapter, so changes to this list show up after a notify call.
     */
    private final List<BankBean> banks = new ArrayList<>();
    private BanksAdapter adapter;
    private boolean isWithDraw;

    @Override
    public void initParms(Bundle parms) {
        isWithDraw = parms.getBoolean("isWithDraw", false);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_bank_account;
    }

    @Override
    public void initView(View view) {
        ((CustomHeadView) findViewById(R.id.head_view)).setCustomViewListener(this::finish);
        RecyclerView bankRcv = findViewById(R.id.bank_rcv);
        bankRcv.setLayoutManager(new LinearLayoutManager(this));
        bankRcv.setAdapter(adapter = new BanksAdapter(banks));
        adapter.setAddBankCardListener(() -> {
            Intent intent = new Intent(this, AddBankVerifyPwd.class);
            // The flag is forwarded so the add screen knows whether it was reached from the
            // withdrawal flow.
            intent.putExtra("isWithDraw", isWithDraw);
            startActivityForResult(intent, REQUEST_ADD_BANK);
        });
        adapter.setDeleteBankListener(this::deleteBank);
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getBankList()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<BankBean>>() {
                    @Override
                    public void onHandleSuccess(List<BankBean> list) {
                        // Cleared before refilling, so each reload replaces the rows rather than
                        // appending.
                        banks.clear();
                        banks.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Nothing is sent until the dialog reports a finished password. Only then does the delete
     * request go out, with the id converted to a string. Success shows a toast and reloads the
     * list.
     */
    private void deleteBank(int bankId) {
        PasswordInputDialog dialog = new PasswordInputDialog();
        dialog.setPasswordFinishListener(password -> {
            // The dialog is closed before the request is made, so it does not stay on screen while
            // the call runs.
            dialog.dismiss();
            RetroFactory.getInstance().deleteBankCard(String.valueOf(bankId), password)
                    .compose(RxSchedulers.io_main(this))
                    .subscribeWith(new BaseSubscriber() {
                        @Override
                        public void onHandleSuccess(Object o) {
                            ToastUtil.makeText(BankAccountActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            doBusiness();
                        }
                    });
        });
        dialog.show(getSupportFragmentManager(), "passwordDialog");
    }

    /**
     * No view in this activity registers it as a click listener, so there is nothing to handle.
     */
    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK.
        if (requestCode == REQUEST_ADD_BANK && resultCode == Activity.RESULT_OK) {
            doBusiness();
        }
    }
}
