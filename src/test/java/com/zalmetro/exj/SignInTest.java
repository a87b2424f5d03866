/*
 * Drives the sign-in screens end to end against the test server held in server: registration,
 * password and SMS-code login, password reset with and without a login, WeChat login with phone
 * binding, and profile completion with its avatar. Each test types into fields, taps with click
 * and then waits on the server, a toast or the next started activity. enterCode asks the screen
 * for a code, polls server.authCode until the code for that phone and type exists, and types it
 * in. assertLoggedIn checks that the application's user and the stored token agree. The WeChat
 * tests hand UMShareAPI a profile before the WeChat button is tapped.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.umeng.socialize.UMShareAPI;
import com.zalmetro.exj.activity.BindInformationActivity;
import com.zalmetro.exj.activity.CallbackPwdActivity;
import com.zalmetro.exj.activity.ForgetPwdActivity;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.activity.LoginWithPwdActivity;
import com.zalmetro.exj.activity.MoldbabyActivity;
import com.zalmetro.exj.activity.RegisterActivity;
import com.zalmetro.exj.activity.RegisterNewActivity;
import com.zalmetro.exj.network.bean.UserInfoBean;
import com.zalmetro.exj.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTest {
    /**
     * The phone most tests log in or reset with; the password exj123456 is accepted for it.
     */
    private static final String PHONE = "13800000001";

    /** Taps the screen's code button and types the code the server sent for the phone and type. */
    private void enterCode(Activity activity, int buttonId, String phone, int type) throws InterruptedException {
        // The type number picks which code the server records: these tests use 1 to register or
        // bind, 2 for SMS login and 3 for a reset.
        click(activity, buttonId);
        // Polls because the request runs off the main thread; the code is read again afterwards
        // since waitFor answers only a boolean.
        waitFor(() -> server.authCode(phone, type) != null);
        type(activity, R.id.et_auth_code, server.authCode(phone, type));
    }

    private static void assertLoggedIn(String phone) {
        // Logged in here means the application holds a user with this phone and the stored token
        // equals that user's token.
        UserInfoBean user = ExjApplication.getInstance().getUserInfoBean();
        assertEquals(phone, user.getMobile());
        assertEquals(user.getToken(), AbSharedUtil.getString("token", ""));
    }

    @Test
    public void registerANewPhone() throws Exception {
        Activity activity = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        type(activity, R.id.et_user_phone, "13900000009");
        enterCode(activity, R.id.btn_get_auth_code, "13900000009", 1);
        type(activity, R.id.et_user_pwd, "secret99");
        // The policy box is ticked before registering.
        click(activity, R.id.private_policy_is_agree);
        click(activity, R.id.btn_user_register);

        // Success opens LoginNewActivity with isSuccess true, and the new user is logged in at
        // once.
        assertTrue(nextStarted(activity, LoginNewActivity.class).getBooleanExtra("isSuccess", false));
        assertLoggedIn("13900000009");

        // the same phone a second time
        activity = Robolectric.buildActivity(RegisterNewActivity.class).setup().get();
        type(activity, R.id.et_user_phone, "13900000009");
        enterCode(activity, R.id.btn_get_auth_code, "13900000009", 1);
        type(activity, R.id.et_user_pwd, "secret99");
        click(activity, R.id.private_policy_is_agree);
        click(activity, R.id.btn_user_register);
        // A second registration of the same phone ends in the already-registered toast.
        waitForToast("该手机号已注册");
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginWithPwdActivity activity = Robolectric.buildActivity(LoginWithPwdActivity.class).setup().get();
        type(activity, R.id.et_user_phone, PHONE);
        type(activity, R.id.et_user_pwd, "exj123456");
        // The first attempt is made with the policy box unticked and is stopped by the policy
        // toast.
        click(activity, R.id.btn_login);
        waitForToast("请仔细阅读《用户隐私政策》并同意");

        // With the box ticked, a wrong password fails without finishing the screen or storing a
        // user.
        click(activity, R.id.private_policy_is_agree);
        type(activity, R.id.et_user_pwd, "wrong-password");
        click(activity, R.id.btn_login);
        waitForToast("手机号或密码错误");
        assertFalse(activity.isFinishing());
        assertNull(ExjApplication.getInstance().getUserInfoBean());

        type(activity, R.id.et_user_pwd, "exj123456");
        click(activity, R.id.btn_login);
        // The right password opens the hub with isSuccess, logs in and sets RESULT_OK for the
        // caller.
        assertTrue(nextStarted(activity, LoginNewActivity.class).getBooleanExtra("isSuccess", false));
        assertLoggedIn(PHONE);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        LoginWithPwdActivity activity = Robolectric.buildActivity(LoginWithPwdActivity.class).setup().get();
        // is_pwd_login is tapped before any code is requested, so the code field is used for the
        // login.
        click(activity, R.id.is_pwd_login);
        click(activity, R.id.private_policy_is_agree);
        type(activity, R.id.et_user_phone, PHONE);
        enterCode(activity, R.id.btn_get_auth_code, PHONE, 2);
        // Appending a digit gives a code that cannot match the one sent, so the wrong-code toast
        // appears.
        type(activity, R.id.et_auth_code, server.authCode(PHONE, 2) + "9");
        click(activity, R.id.btn_login);
        waitForToast("验证码错误");

        // The code that was sent still works after a failed attempt.
        type(activity, R.id.et_auth_code, server.authCode(PHONE, 2));
        click(activity, R.id.btn_login);
        nextStarted(activity, LoginNewActivity.class);
        assertLoggedIn(PHONE);
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        Activity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, R.id.et_user_phone, PHONE);
        enterCode(activity, R.id.btn_get_auth_code, PHONE, 3);
        type(activity, R.id.et_user_pwd, "newpass88");
        click(activity, R.id.btn_user_login);

        // A reset with a type-3 code logs the user in directly, and the new password then works
        // through the login call.
        assertTrue(nextStarted(activity, LoginNewActivity.class).getBooleanExtra("isSuccess", false));
        assertLoggedIn(PHONE);
        assertEquals(PHONE, Session.logIn(PHONE, "newpass88").getMobile());
    }

    @Test
    public void loggedInUserResetsThePasswordWithACodeToTheirPhone() throws Exception {
        Session.logIn(PHONE, "exj123456");
        Activity activity = Robolectric.buildActivity(CallbackPwdActivity.class).setup().get();
        // No button is tapped: the screen asks for a type-3 code for the logged-in phone on its
        // own once it opens.
        waitFor(() -> server.authCode(PHONE, 3) != null);
        type(activity, R.id.editTextTextPersonName, server.authCode(PHONE, 3));
        type(activity, R.id.editTextTextPersonName2, "changed77");
        type(activity, R.id.editTextTextPersonName3, "changed78");
        click(activity, R.id.btn_submit);
        // The two new-password fields differ first, which must raise the mismatch toast.
        waitForToast("两次新密码不同");

        type(activity, R.id.editTextTextPersonName3, "changed77");
        click(activity, R.id.btn_submit);
        waitForToast("新密码设置成功");
        // On success the screen finishes, and the changed password logs in.
        assertTrue(activity.isFinishing());
        assertEquals(PHONE, Session.logIn(PHONE, "changed77").getMobile());
    }

    /**
     * Builds the profile the WeChat login reads: uid comes back as the openId extra, and this
     * gender ends up as sex 2 on the bound account.
     */
    private static void handInWeChatProfile(String openId) {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", openId);
        profile.put("name", "微信用户");
        profile.put("gender", "女");
        profile.put("iconurl", "http://wx.example/head.png");
        UMShareAPI.setWeChatProfile(profile);
    }

    /** Taps WeChat on the login hub and lets its two-second wait pass. */
    private static LoginNewActivity logInWithWeChat() {
        LoginNewActivity activity = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        click(activity, R.id.btn_login_with_wechat);
        // idleFor advances the looper's clock by two seconds, so work posted with that delay runs
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void weChatLoginBindsAPhoneForANewAccountThenLogsStraightIn() throws Exception {
        handInWeChatProfile("wx-open-1");
        LoginNewActivity hub = logInWithWeChat();
        // A new openId has no account yet, so the hub opens BindInformationActivity and passes the
        // openId on.
        Intent bind = nextStarted(hub, BindInformationActivity.class);
        assertEquals("wx-open-1", bind.getStringExtra("openId"));

        // The bind screen is built from the captured intent so it sees the same openId.
        Activity activity = Robolectric.buildActivity(BindInformationActivity.class, bind).setup().get();
        type(activity, R.id.et_user_phone, "13900000021");
        enterCode(activity, R.id.btn_get_auth_code, "13900000021", 1);
        click(activity, R.id.btn_bind);
        assertTrue(nextStarted(activity, LoginNewActivity.class).getBooleanExtra("isSuccess", false));
        assertLoggedIn("13900000021");
        // The test typed no gender, so sex 2 comes from the WeChat profile.
        assertEquals(2, ExjApplication.getInstance().getUserInfoBean().getSex());

        // the same WeChat account again: logged straight in
        ExjApplication.getInstance().setUserInfoBean(null);
        // The user was cleared first, so the assertion below proves this second login set it.
        hub = logInWithWeChat();
        // A known openId finishes the hub instead of opening the bind screen.
        waitFor(hub::isFinishing);
        assertLoggedIn("13900000021");
    }

    @Test
    public void weChatLoginWithoutWeChatShowsTheFailure() throws Exception {
        // No profile is handed in here: the login ends in the not-installed toast, with no next
        // screen and the hub left open.
        LoginNewActivity hub = logInWithWeChat();
        waitForToast("失败：没有安装微信");
        assertFalse(hub.isFinishing());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void completeAProfile() throws Exception {
        Session.logIn(PHONE, "exj123456");
        Activity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("isNew", true)).setup().get();
        type(activity, R.id.user_name, "新昵称");
        click(activity, R.id.women);
        click(activity, R.id.brithday);
        // getLatestDialog answers the date picker that the birthday tap opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 4 is May; the server later holds 1990-05-20.
        picker.updateDate(1990, 4, 20);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990年", ((android.widget.TextView) activity.findViewById(R.id.year)).getText().toString());
        click(activity, R.id.login);

        Intent next = nextStarted(activity, MoldbabyActivity.class);
        // Saving opens MoldbabyActivity in a new task with the old task cleared, so no sign-in
        // screen stays behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Read back from the server, so the checks cover what was saved and not only the local
        // copy.
        UserInfoBean user = Session.serverUser();
        assertEquals("新昵称", user.getNickname());
        assertEquals(2, user.getSex());
        assertEquals("1990-05-20", user.getBirthday());
    }

    @Test
    public void theProfileAvatarComesFromTheCameraAfterTheScreenWasRecreatedOrFromADocument() throws Exception {
        Session.logIn(PHONE, "exj123456");
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("isNew", true)).setup();
        // Both permissions are granted up front, as the camera and gallery paths below need them.
        shadowOf(screen.get().getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen.get(), R.id.user_icon);
        // The source picker is a dialog fragment tagged imageFromSelect; from_camera starts a
        // capture that expects a result.
        click(Screens.dialog(screen.get(), "imageFromSelect"), R.id.from_camera);
        ShadowActivity.IntentForResult camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        // EXTRA_OUTPUT is the Uri the camera app is asked to write to; its last path segment names
        // the file.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the system recreates the screen while the camera app is in front
        screen.recreate();
        // The result reaches the new instance, so it must find the photo from state kept across
        // the recreation.
        RegisterActivity activity = screen.get();
        // Writes the picture where the output Uri points: the photos folder of external files,
        // under the Uri's last segment.
        MineTest.writePicture(new File(new File(activity.getExternalFilesDir(null), "photos"), output.getLastPathSegment()), 40);
        // Null data is what a camera returns after writing to EXTRA_OUTPUT, so the screen has to
        // read the file itself.
        shadowOf(activity).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        // The avatar becomes a path starting with upload/ once the upload and the profile update
        // are done.
        waitFor(() -> ExjApplication.getInstance().getUserInfoBean().getAvatar().startsWith("upload/"));

        // a document provider names no file path, only the picture's content
        String fromCamera = ExjApplication.getInstance().getUserInfoBean().getAvatar();
        // The document sits in the cache folder, a path the content Uri below never reveals.
        File document = MineTest.writePicture(new File(activity.getCacheDir(), "document.png"), 40);
        // Clears Gallery's static picture before the provider is registered for the media
        // authority.
        MineTest.Gallery.picture = null;
        Robolectric.setupContentProvider(MineTest.Gallery.class, "media");
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // The resolver answers the picked Uri with the document's bytes, so the screen can read it
        // only through the content Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new FileInputStream(document));
        click(activity, R.id.user_icon);
        click(Screens.dialog(activity, "imageFromSelect"), R.id.from_photo);
        // receiveResult hands the gallery result back for the intent just started, with the picked
        // Uri as its data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // Done once the avatar differs from the camera one, which shows the second upload replaced
        // it.
        waitFor(() -> !fromCamera.equals(ExjApplication.getInstance().getUserInfoBean().getAvatar()));
    }
}
