/*
 * Collects payout account details and binds the account after the user enters a payment password.
 * doBusiness loads the account types into types. selectBankType shows that list in a dialog,
 * stores the chosen id in bankId and relabels the form, where id 2 uses account labels and hides
 * the branch row. The activity watches the three text fields, and afterTextChanged enables the add
 * button only when the fields required for the current type are filled. Tapping add opens a
 * password dialog, and its result goes to bindBankCard, which sends a BindCardRequest. On success
 * the screen either opens WithdrawDepositActivity or sets RESULT_OK, then shows a toast and
 * finishes.
 */
package com.zalmetro.exj.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmetro.exj.BaseActivity;
import com.zalmetro.exj.DialogInterface;
import com.zalmetro.exj.R;
import com.zalmetro.exj.dialog.BankSelectDialog;
import com.zalmetro.exj.dialog.PasswordInputDialog;
import com.zalmetro.exj.network.base.BaseSubscriber;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.base.RxSchedulers;
import com.zalmetro.exj.network.bean.DrawingTypeBean;
import com.zalmetro.exj.network.requestbean.BindCardRequest;
import com.zalmetro.exj.utils.ToastUtil;
import com.zalmetro.exj.view.CustomHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加银行卡
 */

public class AddBankVerifyPwd extends BaseActivity implements TextWatcher {

    @BindView(R.id.headview)
    CustomHeadView headView;
    @BindView(R.id.card_num)
    EditText cardNum;
    @BindView(R.id.card_name)
    EditText cardName;
    @BindView(R.id.card_branch)
    EditText cardBranch;
    @BindView(R.id.add_bank)
    TextView addBank;
    @BindView(R.id.ll_user_name)
    LinearLayout userNameLl;
    @BindView(R.id.ll_num)
    LinearLayout numLl;
    @BindView(R.id.select_bank_type)
    TextView selectBankType;
    @BindView(R.id.tv_userName)
    TextView userNameTv;
    @BindView(R.id.tv_bank_type)
    TextView bankTypeTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.ll_branch)
    LinearLayout branchLl;

    /**
     * Filled when the type request in doBusiness succeeds and handed to BankSelectDialog each time
     * the selector opens; until the request succeeds it is empty.
     */
    private List<DrawingTypeBean> types;

    /**
     * Taken from the "isWithDraw" extra. It decides whether a successful bind goes on to the
     * withdraw screen or returns a result to the caller.
     */
    private boolean isWithDraw;
    /**
     * 0 means no type has been chosen yet, which keeps the add button disabled on the general
     * path; 2 selects the reduced form.
     */
    private int bankId = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_add_bank_verify_pwd;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView(View rootView) {
        isWithDraw = getIntent().getBooleanExtra("isWithDraw", false);
        headView.setCustomViewListener(new CustomHeadView.CustomViewListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        types = new ArrayList<>();
        // The button stays disabled until afterTextChanged finds the required fields filled.
        addBank.setEnabled(false);
        // The activity is the watcher for all three fields, so any edit re-runs the button check.
        cardName.addTextChangedListener(this);
        cardNum.addTextChangedListener(this);
        cardBranch.addTextChangedListener(this);
    }

    @Override
    public void doBusiness() {
        RetroFactory.getInstance().getDrawingType()
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber<List<DrawingTypeBean>>() {
                    @Override
                    public void onHandleSuccess(List<DrawingTypeBean> drawingTypeBeen) {
                        // The list is cleared first, so a repeated load replaces the entries
                        // instead of adding duplicates.
                        types.clear();
                        types.addAll(drawingTypeBeen);
                    }
                });
    }

    @OnClick(R.id.add_bank)
    public void addBank() {
        // The entered password goes straight into the request and is never stored in a field.
        PasswordInputDialog dialog = new PasswordInputDialog();
        dialog.setPasswordFinishListener(new DialogInterface.PasswordFinishListener() {
            @Override
            public void onPasswordFinish(String password) {
                bindBankCard(password);
            }
        });
        dialog.show(getSupportFragmentManager(), "passwordDialog");
    }

    /**
     * 绑定银行卡
     */
    private void bindBankCard(String password) {

        BindCardRequest request = new BindCardRequest();
        // The branch text is sent for every type. With id 2 the branch row is hidden, but any text
        // typed there earlier is still included.
        request.setBankId(bankId);
        request.setBankCard(cardNum.getText().toString().trim());
        request.setBranchName(cardBranch.getText().toString().trim());
        request.setRealName(cardName.getText().toString().trim());
        request.setPayPwd(password);

        RetroFactory.getInstance().bindBankCard(request)
                .compose(RxSchedulers.io_main(this))
                .subscribeWith(new BaseSubscriber() {
                    @Override
                    public void onHandleSuccess(Object o) {
                        // In the withdraw flow this opens the withdraw screen instead of returning
                        // a result. Both paths finish this screen.
                        if (isWithDraw) {
                            Intent intent = new Intent(AddBankVerifyPwd.this, WithdrawDepositActivity.class);
                            startActivity(intent);
                        } else {
                            setResult(Activity.RESULT_OK);
                        }

                        ToastUtil.makeText(AddBankVerifyPwd.this, "添加成功", Toast.LENGTH_SHORT).show();

                        finish();
                    }
                });
    }

    @OnClick(R.id.select_bank_type)
    public void selectBankType() {
        BankSelectDialog dialog = new BankSelectDialog(types);
        dialog.setBankSelectorListener(new DialogInterface.BankSelectorListener() {
            @Override
            public void onBankSelected(DrawingTypeBean bankModel) {
                bankId = bankModel.getId();
                // Id 2 relabels the name and number rows for an account and hides the branch row,
                // matching the check in afterTextChanged that skips the branch for this type.
                if (bankId == 2) {
                    userNameLl.setVisibility(View.VISIBLE);
                    numLl.setVisibility(View.VISIBLE);
                    userNameTv.setText("支付宝实名");
                    bankTypeTv.setText("账户类型");
                    numTv.setText("支付宝账户");
                    cardNum.setHint("请输入支付宝账户");
                    branchLl.setVisibility(View.GONE);
                } else {
                    userNameLl.setVisibility(View.VISIBLE);
                    numLl.setVisibility(View.VISIBLE);
                    userNameTv.setText("持卡人姓名");
                    bankTypeTv.setText("开户行");
                    numTv.setText("银行卡号");
                    cardNum.setHint("请输入银行卡号");
                    branchLl.setVisibility(View.VISIBLE);
                }
                // afterTextChanged is then called with null, which works because it never reads
                // its argument; this re-checks the button for the new type. For example, with name
                // and number filled and branch empty, choosing id 2 enables the button, while
                // choosing any other id disables it.
                selectBankType.setText(bankModel.getModeName());
                //换了账户类型，要填的项也变了
                afterTextChanged(null);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // For every type except id 2, all three fields and a chosen type are required. A bankId of
        // 0 keeps the button disabled whatever has been typed. For id 2, only the name and number
        // are needed.
        if (bankId != 2) {
            boolean isInput = bankId != 0
                    && !cardName.getText().toString().trim().isEmpty()
                    && !cardNum.getText().toString().trim().isEmpty()
                    && !cardBranch.getText().toString().trim().isEmpty();
            addBank.setEnabled(isInput);
        } else {
            boolean isInput = !cardName.getText().toString().trim().isEmpty()
                    && !cardNum.getText().toString().trim().isEmpty();
            addBank.setEnabled(isInput);
        }
    }
}
