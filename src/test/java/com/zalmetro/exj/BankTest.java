/*
 * Drives the account binding and withdrawal screens under Robolectric for a partner and a store
 * owner, while the server that AppTest starts keeps each user's balance. Binding goes through
 * AddBankVerifyPwd: a type is dragged into place on a wheel picker, the form is filled, and a pay
 * password typed into a dialog sends the request. The withdrawal tests bind an account straight
 * through RetroFactory first, then drive WithdrawDepositActivity and read server.user to see what
 * each attempt changed. Screens started by another screen are built from the recorded Intent, and
 * results are handed back with receiveResult.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmetro.exj.activity.AddBankVerifyPwd;
import com.zalmetro.exj.activity.BankAccountActivity;
import com.zalmetro.exj.activity.CallbackPasswordSuccessActivity;
import com.zalmetro.exj.activity.WithdrawDepositActivity;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.requestbean.BindCardRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankTest extends AppTest {
    private static final String PARTNER = "13800000003";
    private static final String STORE_OWNER = "13800000002";

    /**
     * The password dialog reads its hidden gone_edit field, so setting the text there enters the
     * whole password at once; idling the main looper then lets the dialog act on it.
     */
    private static void enterPayPassword(FragmentActivity activity, String password) throws InterruptedException {
        ((TextView) dialog(activity, "passwordDialog").findViewById(R.id.gone_edit)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the wheel of the account-type picker up by some rows and confirms. */
    private static void pickAccountType(Activity activity, int rows) throws InterruptedException {
        // the kinds of account load when the screen opens
        Thread.sleep(300);
        // Delivers the loaded account kinds to the screen before the picker is opened.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.select_bank_type);
        Dialog picker = dialog((FragmentActivity) activity, "dialog");
        View wheel = picker.findViewById(R.id.bank);
        // Row height is the wheel's height divided by seven, the number of rows the test expects
        // the wheel to show; e.g. a 700px wheel gives 100px rows.
        float rowHeight = wheel.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        // Down, move and up at the same x drag the wheel up by rows times the row height; 0 rows
        // leaves the first type selected, and 1 selects the next one.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300 - rows * rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300 - rows * rowHeight, 0));
        click(picker, R.id.btn_decide);
    }

    private static void bindAccount(Activity activity, int typeRows, String name, String card, String branch) throws InterruptedException {
        pickAccountType(activity, typeRows);
        type(activity, R.id.card_name, name);
        type(activity, R.id.card_num, card);
        // branch is null for an account type whose form has no branch field, as in the second
        // binding below.
        if (branch != null) {
            type(activity, R.id.card_branch, branch);
        }
        click(activity, R.id.add_bank);
        // The add button asks for the pay password, and entering it sends the binding.
        enterPayPassword((FragmentActivity) activity, "123456");
    }

    @Test
    public void bindABankCardAndAnAlipayAccountThenDeleteOne() throws Exception {
        Session.logIn(PARTNER, "exj123456");
        BankAccountActivity accounts = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        // The only row of an empty account list is the one that opens the add form.
        row(list(accounts.getWindow().getDecorView(), R.id.bank_rcv, 1), 0).performClick();
        Intent add = nextStarted(accounts, AddBankVerifyPwd.class);

        AddBankVerifyPwd card = Robolectric.buildActivity(AddBankVerifyPwd.class, add).setup().get();
        bindAccount(card, 0, "王五", "6222020200112233445", "天河支行");
        waitForToast("添加成功");
        // By the success toast the screen has already set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());

        // The same Intent opens a second form, for the second account type.
        AddBankVerifyPwd alipay = Robolectric.buildActivity(AddBankVerifyPwd.class, add).setup().get();
        bindAccount(alipay, 1, "王五", "wangwu@example.com", null);
        // Choosing the second type relabels the number field.
        assertEquals("支付宝账户", text(alipay, R.id.tv_num));
        waitFor(alipay::isFinishing);

        shadowOf(accounts).receiveResult(add, Activity.RESULT_OK, null);
        // Waits for three rows: the empty list showed one, and two accounts have been bound.
        RecyclerView banks = list(accounts.getWindow().getDecorView(), R.id.bank_rcv, 3);
        assertEquals(3, banks.getAdapter().getItemCount());
        // Deletes the first row, the bank card, after the pay password; the second account then
        // comes first in the server's list.
        row(banks, 0).findViewById(R.id.btn_delete_bank).performClick();
        enterPayPassword(accounts, "123456");
        waitForToast("删除成功");
        waitFor(() -> banks.getAdapter().getItemCount() == 2);
        assertEquals("Alipay", RetroFactory.getInstance().getBankList().blockingFirst().getData().get(0).getBankCode());
    }

    private static void bindThroughTheApp() {
        BindCardRequest request = new BindCardRequest();
        // Bank id 1, with the same pay password the withdrawal tests type.
        request.setBankId(1);
        request.setRealName("王五");
        request.setBankCard("6222020200112233445");
        request.setBranchName("天河支行");
        request.setPayPwd("123456");
        RetroFactory.getInstance().bindBankCard(request).blockingFirst();
    }

    private static WithdrawDepositActivity withdraw(boolean isStore, String money) throws InterruptedException {
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class,
                new Intent().putExtra("isStore", isStore)).setup().get();
        // The account line gets its prefix text once the bound account has loaded, so the amount
        // is typed only after that.
        waitFor(() -> text(activity, R.id.take_type_message).startsWith("尾号"));
        type(activity, R.id.take_money, money);
        click(activity, R.id.withdraw_btn);
        return activity;
    }

    private static WithdrawDepositActivity withdraw(boolean isStore, String money, String password) throws InterruptedException {
        WithdrawDepositActivity activity = withdraw(isStore, money);
        enterPayPassword(activity, password);
        return activity;
    }

    @Test
    public void withdrawPointsToABoundAccount() throws Exception {
        Session.logIn(PARTNER, "exj123456");
        bindThroughTheApp();
        // A lone dot as the amount fails with a toast before any password is asked for.
        withdraw(false, ".");
        waitForToast("提现金额或收款账户错误");
        // 2000 is more than the partner's 1000.00 points.
        withdraw(false, "2000", "123456");
        waitForToast("余额不足");
        withdraw(false, "100", "654321");
        waitForToast("支付密码错误");
        // None of the three failed attempts moved the balance.
        assertEquals("1000.00", server.user(PARTNER).get("integral").getAsString());

        WithdrawDepositActivity activity = withdraw(false, "100", "123456");
        Intent done = nextStarted(activity, CallbackPasswordSuccessActivity.class);
        assertEquals("提现成功", done.getStringExtra("headTitle"));
        // 1000.00 less the 100 withdrawn.
        assertEquals("900.00", server.user(PARTNER).get("integral").getAsString());
    }

    @Test
    public void withdrawingWithNoAccountLeadsToBindingOneFirst() throws Exception {
        Session.logIn(PARTNER, "exj123456");
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        // With no account bound, the message line carries the bind prompt, and the select button
        // leads to the account list.
        waitFor(() -> "请先绑定收益账户！".equals(text(activity, R.id.take_type_message)));
        click(activity, R.id.btn_select_type);
        Intent accountsIntent = nextStarted(activity, BankAccountActivity.class);

        BankAccountActivity accounts = Robolectric.buildActivity(BankAccountActivity.class, accountsIntent).setup().get();
        row(list(accounts.getWindow().getDecorView(), R.id.bank_rcv, 1), 0).performClick();
        Intent add = nextStarted(accounts, AddBankVerifyPwd.class);
        AddBankVerifyPwd card = Robolectric.buildActivity(AddBankVerifyPwd.class, add).setup().get();
        bindAccount(card, 0, "王五", "6222020200112233445", "天河支行");
        // Once bound, the form opens the withdrawal screen again.
        nextStarted(card, WithdrawDepositActivity.class);
    }

    @Test
    public void aStoreOwnerWithdrawsStoreIncome() throws Exception {
        Session.logIn(STORE_OWNER, "exj123456");
        bindThroughTheApp();
        WithdrawDepositActivity activity = withdraw(true, "100", "123456");
        // The withdrawable label shows the store's 320.00, while the server's store amount drops
        // by the 100 withdrawn to 220.00.
        assertEquals("可提现积分 320.00￥", text(activity, R.id.take_integral_able));
        nextStarted(activity, CallbackPasswordSuccessActivity.class);
        assertEquals("220.00", server.user(STORE_OWNER).getAsJsonObject("storeInfo").get("amount").getAsString());
    }
}
