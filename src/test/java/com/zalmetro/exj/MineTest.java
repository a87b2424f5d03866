/*
 * Robolectric tests for the signed-in user's own screens: settings, profile editing, account
 * switching, feedback, messages, coupons, collection and posters. Each test logs in through
 * Session, builds the activities it needs, drives their views with the Screens helpers, and checks
 * both what the screen shows and what the stub server in the inherited server field has stored.
 * Results between two built activities are passed on by hand through receiveResult. Gallery and
 * writePicture together give the avatar flow one real picture to pick, shared through Gallery's
 * static field.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.laidOut;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.loadMore;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.activity.AddressListActivity;
import com.zalmetro.exj.activity.ChangeInviterActivity;
import com.zalmetro.exj.activity.CouponsListActivity;
import com.zalmetro.exj.activity.EditPersonInfoActivity;
import com.zalmetro.exj.activity.FeedBackActivity;
import com.zalmetro.exj.activity.LoginWithPwdActivity;
import com.zalmetro.exj.activity.MainPageActivity;
import com.zalmetro.exj.activity.MessageActivity;
import com.zalmetro.exj.activity.MyCollectionActivity;
import com.zalmetro.exj.activity.NickNameActivity;
import com.zalmetro.exj.activity.PasswordAuthCodeActicity;
import com.zalmetro.exj.activity.PosterShareActivity;
import com.zalmetro.exj.activity.PrivatePolicyActivity;
import com.zalmetro.exj.activity.ServiceContractActivity;
import com.zalmetro.exj.activity.SettingActivity;
import com.zalmetro.exj.network.base.NetConfig;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import exjserver.StubServer;

/**
 * Every test logs in first, as MEMBER or PARTNER from OrderTest, before building any screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    @Test
    public void eachSettingOpensItsScreenAndLoggingOutLeavesAGuest() throws Exception {
        // Logging in as MEMBER makes the settings header show that member's name and grade,
        // asserted next.
        Session.logIn(OrderTest.MEMBER, "exj123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("小易", text(setting, R.id.user_name));
        assertEquals("高级会员", text(setting, R.id.grade));
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], so both
        // must keep the same length and order when a row is added.
        int[] rows = {R.id.btn_check_address, R.id.account_and_safety, R.id.btn_change_inviter, R.id.edit_person_info,
                R.id.account_private, R.id.unlversal};
        Class<?>[] screens = {AddressListActivity.class, AccountAndSafetyActivity.class, ChangeInviterActivity.class,
                EditPersonInfoActivity.class, PrivatePolicyActivity.class, ServiceContractActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            // asSubclass turns the Class<?> into a Class of Activity for nextStarted, and throws
            // ClassCastException if an entry is not an activity.
            nextStarted(setting, screens[i].asSubclass(Activity.class));
        }
        click(setting, R.id.payment_setting_btn);
        // The payment-setting row opens the auth-code screen with authType 4, the same value
        // OrderTest expects when a cashier finds no payment password.
        assertEquals(4, nextStarted(setting, PasswordAuthCodeActicity.class).getIntExtra("authType", 0));
        click(setting, R.id.notification_setting);
        // Notification settings leave the app, so only the started intent's action is compared.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());

        // The token is kept before logging out so it can be replayed afterwards.
        String token = AbSharedUtil.getString("token", "");
        click(setting, R.id.exit_account);
        Intent main = nextStarted(setting, MainPageActivity.class);
        // The flags are compared exactly: NEW_TASK together with CLEAR_TASK, so any extra flag
        // fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(setting.isFinishing());
        assertEquals("点击登录", text(MainTabsTest.mainPage(3), R.id.user_name));
        // Logging out leaves an empty token under the key; the null default here would come back
        // only if the key were gone, so the two cases are told apart.
        assertEquals("", AbSharedUtil.getString("token", null));
        // Putting the old token back and asking for the user shows the server itself dropped that
        // session: the stale token gets code 401.
        AbSharedUtil.putString("token", token);
        assertEquals(401, RetroFactory.getInstance().getUserInfo(true).blockingFirst().getCode());
    }

    /** Writes a PNG picture of that width and height to the file. */
    static File writePicture(File file, int size) throws IOException {
        // The bitmap is square, size by size; try-with-resources closes the stream even when
        // compress throws, and PNG is lossless so the quality 100 changes nothing.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the same file lets a caller chain getPath(), as the avatar test does.
        return file;
    }

    /** The gallery as the pick screen's answer names it: one picture at a file path, or none from a document provider. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test sets this path
         * before the pick is answered.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it has nothing to open.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The uri, projection and selection are ignored: every query gets one row whose DATA
            // column holds picture, so any image id resolves to that one file, and a null picture
            // gives a null cell.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write operations are no-ops, returning null or 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theNicknameSexAndAvatarAreEditedOnTheProfile() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        EditPersonInfoActivity profile = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        // The profile opens with the member's sex as stored on the server, 男.
        assertEquals("男", text(profile, R.id.user_sex));
        click(profile, R.id.user_name);
        Intent edit = nextStarted(profile, NickNameActivity.class);
        // The nickname screen is built from the very intent the profile started, so it gets the
        // extras the profile passed.
        NickNameActivity nickName = Robolectric.buildActivity(NickNameActivity.class, edit).setup().get();
        assertEquals("小易", text(nickName, R.id.ed_nickname));
        type(nickName, R.id.ed_nickname, "小易同学");
        click(nickName, R.id.btn_save);
        waitFor(nickName::isFinishing);
        // The result is forwarded by hand with the original request intent, taking the nickname
        // screen's own result code and intent.
        shadowOf(profile).receiveResult(edit, shadowOf(nickName).getResultCode(), shadowOf(nickName).getResultIntent());
        assertEquals("小易同学", text(profile, R.id.user_name));

        click(profile, R.id.user_sex);
        // Choosing 女 is what the server check at the end reads as sex 2.
        click(dialog(profile, "sexDialog"), R.id.women);
        waitFor(() -> "女".equals(text(profile, R.id.user_sex)));

        // A 1500 by 1500 PNG in the cache directory becomes the gallery's one picture.
        Gallery.picture = writePicture(new File(profile.getCacheDir(), "gallery.png"), 1500).getPath();
        // Registering Gallery under the "media" authority makes the MediaStore image uri answered
        // below resolve to Gallery.query.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Both permissions are granted on the shadow application before the avatar click.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile, R.id.change_user_icon);
        click(dialog(profile, "imageFromSelect"), R.id.from_photo);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // The photo option must start an ACTION_PICK intent; it is answered with RESULT_OK and the
        // image uri with id 1.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        //the app takes the new avatar when the upload has been answered, which is after the server stored it
        waitFor(() -> String.valueOf(ExjApplication.getInstance().getUserInfoBean().getAvatar()).startsWith("upload/"));
        // the photo goes up at most 800 pixels on its longer edge
        Bitmap uploaded = BitmapFactory.decodeStream(new URL("http://127.0.0.1:" + StubServer.PORT + "/image/"
                + server.user(OrderTest.MEMBER).get("avatar").getAsString()).openStream());
        // Worked through: the square source is 1500 on each edge, over the 800 cap, so the stored
        // picture comes back 800 wide.
        assertEquals(800, uploaded.getWidth());

        // The server's stored profile must carry all three edits, and the app's cached avatar must
        // equal the server's.
        assertEquals("小易同学", server.user(OrderTest.MEMBER).get("nickname").getAsString());
        assertEquals(2, server.user(OrderTest.MEMBER).get("sex").getAsInt());
        assertEquals(server.user(OrderTest.MEMBER).get("avatar").getAsString(), ExjApplication.getInstance().getUserInfoBean().getAvatar());
    }

    @Test
    public void switchingAccountLogsInAsAnotherAccountOfThisDevice() throws Exception {
        // PARTNER logs in first and MEMBER second, so the device knows two accounts and MEMBER is
        // the current one.
        Session.logIn(OrderTest.PARTNER, "exj123456");
        Session.logIn(OrderTest.MEMBER, "exj123456");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        click(setting, R.id.change_user);
        Dialog accounts = ShadowDialog.getLatestDialog();
        // The account dialog's list is expected with 2 rows.
        RecyclerView users = list(accounts.getWindow().getDecorView(), R.id.user_rcv, 2);
        // Row 0 is the logged-in MEMBER, marked by the visible is_login view; row 1 is the
        // partner, 合伙人老王.
        assertEquals(View.VISIBLE, row(users, 0).findViewById(R.id.is_login).getVisibility());
        assertEquals("合伙人老王", ((TextView) row(users, 1).findViewById(R.id.user_name)).getText().toString());
        row(users, 1).performClick();
        // Picking the other account opens the password login rather than switching at once.
        Intent login = nextStarted(setting, LoginWithPwdActivity.class);

        LoginWithPwdActivity pwd = Robolectric.buildActivity(LoginWithPwdActivity.class, login).setup().get();
        // The login arrives with the chosen account's phone filled in, so only the password is
        // typed.
        assertEquals(OrderTest.PARTNER, text(pwd, R.id.et_user_phone));
        type(pwd, R.id.et_user_pwd, "exj123456");
        // The privacy-policy box is ticked before the login button is pressed.
        click(pwd, R.id.private_policy_is_agree);
        click(pwd, R.id.btn_login);
        waitFor(pwd::isFinishing);
        assertEquals(OrderTest.PARTNER, ExjApplication.getInstance().getUserInfoBean().getMobile());
        // The app's cached user and the server's session user must both now be PARTNER.
        assertEquals(OrderTest.PARTNER, Session.serverUser().getMobile());
        // After the login result is forwarded, settings must set its own result to RESULT_OK.
        shadowOf(setting).receiveResult(login, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // Pausing and resuming settings must refresh the header to the new account's name.
        controller.pause().resume();
        assertEquals("合伙人老王", text(setting, R.id.user_name));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With no content the send button starts disabled.
        assertFalse(feedback.findViewById(R.id.add_feedback).isEnabled());
        // Content made only of spaces is refused with a toast when sent.
        type(feedback, R.id.content, "   ");
        click(feedback, R.id.add_feedback);
        waitForToast("请填写反馈信息");
        type(feedback, R.id.content, "希望增加更多甜蜜值兑换商品");
        // Real text enables the button, and sending it shows the success view.
        assertTrue(feedback.findViewById(R.id.add_feedback).isEnabled());
        click(feedback, R.id.add_feedback);
        waitFor(() -> feedback.findViewById(R.id.feedback_success).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMessagePageThatFailedToLoadIsAskedForAgain() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        // The server is stopped before the message screen opens, so its first page request fails.
        server.stop();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        SmartRefreshLayout refresh = messages.findViewById(R.id.message_sr);
        loadMore(refresh);
        // A new stub server goes into the inherited field, and the member logs in again against it
        // before the retry.
        server = StubServer.start();
        Session.logIn(OrderTest.MEMBER, "exj123456");
        refresh.autoLoadMore();
        // The retried load must bring in the member's 3 messages, showing the failed page was
        // asked for again.
        assertEquals(3, list(messages.getWindow().getDecorView(), R.id.message_rcv, 3).getAdapter().getItemCount());
    }

    @Test
    public void messagesAreListedReadOneByOneOrAllAtOnce() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rows = list(messages.getWindow().getDecorView(), R.id.message_rcv, 3);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Row 0 starts read, its unread mark gone.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.message_is_read).getVisibility());
        assertEquals("会员权益到账", ((TextView) row(rows, 1).findViewById(R.id.message_item_title)).getText().toString());
        // Opening row 1 shows its detail, hides its unread mark and sets the screen's result to
        // RESULT_OK.
        row(rows, 1).performClick();
        Dialog detail = dialog(messages, "dialog");
        waitFor(() -> row(laidOut(rows), 1).findViewById(R.id.message_is_read).getVisibility() == View.GONE);
        assertEquals(Activity.RESULT_OK, shadowOf(messages).getResultCode());
        click(detail, R.id.btn_manager_positive);
        // Reading one message leaves the rest unread: the server's message at index 2 is still
        // unread after the detail is closed.
        assertFalse(RetroFactory.getInstance().getMessageList(1, 20).blockingFirst().getData().getList().get(2).isIsRead());

        // Mark-all-read then clears that one too, on screen and on the server.
        click(messages, R.id.btn_all_read);
        waitFor(() -> row(laidOut(rows), 2).findViewById(R.id.message_is_read).getVisibility() == View.GONE);
        assertTrue(RetroFactory.getInstance().getMessageList(1, 20).blockingFirst().getData().getList().get(2).isIsRead());
    }

    @Test
    public void couponsCollectionAndPostersAreTheUsersOwn() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        CouponsListActivity coupons = Robolectric.buildActivity(CouponsListActivity.class).setup().get();
        // The member holds 3 coupons.
        assertEquals(3, list(coupons.getWindow().getDecorView(), R.id.coupons_rcv, 3).getAdapter().getItemCount());

        // Goods 2 is collected through the API before the collection screen opens, so it lists
        // exactly one good, 东北有机大米 5kg.
        RetroFactory.getInstance().isCollect(2).blockingFirst();
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView collected = list(collection.getWindow().getDecorView(), R.id.collection_rcv, 1);
        assertEquals("东北有机大米 5kg", ((TextView) row(collected, 0).findViewById(R.id.collect_name)).getText().toString());
        // Deleting from the row must empty both the list and the server's collection.
        row(collected, 0).findViewById(R.id.delete_collect).performClick();
        waitFor(() -> collected.getAdapter().getItemCount() == 0);
        assertTrue(RetroFactory.getInstance().getCollectGoods().blockingFirst().getData().isEmpty());

        PosterShareActivity posters = Robolectric.buildActivity(PosterShareActivity.class).setup().get();
        // The poster arrives asynchronously, so the wait polls until the view exists and holds a
        // BitmapDrawable, which the cast below needs.
        waitFor(() -> {
            ImageView poster = posters.findViewById(R.id.poster_image);
            return poster != null && poster.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap poster = ((BitmapDrawable) ((ImageView) posters.findViewById(R.id.poster_image)).getDrawable()).getBitmap();
        // The poster's QR code must decode to NetConfig.qrCodeUrl followed by "EXJ0001".
        assertEquals(NetConfig.qrCodeUrl + "EXJ0001", OrderTest.decode(poster));
    }
}
