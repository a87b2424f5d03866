package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalmetro.exj.activity.CallbackPasswordActivity;
import com.zalmetro.exj.activity.ChangeInviterActivity;
import com.zalmetro.exj.activity.ChangeLoginPwdActivity;
import com.zalmetro.exj.activity.ChangePhoneNumberActivity;
import com.zalmetro.exj.activity.PasswordAuthCodeActicity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest extends AppTest {
    /**
     * A seeded account on the stub server; every test here starts logged in as it.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        Session.logIn(PHONE, "exj123456");
    }

    /** Opens the code screen for a type, waits for the code the server sent and types it. */
    private Intent verifyOwnPhone(int authType, Class<? extends Activity> next) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(PasswordAuthCodeActicity.class,
                new Intent().putExtra("authType", authType)).setup().get();
        // The code is sent by a request on another thread, so poll until the server has recorded
        // it.
        waitFor(() -> server.authCode(PHONE, authType) != null);
        type(activity, R.id.gone_edit, server.authCode(PHONE, authType));
        return nextStarted(activity, next);
    }

    @Test
    public void changeThePhone() throws Exception {
        Activity safety = Robolectric.buildActivity(AccountAndSafetyActivity.class).setup().get();
        assertEquals(PHONE, text(safety, R.id.textView16));
        click(safety, R.id.textView16);
        Intent auth = nextStarted(safety, PasswordAuthCodeActicity.class);
        // The safety screen asks for codes of type 5. The new number later gets codes of type 6.
        assertEquals(5, auth.getIntExtra("authType", 0));

        Activity codeScreen = Robolectric.buildActivity(PasswordAuthCodeActicity.class, auth).setup().get();
        waitFor(() -> server.authCode(PHONE, 5) != null);
        String code = server.authCode(PHONE, 5);
        // A wrong code of the same length: only the sixth character is changed, so it always
        // differs from the real one.
        type(codeScreen, R.id.gone_edit, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        waitForToast("验证码错误");
        Intent change = verifyOwnPhone(5, ChangePhoneNumberActivity.class);

        Activity activity = Robolectric.buildActivity(ChangePhoneNumberActivity.class, change).setup().get();
        // Another seeded user's number, so the server rejects it as taken.
        type(activity, R.id.new_phone, "13800000002");
        click(activity, R.id.get_code);
        waitFor(() -> server.authCode("13800000002", 6) != null);
        type(activity, R.id.new_code, server.authCode("13800000002", 6));
        click(activity, R.id.change_phone);
        waitForToast("该手机号已被使用");

        type(activity, R.id.new_phone, "13900000077");
        click(activity, R.id.get_code);
        waitFor(() -> server.authCode("13900000077", 6) != null);
        type(activity, R.id.new_code, server.authCode("13900000077", 6));
        click(activity, R.id.change_phone);
        nextStarted(activity, AccountAndSafetyActivity.class);
        assertEquals("13900000077", ExjApplication.getInstance().getUserInfoBean().getMobile());
        // Logging in with the new number shows that the change reached the server, not just local
        // state.
        assertEquals("13900000077", Session.logIn("13900000077", "exj123456").getMobile());
    }

    @Test
    public void setThePaymentPassword() throws Exception {
        Intent set = verifyOwnPhone(4, CallbackPasswordActivity.class);
        Activity activity = Robolectric.buildActivity(CallbackPasswordActivity.class, set).setup().get();
        type(activity, R.id.et_pay_pwd, "123456");
        type(activity, R.id.et_repeat_pay_pwd, "654321");
        click(activity, R.id.btn_submit);
        waitForToast("两次输入的支付密码不同");
        // The mismatch must be caught before any request is sent.
        assertFalse(Session.serverUser().isIsPayPwd());

        type(activity, R.id.et_repeat_pay_pwd, "123456");
        click(activity, R.id.btn_submit);
        // Finishing is the only sign of success on this screen; there is no toast to wait for.
        waitFor(activity::isFinishing);
        assertTrue(ExjApplication.getInstance().getUserInfoBean().isIsPayPwd());
        assertTrue(Session.serverUser().isIsPayPwd());
    }

    @Test
    public void changeTheLoginPassword() throws Exception {
        Activity activity = Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
        type(activity, R.id.editTextTextPersonName, "not-my-password");
        type(activity, R.id.editTextTextPersonName2, "brandnew1");
        type(activity, R.id.editTextTextPersonName3, "brandnew1");
        click(activity, R.id.btn_submit);
        waitForToast("原密码错误");

        type(activity, R.id.editTextTextPersonName, "exj123456");
        click(activity, R.id.btn_submit);
        waitForToast("修改成功");
        assertTrue(activity.isFinishing());
        // Only the new password logs in, so the server stored it.
        assertEquals(PHONE, Session.logIn(PHONE, "brandnew1").getMobile());
    }

    @Test
    public void changeTheInviter() throws Exception {
        Activity activity = Robolectric.buildActivity(ChangeInviterActivity.class).setup().get();
        // The seeded user starts with no inviter.
        assertEquals("未绑定邀请人", text(activity, R.id.tv_inviter));
        type(activity, R.id.editTextTextPersonName2, "13800000002");
        type(activity, R.id.editTextTextPersonName3, "13800000003");
        click(activity, R.id.btn_submit);
        // Both fields must match before the server is asked.
        waitForToast("请验证两次输入");

        // A number no seeded user has.
        type(activity, R.id.editTextTextPersonName2, "13800000009");
        type(activity, R.id.editTextTextPersonName3, "13800000009");
        click(activity, R.id.btn_submit);
        waitForToast("邀请人不存在");

        type(activity, R.id.editTextTextPersonName2, "13800000002");
        type(activity, R.id.editTextTextPersonName3, "13800000002");
        click(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        // Both the cached user and the server must show the change.
        assertTrue(ExjApplication.getInstance().getUserInfoBean().isIsChangeParent());
        assertEquals("13800000002", Session.serverUser().getShareParentMobile());
    }
}
