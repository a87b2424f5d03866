/*
 * Robolectric tests of paying for, listing and handling orders against the stub server from
 * AppTest. Orders are created on the server through placeOrder or receivedOrder, which also log
 * the user in, then the cashier, list, detail, WeChat entry and courier-return screens are built
 * and driven, and each result is checked on screen and through status or the server's order
 * record. openDetail, enterPayPassword and decode are static so MineTest can reuse decode. The
 * @After method clears the PayTask result status after each test.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.answered;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zalmetro.exj.activity.LeaseBackExpressActivity;
import com.zalmetro.exj.activity.OrderDetailActivity;
import com.zalmetro.exj.activity.OrderListActivity;
import com.zalmetro.exj.activity.PasswordAuthCodeActicity;
import com.zalmetro.exj.activity.PayOrderActivity;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends AppTest {
    /**
     * MEMBER has no payment password, which the cashier test below relies on; MineTest logs in
     * with both phones.
     */
    static final String MEMBER = "13800000001";
    /** a partner with a payment password (123456) and 1000 points */
    static final String PARTNER = "13800000003";
    /**
     * Order type and delivery codes as passed to server.placeOrder.
     */
    static final int BUY = 1, EXCHANGE = 2, LEASE = 3, VIP = 4;
    static final int EXPRESS = 1, PICKUP = 2;

    @After
    public void unpaid() {
        // Sets the PayTask result status back to null after every test.
        PayTask.setResultStatus(null);
    }

    /** Logs in and places an order to the user's new default address. */
    private String placeOrder(String phone, int type, int deliverType, int skuId) {
        // Each call logs in, so placeOrder also makes phone the current session.
        Session.logIn(phone, "exj123456");
        // A default address is saved only when the user has none, so repeated calls for one user
        // add at most one.
        if (RetroFactory.getInstance().getDefaultAddress().blockingFirst().getData() == null) {
            AddressTest.saveAddress("收货人", true);
        }
        return server.placeOrder(phone, type, deliverType, skuId, 1);
    }

    /** An order that has been paid, shipped and received: a lease is leasing, a VIP order earning. */
    private String receivedOrder(String phone, int type, int skuId) {
        // The steps follow an order's life: placed, paid, shipped with SF, then receipt confirmed
        // through the app's API as the logged-in user.
        String code = placeOrder(phone, type, EXPRESS, skuId);
        server.notifyPaid(code, 1);
        server.shipOrder(code, "SF", "SF100200300");
        RetroFactory.getInstance().confirmDeliveryGoods(code).blockingFirst();
        return code;
    }

    private static Intent payIntent(String code, int pickWay) {
        // The cashier gets the order code, the pick way and a fixed displayed price of 799.00.
        return new Intent().putExtra("orderCode", code).putExtra("pickWay", pickWay).putExtra("actualPrice", "799.00");
    }

    static OrderDetailActivity openDetail(String code) throws InterruptedException {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderCode", code)).setup().get();
        // openDetail returns only once the status text is non-empty, so callers can read the
        // filled-in detail.
        waitFor(() -> text(activity, R.id.tv_order_status).length() > 0);
        return activity;
    }

    static void enterPayPassword(Activity activity, String password) throws InterruptedException {
        // The cast throws ClassCastException when activity is not a FragmentActivity.
        Dialog pwd = dialog((androidx.fragment.app.FragmentActivity) activity, "passwordDialog");
        ((TextView) pwd.findViewById(R.id.gone_edit)).setText(password);
        // The password is entered by setting the hidden input's text; idling the main looper runs
        // the posted work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int status(String code) {
        // Reads orderStatus from the server's record; in these tests a placed order is 2, a
        // balance-paid one 3, a cancelled one 0 and a completed one 1.
        return server.order(code).get("orderStatus").getAsInt();
    }

    @Test
    public void payWithTheBalanceAndThePaymentPassword() throws Exception {
        String code = placeOrder(PARTNER, VIP, EXPRESS, 401);
        PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class, payIntent(code, EXPRESS)).setup().get();
        answered();
        click(activity, R.id.btn_pay_verify);
        // A wrong password is refused with a toast and the order stays at status 2.
        enterPayPassword(activity, "654321");
        waitForToast("支付密码错误");
        assertEquals(2, status(code));

        click(activity, R.id.btn_pay_verify);
        TextView typed = dialog(activity, "passwordDialog").findViewById(R.id.gone_edit);
        // One digit is typed before the full six-digit password is set.
        typed.append("1");
        typed.setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        // Paying opens the order list with type 5 and moves the order to status 3.
        assertEquals(5, nextStarted(activity, OrderListActivity.class).getIntExtra("type", 0));
        assertEquals(3, status(code));
        // The 1000 points noted on PARTNER drop to 301.00, a charge of 699.00.
        assertEquals("301.00", server.user(PARTNER).get("integral").getAsString());
    }

    @Test
    public void withoutAPaymentPasswordTheCashierLeadsToSettingOne() throws Exception {
        String code = placeOrder(MEMBER, VIP, EXPRESS, 401);
        PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class, payIntent(code, EXPRESS)).setup().get();
        answered();
        click(activity, R.id.btn_pay_verify);
        // The dialog's confirming option carries the id from_photo; it leads to the auth-code
        // screen with authType 4 while the order stays unpaid.
        click(dialog(activity, "selectorWithMessage"), R.id.from_photo);
        assertEquals(4, nextStarted(activity, PasswordAuthCodeActicity.class).getIntExtra("authType", 0));
        assertEquals(2, status(code));
    }

    @Test
    public void alipayAndWechatComeBackUnpaid() throws Exception {
        String code = placeOrder(MEMBER, BUY, EXPRESS, 101);
        PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class, payIntent(code, EXPRESS)).setup().get();
        // WeChat is checked once the cashier has loaded, with Alipay offered beside it.
        waitFor(() -> ((RadioButton) activity.findViewById(R.id.weixin_pay)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zhifubao_pay).getVisibility());
        click(activity, R.id.btn_pay_verify);
        // After a second of idle time the WeChat attempt has neither finished the screen nor paid
        // the order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.isFinishing());
        assertEquals(2, status(code));

        ((RadioButton) activity.findViewById(R.id.zhifubao_pay)).setChecked(true);
        // With Alipay and a null PayTask result status, the screen moves to the order list and
        // toasts 取消支付; the order stays unpaid.
        click(activity, R.id.btn_pay_verify);
        nextStarted(activity, OrderListActivity.class);
        waitForToast("取消支付");
        assertEquals(2, status(code));
    }

    @Test
    public void wechatsAnswerShowsTheOrderListOfTheOrdersKind() throws Exception {
        String vip = placeOrder(MEMBER, VIP, EXPRESS, 401);
        // A cashier opened with orderType 3 makes WeChat's success answer send orderType 1 to the
        // list.
        Robolectric.buildActivity(PayOrderActivity.class, payIntent(vip, EXPRESS).putExtra("orderType", 3)).setup();
        assertEquals(1, wechatAnswers(BaseResp.ErrCode.ERR_OK, "支付成功").getIntExtra("orderType", 0));

        String plain = placeOrder(MEMBER, BUY, EXPRESS, 101);
        // A cashier opened without orderType makes a cancelled answer open the list with no
        // orderType extra.
        Robolectric.buildActivity(PayOrderActivity.class, payIntent(plain, EXPRESS)).setup();
        assertFalse(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, "取消支付").hasExtra("orderType"));
    }

    /** WeChat starts its pay entry and the opensdk hands the entry WeChat's answer. */
    private static Intent wechatAnswers(int errCode, String toast) throws InterruptedException {
        // The entry is built without an intent and handed a PayResp whose only set field is
        // errCode.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        entry.onResp(answer);
        waitForToast(toast);
        // Each answer toasts, finishes the entry and opens the list with type 5.
        assertTrue(entry.isFinishing());
        Intent list = nextStarted(entry, OrderListActivity.class);
        assertEquals(5, list.getIntExtra("type", 0));
        return list;
    }

    @Test
    public void theListTabsFilterByStatusAndLoadTheNextPage() throws Exception {
        // Worked count: this order plus 21 more makes 22 orders, of which the first page shows 20.
        String first = placeOrder(MEMBER, BUY, EXPRESS, 101);
        for (int i = 0; i < 21; i++) {
            server.placeOrder(MEMBER, BUY, EXPRESS, 201, 1);
        }
        // Only the first order is paid, so it alone appears under the third tab.
        server.notifyPaid(first, 2);
        ActivityController<OrderListActivity> screen = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("type", 5)).setup();
        OrderListActivity activity = screen.get();
        RecyclerView orders = list(activity.getWindow().getDecorView(), R.id.orders_rcv, 20);
        assertEquals(20, orders.getAdapter().getItemCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.order_list_sr)).autoLoadMore();
        // Loading more must reach all 22; the looper is idled 200 ms in each poll so the load's
        // posted work can run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return orders.getAdapter().getItemCount() == 22;
        });
        // back from an order's detail
        screen.pause().resume();
        // Resuming reloads from the first page, back to 20 rows.
        waitFor(() -> orders.getAdapter().getItemCount() == 20);

        ((TabLayout) activity.findViewById(R.id.tablayout_order_list)).getTabAt(2).select();
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("等待卖家发货", ((TextView) row(list(activity.getWindow().getDecorView(), R.id.orders_rcv, 1), 0)
                .findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void cancelDeleteConfirmReceiptAndLogistics() throws Exception {
        String unpaid = placeOrder(MEMBER, BUY, EXPRESS, 101);
        OrderDetailActivity activity = openDetail(unpaid);
        click(activity, R.id.btn_cancel_order);
        Dialog reasons = dialog(activity, "cancelDialog");
        // Confirming with no reason chosen is refused with a toast.
        click(reasons, R.id.btn_confirm);
        waitForToast("请选择取消原因");
        ((RadioButton) ((android.widget.RadioGroup) reasons.findViewById(R.id.cancel_reasons)).getChildAt(1)).setChecked(true);
        click(reasons, R.id.btn_confirm);
        waitForToast("订单取消成功");
        assertEquals(0, status(unpaid));
        assertEquals("信息填写错误，重新下单", server.order(unpaid).get("cancelReason").getAsString());

        OrderDetailActivity cancelled = openDetail(unpaid);
        // Deleting the cancelled order needs a confirmation and leaves a deleted field on the
        // server record.
        click(cancelled, R.id.btn_delete_order);
        click(dialog(cancelled, "dialog"), R.id.btn_manager_positive);
        waitForToast("订单已删除");
        assertTrue(server.order(unpaid).has("deleted"));

        // A second order is paid and shipped with YTO.
        String shipped = server.placeOrder(MEMBER, BUY, EXPRESS, 201, 2);
        server.notifyPaid(shipped, 2);
        server.shipOrder(shipped, "YTO", "YT88990011");
        // 36 * 60 + 30 = 2190 goes to backdateShipping; after it the detail must read 12 days 11
        // hours left before automatic confirmation.
        server.backdateShipping(shipped, 36 * 60 + 30);
        OrderDetailActivity detail = openDetail(shipped);
        assertEquals("等待买家确认", text(detail, R.id.tv_order_status));
        assertEquals("将于12天11小时后将自动确认", text(detail, R.id.tv_order_message));
        // The logistics dialog shows 圆通速递 for the YTO code and the tracking number after a 快递单号
        // prefix.
        click(detail, R.id.check_logistics);
        Dialog logistics = dialog(detail, "logisticsDialog");
        assertEquals("圆通速递", ((TextView) logistics.findViewById(R.id.logistics_name)).getText().toString());
        assertEquals("快递单号：YT88990011", ((TextView) logistics.findViewById(R.id.logistics_code)).getText().toString());
        logistics.dismiss();

        // Confirming receipt completes the order: 订单已完成 on screen, status 1 on the server.
        click(detail, R.id.delivery_goods);
        click(dialog(detail, "dialog"), R.id.btn_manager_positive);
        waitFor(() -> "订单已完成".equals(text(detail, R.id.tv_order_status)));
        assertEquals(1, status(shipped));
    }

    @Test
    public void eachOrderTypeShowsItsOwnBlockAndAPickupShowsItsCode() throws Exception {
        // A received lease shows the lease block and a daily price of 6.00￥/天.
        String lease = receivedOrder(PARTNER, LEASE, 301);
        OrderDetailActivity leaseDetail = openDetail(lease);
        assertEquals("租赁订单", text(leaseDetail, R.id.tv_order_type));
        assertEquals(View.VISIBLE, leaseDetail.findViewById(R.id.ll_lease_message).getVisibility());
        assertEquals("6.00￥/天", text(leaseDetail, R.id.tv_money_day));

        // A received VIP order shows its own block and hides the lease one.
        String vip = receivedOrder(PARTNER, VIP, 401);
        OrderDetailActivity vipDetail = openDetail(vip);
        assertEquals("会员订单", text(vipDetail, R.id.tv_order_type));
        assertEquals(View.VISIBLE, vipDetail.findViewById(R.id.ll_vip_message).getVisibility());
        assertEquals(View.GONE, vipDetail.findViewById(R.id.ll_lease_message).getVisibility());

        String exchange = receivedOrder(PARTNER, EXCHANGE, 601);
        assertEquals("兑换订单", text(openDetail(exchange), R.id.tv_order_type));

        // A paid pickup order shows the store 易享金自营店 and a QR code.
        String pickup = server.placeOrder(PARTNER, BUY, PICKUP, 201, 1);
        server.notifyPaid(pickup, 1);
        OrderDetailActivity pickupDetail = openDetail(pickup);
        assertEquals("购买订单", text(pickupDetail, R.id.tv_order_type));
        assertEquals("易享金自营店", text(pickupDetail, R.id.store_name));
        click(pickupDetail, R.id.show_qr_code);
        ImageView qr = dialog(pickupDetail, "qrDialog").findViewById(R.id.iv_qr_code);
        assertEquals("yxj://order/verify?orderCode=" + pickup, decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills the array row by row with a stride of the width, the layout
        // RGBLuminanceSource expects; QRCodeReader throws NotFoundException when no code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void buyOutALeaseAndReturnVipGoodsByCourier() throws Exception {
        String lease = receivedOrder(PARTNER, LEASE, 301);
        OrderDetailActivity leaseDetail = openDetail(lease);
        // The buy-out is paid with the password 123456 and must complete the order with
        // leaseStatus 7.
        click(leaseDetail, R.id.btn_buy_lease);
        enterPayPassword(leaseDetail, "123456");
        waitFor(() -> "订单已完成".equals(text(leaseDetail, R.id.tv_order_status)));
        assertEquals(7, server.order(lease).get("leaseStatus").getAsInt());
        // the buy-out costs the member price less the deposit paid: 999 - 500
        assertEquals("501.00", server.user(PARTNER).get("integral").getAsString());

        String vip = receivedOrder(PARTNER, VIP, 401);
        OrderDetailActivity vipDetail = openDetail(vip);
        // Returning VIP goods needs a confirmation and opens the courier-return screen with isVip
        // true.
        click(vipDetail, R.id.btn_back_vip);
        click(dialog(vipDetail, "dialog"), R.id.btn_manager_positive);
        Intent back = nextStarted(vipDetail, LeaseBackExpressActivity.class);
        assertTrue(back.getBooleanExtra("isVip", false));

        LeaseBackExpressActivity express = Robolectric.buildActivity(LeaseBackExpressActivity.class, back).setup().get();
        // Sending with no courier company or tracking number is refused with a toast.
        click(express, R.id.btn_ex_back_lease);
        waitForToast("请完善退还快递信息");
        click(express, R.id.btn_select_express_company);
        // Confirming the company dialog as it opens selects 顺丰速运.
        click(dialog(express, "dialog"), R.id.btn_decide);
        assertEquals("顺丰速运", text(express, R.id.btn_select_express_company));
        type(express, R.id.ed_express_num, "SF5566778899");
        click(express, R.id.btn_ex_back_lease);
        waitFor(express::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(express).getResultCode());

        // The finished return is forwarded with null data; the detail then shows 商品退还中 and the
        // server's vipStatus is 3.
        shadowOf(vipDetail).receiveResult(back, Activity.RESULT_OK, null);
        waitFor(() -> "商品退还中".equals(text(vipDetail, R.id.tv_order_status)));
        assertEquals(3, server.order(vip).get("vipStatus").getAsInt());
    }
}
