/*
 * Drives the main page's cart tab and the checkout screen under Robolectric for one member, who
 * gets a default address before each test. SKUs reach the cart through RetroFactory, and checkout
 * opens either from the cart or from a buy-now Intent that lists SKUs and counts. submitted taps
 * the order button, follows the started PayOrderActivity Intent to the order code it names, and
 * reads that order from the server so tests can check its price, type, delivery and coupon. Totals
 * are asserted as screen text, so the prices of SKUs 101, 201, 301 and 501 recur across the tests.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.laidOut;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalmetro.exj.activity.AddressListActivity;
import com.zalmetro.exj.activity.MainPageActivity;
import com.zalmetro.exj.activity.PayOrderActivity;
import com.zalmetro.exj.activity.SubmitOrderActivity;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.bean.newbean.address.AddressBean;
import com.zalmetro.exj.network.requestbean.FeeInfoRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends AppTest {
    private static final String MEMBER = "13800000001";

    @Before
    public void logIn() {
        Session.logIn(MEMBER, "exj123456");
        // Checkout fills in its address from this saved default.
        AddressTest.saveAddress("张三", true);
    }

    /** Puts a SKU in the cart through the app's own call, as the goods page's SKU dialog does. */
    static void addToCart(int skuId, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("num", num);
        map.put("skuId", skuId);
        // The same three fields the cart call takes, with type fixed at 1.
        map.put("type", 1);
        RetroFactory.getInstance().addCart(map).blockingFirst();
    }

    /** The cart tab of the main page, with its rows (one a store) shown. */
    private static MainPageActivity openCart(int stores) throws InterruptedException {
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Selects page 2 of the main pager, the cart, which then loads.
        activity.onMainViewPagerSelectListener(2);
        // Waits until the given number of store rows is on screen; the list itself is not kept.
        list(activity.getWindow().getDecorView(), R.id.cart_rcv, stores);
        return activity;
    }

    private static RecyclerView cart(Activity activity) throws InterruptedException {
        // Looked up again on each call, since later taps act on rows that may have been bound
        // again.
        return list(activity.getWindow().getDecorView(), R.id.cart_rcv, 1);
    }

    @Test
    public void theCartTabGroupsByStoreTotalsTheSelectionAndDeletes() throws Exception {
        addToCart(101, 2);
        addToCart(201, 1);
        addToCart(501, 1);
        MainPageActivity activity = openCart(2);
        // The count is of cart lines, not units: two of SKU 101 plus 201 and 501 still make three.
        assertEquals("共3件宝贝", text(activity, R.id.textView7));
        assertEquals("易享金自营店", ((TextView) row(cart(activity), 0).findViewById(R.id.tv_store_name)).getText().toString());

        click(activity, R.id.btn_buy_now);
        // Settling with nothing selected stops at a toast.
        waitForToast("未选中商品");

        row(cart(activity), 0).findViewById(R.id.iv_store_all_selected).performClick();
        // The first store holds SKUs 101 and 201: 12.90 x 2 + 59.00 = 84.80 over two lines.
        assertEquals("84.80", text(activity, R.id.tv_all_amount));
        assertEquals("结算(2)", text(activity, R.id.btn_buy_now));
        click(activity, R.id.iv_is_all_selected);
        // Select-all adds SKU 501 at 269.00: 84.80 + 269.00 = 353.80.
        assertEquals("353.80", text(activity, R.id.tv_all_amount));
        click(activity, R.id.iv_is_all_selected);
        // A second tap clears the selection, and an empty total reads 0 with no decimals.
        assertEquals("0", text(activity, R.id.tv_all_amount));

        row(cart(activity), 1).findViewById(R.id.iv_store_all_selected).performClick();
        // Manager mode swaps the pay group for the delete group; the second store, selected above,
        // is deleted.
        click(activity, R.id.goods_manager_switch);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_manager_group).getVisibility());
        click(activity, R.id.btn_delete_cart);
        waitFor(() -> "共2件宝贝".equals(text(activity, R.id.textView7)));
        // Only the first store's row is left, and the pay group shows again after the delete.
        assertEquals(1, cart(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay_group).getVisibility());
    }

    @Test
    public void aGoodsChoiceStaysWhenItsStoreRowIsShownAgain() throws Exception {
        addToCart(101, 2);
        addToCart(201, 1);
        addToCart(501, 1);
        MainPageActivity activity = openCart(2);
        // Row 0 of the first store's inner goods list, SKU 101, at 25.80 for two.
        View juice = row(list(row(cart(activity), 0), R.id.rv_cart_goods, 2), 0);
        juice.findViewById(R.id.iv_is_goods_select).performClick();
        assertEquals("25.80", text(activity, R.id.tv_all_amount));
        // the row is bound again, as scrolling back to it does
        cart(activity).getAdapter().notifyItemChanged(0);
        // Lays the list out again so the rebound row is on screen before the next tap.
        laidOut(cart(activity));
        row(list(row(cart(activity), 1), R.id.rv_cart_goods, 1), 0).findViewById(R.id.iv_is_goods_select).performClick();
        // The first choice survived the rebind: 25.80 + 269.00 = 294.80 over two lines.
        assertEquals("294.80", text(activity, R.id.tv_all_amount));
        assertEquals("结算(2)", text(activity, R.id.btn_buy_now));
    }

    @Test
    public void theCartTabShowsTheSameCartWhenTheMainPageIsRecreated() throws Exception {
        addToCart(101, 2);
        ActivityController<MainPageActivity> main = Robolectric.buildActivity(MainPageActivity.class).setup();
        // Recreating builds the main page and its tabs anew, so the cart has to be fetched again.
        main.recreate();
        main.get().onMainViewPagerSelectListener(2);
        assertEquals(1, list(main.get().getWindow().getDecorView(), R.id.cart_rcv, 1).getAdapter().getItemCount());
        assertEquals("共1件宝贝", text(main.get(), R.id.textView7));
    }

    private static SubmitOrderActivity openCheckout(Intent intent) throws InterruptedException {
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // The total stays empty until the fee answer arrives.
        waitFor(() -> text(activity, R.id.tv_total_price).length() > 0);
        return activity;
    }

    private JsonObject submitted(SubmitOrderActivity activity) throws InterruptedException {
        click(activity, R.id.btn_submit_order);
        Intent pay = nextStarted(activity, PayOrderActivity.class);
        JsonObject order = server.order(pay.getStringExtra("orderCode"));
        // The pay screen must get the same price the server stored, and the order must be in
        // status 2 right after submitting.
        assertEquals(order.get("actualPrice").getAsString(), pay.getStringExtra("actualPrice"));
        assertEquals(2, order.get("orderStatus").getAsInt());
        return order;
    }

    @Test
    public void settleFromTheCart() throws Exception {
        addToCart(101, 2);
        addToCart(201, 1);
        MainPageActivity cart = openCart(1);
        click(cart, R.id.iv_is_all_selected);
        click(cart, R.id.btn_buy_now);
        Intent settle = nextStarted(cart, SubmitOrderActivity.class);
        // Checkout from the cart is buyType 1; buy now sends 2.
        assertEquals(1, settle.getIntExtra("buyType", 0));

        SubmitOrderActivity activity = openCheckout(settle);
        assertEquals("张三", text(activity, R.id.address_name));
        RecyclerView groups = list(activity.getWindow().getDecorView(), R.id.goods_group_rcv, 1);
        assertEquals(2, ((RecyclerView) row(groups, 0).findViewById(R.id.goods_rv)).getAdapter().getItemCount());
        // 12.90 x 2 + 59.00, and 10.00 freight below 99.00
        assertEquals("合计：￥94.80", text(activity, R.id.tv_total_price));

        JsonObject order = submitted(activity);
        assertEquals("94.80", order.get("actualPrice").getAsString());
        assertEquals(1, order.get("orderType").getAsInt());
        // Settling removes the settled lines from the cart.
        assertTrue(RetroFactory.getInstance().getCartList(1).blockingFirst().getData().getList().isEmpty());
    }

    private static Intent buyNow(int skuId, int num, Integer type) {
        List<FeeInfoRequest.GoodListBean> goods = new ArrayList<>();
        FeeInfoRequest.GoodListBean bean = new FeeInfoRequest.GoodListBean();
        bean.setSkuId(skuId);
        bean.setNum(num);
        goods.add(bean);
        // The goods go as a Serializable list of SKU id and count; type is added only when it is
        // given, and a lease passes 2.
        Intent intent = new Intent().putExtra("buyType", 2).putExtra("goodListBeans", (Serializable) goods);
        return type == null ? intent : intent.putExtra("type", type);
    }

    @Test
    public void buyNowAndLeaseCreateOrdersOfTheirType() throws Exception {
        // A lease of SKU 301 becomes order type 3 at 500.00.
        JsonObject lease = submitted(openCheckout(buyNow(301, 1, 2)));
        assertEquals(3, lease.get("orderType").getAsInt());
        assertEquals("500.00", lease.get("actualPrice").getAsString());

        JsonObject buy = submitted(openCheckout(buyNow(501, 1, null)));
        assertEquals(1, buy.get("orderType").getAsInt());
        // SKU 501 costs 269.00, above 99.00, so no freight is added.
        assertEquals("269.00", buy.get("actualPrice").getAsString());
    }

    @Test
    public void anotherAddressACouponAndAPickupChangeTheTotals() throws Exception {
        AddressBean other = AddressTest.saveAddress("李四", false);
        SubmitOrderActivity activity = openCheckout(buyNow(201, 1, null));
        // SKU 201 at 59.00 is below 99.00, so 10.00 freight makes 69.00.
        assertEquals("合计：￥69.00", text(activity, R.id.tv_total_price));

        click(activity, R.id.address_selector);
        Intent choose = nextStarted(activity, AddressListActivity.class);
        // Hands back the address list's result directly, with the second address as the extra, as
        // choosing that row there would.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("address", other));
        waitFor(() -> "李四".equals(text(activity, R.id.address_name)));

        View group = row(list(activity.getWindow().getDecorView(), R.id.goods_group_rcv, 1), 0);
        assertEquals("有1张优惠券可用", ((TextView) group.findViewById(R.id.btn_select_coupon)).getText().toString());
        group.findViewById(R.id.btn_select_coupon).performClick();
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView couponList = coupons.findViewById(R.id.coupon_rcv);
        // The dialog lists two coupons, and the first one is taken.
        assertEquals(2, couponList.getAdapter().getItemCount());
        row(list(coupons.findViewById(android.R.id.content), R.id.coupon_rcv, 2), 0).performClick();
        // The coupon takes 10.00 off: 69.00 - 10.00 = 59.00.
        waitFor(() -> "合计：￥59.00".equals(text(activity, R.id.tv_total_price)));

        row(list(activity.getWindow().getDecorView(), R.id.goods_group_rcv, 1), 0).findViewById(R.id.btn_select_type).performClick();
        AlertDialog ways = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the delivery list is pickup, which drops the 10.00 freight: 59.00 - 10.00 =
        // 49.00.
        ways.getListView().performItemClick(null, 1, 1);
        // Delivers the dialog's click to the screen before the total is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> "合计：￥49.00".equals(text(activity, R.id.tv_total_price)));

        JsonObject order = submitted(activity);
        assertEquals(2, order.get("deliverType").getAsInt());
        // The order records deliverType 2 for pickup and the coupon's 10.00.
        assertEquals("10.00", order.get("couponPrice").getAsString());
    }
}
