/*
 * Walks the four tabs of the main page with the stub server behind them. It covers the first-start
 * privacy dialog, the home tab's grid, hot list and banner, the category tab's two linked lists,
 * the mine tab for a guest, a member and a store owner, and the owner's scan-to-verify flow for
 * pickup codes. Tests use the server field and holdRequests from AppTest and the view helpers from
 * Screens. Each test sets the preferences it needs itself, for example the privacy flag in
 * mainPage. Scanning is simulated by handing a bitmap to CameraScan before CaptureActivity is
 * built, then feeding its result back to the main page.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.laidOut;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.king.zxing.CameraScan;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;
import com.zalmetro.exj.activity.AboutUsActivity;
import com.zalmetro.exj.activity.AddressListActivity;
import com.zalmetro.exj.activity.BankAccountActivity;
import com.zalmetro.exj.activity.CaptureActivity;
import com.zalmetro.exj.activity.CouponsListActivity;
import com.zalmetro.exj.activity.FeedBackActivity;
import com.zalmetro.exj.activity.GoodsDetailActivity;
import com.zalmetro.exj.activity.GoodsListActivity;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.activity.MainPageActivity;
import com.zalmetro.exj.activity.MemberSystemActivity;
import com.zalmetro.exj.activity.MyCollectionActivity;
import com.zalmetro.exj.activity.OrderDetailActivity;
import com.zalmetro.exj.activity.OrderListActivity;
import com.zalmetro.exj.activity.PosterShareActivity;
import com.zalmetro.exj.activity.ServiceContractActivity;
import com.zalmetro.exj.activity.SettingActivity;
import com.zalmetro.exj.activity.StoreOrdersActivity;
import com.zalmetro.exj.activity.SweetMarketActivity;
import com.zalmetro.exj.activity.UserSignActivity;
import com.zalmetro.exj.activity.WithdrawDepositActivity;
import com.zalmetro.exj.network.bean.newbean.classify.NewClassifyBean;
import com.zalmetro.exj.utils.AbSharedUtil;
import com.zalmetro.exj.utils.QRCodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import exjserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTest {

    /** The main page after the privacy terms were accepted on an earlier start, on that tab. */
    static MainPageActivity mainPage(int tab) {
        // Without this flag the main page shows the privacy dialog on start, as the first test
        // below shows.
        AbSharedUtil.putBoolean("isRead", true);
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Switches tabs through the pager listener, the same path the tab bar takes.
        activity.onMainViewPagerSelectListener(tab);
        return activity;
    }

    @Test
    public void theFirstStartAsksForThePrivacyTermsAndRemembersThem() throws Exception {
        // No privacy flag has been written yet in this test, so the dialog appears. Declining must
        // finish the page and leave the flag false.
        MainPageActivity declined = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        click(dialog(declined, "privateDialog"), R.id.btn_dont_agree);
        assertTrue(declined.isFinishing());
        assertFalse(AbSharedUtil.getBoolean("isRead", false));

        MainPageActivity accepted = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        click(dialog(accepted, "privateDialog"), R.id.btn_agree);
        assertFalse(accepted.isFinishing());
        assertTrue(AbSharedUtil.getBoolean("isRead", false));
        // A third start after agreeing shows no dialog, which proves the stored flag is read on
        // start.
        MainPageActivity again = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("privateDialog"));
    }

    @Test
    public void homeShowsTheBannerGridAndHotGoodsWhichOpenTheirScreens() throws Exception {
        MainPageActivity home = mainPage(0);
        RecyclerView hot = list(home.getWindow().getDecorView(), R.id.home_recycler, 4);
        assertEquals(4, hot.getAdapter().getItemCount());
        GridView grid = home.findViewById(R.id.gv_in_home_fragment);
        // The grid is expected to hold eight entries. Entry 2 opens the sweet market screen, and
        // entry 4 is refused with a toast for a user who is not a member.
        assertEquals(8, grid.getAdapter().getCount());
        // Item views are built through the adapter instead of being found on screen, and clicking
        // them must still start their screens.
        View sweet = grid.getAdapter().getView(2, null, grid);
        assertEquals("甜蜜集市", ((TextView) sweet.findViewById(R.id.gv_item_textview)).getText().toString());
        sweet.performClick();
        nextStarted(home, SweetMarketActivity.class);
        grid.getAdapter().getView(4, null, grid).performClick();
        waitForToast("您还不是会员");

        row(hot, 0).performClick();
        // The first hot row must open goods detail with goodsId 1 in its extras.
        assertEquals(1, nextStarted(home, GoodsDetailActivity.class).getIntExtra("goodsId", 0));
        // Stopping the server makes the pull-to-refresh fail. The wait checks that the refresh
        // layout returns to its None state instead of staying in a refreshing state.
        server.stop();
        SmartRefreshLayout refresh = home.findViewById(R.id.srfl);
        refresh.autoRefresh();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return refresh.getState() == RefreshState.None;
        });
        // A new server is started for the banner clicks below and for the @After stop.
        server = StubServer.start();
        Banner<?, ?> banner = home.findViewById(R.id.banner_home);
        // Stopping autoplay keeps the current item fixed while the test jumps to item 1 without
        // animation.
        banner.stop().setCurrentItem(1, false);
        // The first child of ViewPager2 is its inner RecyclerView. It is laid out so that a view
        // holder exists for the current position before the click.
        RecyclerView pages = laidOut((RecyclerView) banner.getViewPager2().getChildAt(0));
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertEquals(1, nextStarted(home, GoodsDetailActivity.class).getIntExtra("goodsId", 0));
    }
    @Test
    public void aCategoryChosenOnTheLeftFillsTheRightWhoseItemsOpenTheirGoods() throws Exception {
        MainPageActivity category = mainPage(1);
        // The left list is expected to have two rows and the right list three.
        RecyclerView left = list(category.getWindow().getDecorView(), R.id.rv_category_left, 2);
        RecyclerView right = list(category.getWindow().getDecorView(), R.id.category_rcv, 3);
        assertEquals("饮品茶叶", ((TextView) row(right, 1).findViewById(R.id.tv_category_right_name)).getText().toString());
        // Category replies are held until the returned runnables run, so the test decides when
        // each click's data arrives.
        List<Runnable> held = holdRequests();
        // The left list is fetched again with three rows. Clicking row 2 must leave exactly one
        // entry on the right once the held replies are released.
        row(list(category.getWindow().getDecorView(), R.id.rv_category_left, 3), 2).performClick();
        held.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, right.getAdapter().getItemCount());
        row(laidOut(left), 1).performClick();
        held.forEach(Runnable::run);
        // The condition checks both the count and the second row's name, because the count can
        // change before the rows are bound again.
        waitFor(() -> right.getAdapter().getItemCount() == 3
                && "手机数码".equals(((TextView) row(laidOut(right), 1).findViewById(R.id.tv_category_right_name)).getText().toString()));
        GridView subCategories = row(right, 1).findViewById(R.id.gv_category);
        // The second sub-category of that row must open the goods list with type 1 and the
        // sub-category bean whose id is 212.
        subCategories.getAdapter().getView(1, null, subCategories).performClick();
        Intent goods = nextStarted(category, GoodsListActivity.class);
        assertEquals(1, goods.getIntExtra("type", 0));
        assertEquals(212, ((NewClassifyBean) goods.getSerializableExtra("classifyBean")).getId());
    }

    @Test
    public void mineAsksAGuestToLogInAndOpensEachEntryForAUser() throws Exception {
        MainPageActivity guest = mainPage(3);
        // A guest on the mine tab gets a login prompt toast. Clicking the user name opens the
        // login screen, while the settings entry starts nothing.
        waitForToast("请先登录");
        click(guest, R.id.user_name);
        nextStarted(guest, LoginNewActivity.class);
        click(guest, R.id.btn_setting);
        assertEquals(null, shadowOf(guest).getNextStartedActivity());

        Session.logIn(OrderTest.MEMBER, "exj123456");
        MainPageActivity mine = mainPage(3);
        // The coupon count is awaited as the sign that the logged-in user's data has arrived.
        waitFor(() -> "3".equals(text(mine, R.id.coupon_num)));
        assertEquals("小易", text(mine, R.id.user_name));
        assertEquals("高级会员", text(mine, R.id.grade));
        // The store panel stays hidden for a member who does not own a store.
        assertEquals(View.GONE, mine.findViewById(R.id.fl_store_info).getVisibility());
        // entries and screens are parallel arrays: the button at each index must open the screen
        // at the same index, so both arrays must keep the same length and order.
        int[] entries = {R.id.btn_setting, R.id.btn_enter_collection, R.id.btn_check_coupon, R.id.btn_my_scan,
                R.id.tv_member_system, R.id.tv_bank_account, R.id.btn_address_manager, R.id.btn_feed_back,
                R.id.btn_contract_kefu, R.id.btn_about_us, R.id.iv_share, R.id.layout_sign};
        Class<?>[] screens = {SettingActivity.class, MyCollectionActivity.class, CouponsListActivity.class, CaptureActivity.class,
                MemberSystemActivity.class, BankAccountActivity.class, AddressListActivity.class, FeedBackActivity.class,
                ServiceContractActivity.class, AboutUsActivity.class, PosterShareActivity.class, UserSignActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine, entries[i]);
            // asSubclass gives the Class the Activity bound nextStarted needs, and it throws if a
            // listed class is not an activity.
            nextStarted(mine, screens[i].asSubclass(Activity.class));
        }
        int[] orders = {R.id.btn_check_wait_pay_order_list, R.id.btn_check_wait_send_order_list, R.id.btn_check_wait_take_order_list,
                R.id.btn_check_after_market_order_list, R.id.btn_check_all_order_list, R.id.btn_check_lease_order};
        for (int i = 0; i < orders.length; i++) {
            click(mine, orders[i]);
            // Each order button passes type i + 1, so the six buttons in this order map to types 1
            // through 6.
            assertEquals(i + 1, nextStarted(mine, OrderListActivity.class).getIntExtra("type", 0));
        }
        // the mine tab goes with its page, as on logging out; the app's other pictures go on loading
        ActivityController<MainPageActivity> left = Robolectric.buildActivity(MainPageActivity.class).setup();
        // Closing a page that showed the mine tab, through pause, stop and destroy, must not leave
        // Glide paused for the whole application.
        left.get().onMainViewPagerSelectListener(3);
        left.pause().stop().destroy();
        assertFalse(Glide.with(ExjApplication.getContext()).isPaused());
    }

    @Test
    public void theStoreOwnerVerifiesACustomersPickupCodeByScanningIt() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        // The two orders use different goods so that the first belongs to the owner's store and
        // the second does not, as the later toasts check. Both are marked paid before they are
        // scanned.
        String pickup = server.placeOrder(OrderTest.MEMBER, OrderTest.BUY, OrderTest.PICKUP, 101, 1);
        server.notifyPaid(pickup, 1);
        OrderDetailActivity detail = OrderTest.openDetail(pickup);
        click(detail, R.id.show_qr_code);
        // The QR image from the member's order detail is captured before switching users, so its
        // bitmap can be scanned later as the owner.
        ImageView qr = dialog(detail, "qrDialog").findViewById(R.id.iv_qr_code);

        Session.logIn(StoreTest.OWNER, "exj123456");
        MainPageActivity mine = mainPage(3);
        // The store panel appearing is the sign that the owner's store data has arrived.
        waitFor(() -> mine.findViewById(R.id.fl_store_info).getVisibility() == View.VISIBLE);
        assertEquals("320.00", text(mine, R.id.tv_store_yjs));
        click(mine, R.id.tv_member_system);
        // The owner is not a member, so the member system entry is refused with a toast.
        waitForToast("您还不是会员");
        click(mine, R.id.btn_check_store_orders);
        nextStarted(mine, StoreOrdersActivity.class);
        click(mine, R.id.btn_get_money);
        // Withdrawing from the store panel sets isStore to true. MemberTest checks that the member
        // system's withdraw sets it to false.
        assertTrue(nextStarted(mine, WithdrawDepositActivity.class).getBooleanExtra("isStore", false));

        // The first scan verifies the order and its status becomes 1. Scanning the same code again
        // gets the already-verified toast.
        scan(mine, ((BitmapDrawable) qr.getDrawable()).getBitmap());
        waitForToast("核销成功");
        assertEquals(1, server.order(pickup).get("orderStatus").getAsInt());
        scan(mine, ((BitmapDrawable) qr.getDrawable()).getBitmap());
        waitForToast("该订单已核销");
        String otherStore = server.placeOrder(OrderTest.MEMBER, OrderTest.BUY, OrderTest.PICKUP, 301, 1);
        server.notifyPaid(otherStore, 1);
        scan(mine, QRCodeUtil.createQRCode("yxj://order/verify?orderCode=" + otherStore));
        waitForToast("该订单不属于您的门店");
        // An order from another store is refused, and its status is still 3.
        assertEquals(3, server.order(otherStore).get("orderStatus").getAsInt());
        // A well-formed QR that is not an order link gets the invalid-QR toast. An order link with
        // an empty order code gets the invalid-pickup-code toast.
        scan(mine, QRCodeUtil.createQRCode("https://example.com/share?userCode=EXJ0001"));
        waitForToast("无效二维码");
        scan(mine, QRCodeUtil.createQRCode("yxj://order/verify?orderCode="));
        waitForToast("无效的提货码");
    }

    /** Scans what the camera sees from the mine tab's scan entry and hands the answer back. */
    private static void scan(MainPageActivity mine, android.graphics.Bitmap seen) throws Exception {
        click(mine, R.id.btn_my_scan);
        Intent open = nextStarted(mine, CaptureActivity.class);
        // The image must be set before CaptureActivity is built, because the activity finishes
        // during setup with its result already set.
        CameraScan.setCameraImage(seen);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        assertTrue(capture.isFinishing());
        // The result is delivered to the main page for the same intent that started the capture,
        // as onActivityResult would receive it.
        shadowOf(mine).receiveResult(open, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }
}
