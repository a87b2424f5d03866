package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalmetro.exj.activity.StoreOrderDetailActivity;
import com.zalmetro.exj.activity.StoreOrdersActivity;
import com.zalmetro.exj.activity.StoreSendGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTest {
    /**
     * The account the tests switch to after the member has placed the orders; StoreOrdersActivity
     * is only opened while this account is logged in.
     */
    static final String OWNER = "13800000002";

    /** A paid order of the member's for that SKU, delivered to their address or picked up. */
    String paidOrder(int deliverType, int skuId) {
        // One unit of the SKU is ordered for OrderTest.MEMBER with OrderTest.BUY and the given
        // delivery type, then notifyPaid marks the order paid, so the owner sees it past the
        // unpaid stage.
        String code = server.placeOrder(OrderTest.MEMBER, OrderTest.BUY, deliverType, skuId, 1);
        server.notifyPaid(code, 1);
        return code;
    }

    @Test
    public void theOwnerShipsAnOrderOfTheirStoreWithACourierAndNumber() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        AddressTest.saveAddress("张三", true);
        // Three paid orders are placed, but the to-ship list below must show exactly one row: only
        // this express order of SKU 101 is expected there, and the pickup order and the SKU 301
        // order must be left out.
        String code = paidOrder(OrderTest.EXPRESS, 101);
        paidOrder(OrderTest.PICKUP, 101);
        paidOrder(OrderTest.EXPRESS, 301);
        Session.logIn(OWNER, "exj123456");

        StoreOrdersActivity orders = Robolectric.buildActivity(StoreOrdersActivity.class).setup().get();
        RecyclerView toShip = list(orders.getWindow().getDecorView(), R.id.orders_rcv, 1);
        assertEquals(1, toShip.getAdapter().getItemCount());
        assertEquals("等待卖家发货", ((TextView) row(toShip, 0).findViewById(R.id.tv_order_status)).getText().toString());
        row(toShip, 0).performClick();
        // The started intent is kept twice: once to build the detail screen, and again later to
        // hand a result back under it.
        Intent open = nextStarted(orders, StoreOrderDetailActivity.class);

        StoreOrderDetailActivity detail = Robolectric.buildActivity(StoreOrderDetailActivity.class, open).setup().get();
        assertEquals("广东省广州市天河区体育西路1号", text(detail, R.id.tv_address));
        click(detail, R.id.btn_send_goods);
        Intent send = nextStarted(detail, StoreSendGoodsActivity.class);

        StoreSendGoodsActivity sending = Robolectric.buildActivity(StoreSendGoodsActivity.class, send).setup().get();
        click(sending, R.id.btn_select_express_company);
        // The courier picker opens a dialog fragment tagged "dialog", and it is confirmed without
        // changing its selection, so no courier name is ever typed.
        click(dialog(sending, "dialog"), R.id.btn_decide);
        type(sending, R.id.ed_express_num, "SF1234567890");
        click(sending, R.id.btn_send_goods);
        // Sending asks for confirmation in a second dialog under the same tag, and the shipment
        // goes to the server only after its positive button.
        click(dialog(sending, "dialog"), R.id.btn_manager_positive);
        // The form finishes itself once the server has answered, so waiting here keeps the
        // result-code and status checks from running too early.
        waitFor(sending::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sending).getResultCode());
        // After shipping, the server holds status 4 for the order, which the shipped tab below
        // shows as 等待买家确认.
        assertEquals(4, server.order(code).get("orderStatus").getAsInt());

        // Activities built one by one under Robolectric do not pass results to each other, so each
        // parent is handed RESULT_OK by hand, in back-press order: form to detail, then detail to
        // list.
        shadowOf(detail).receiveResult(send, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        shadowOf(orders).receiveResult(open, Activity.RESULT_OK, null);
        // The only to-ship order has now left that tab, so the tab must reload and show its empty
        // view before the shipped tab is chosen.
        waitFor(() -> orders.findViewById(R.id.non_orders).getVisibility() == View.VISIBLE);
        ((TabLayout) orders.findViewById(R.id.tablayout_order_list)).getTabAt(1).select();
        waitFor(() -> orders.findViewById(R.id.orders_rcv).getVisibility() == View.VISIBLE);
        RecyclerView shipped = list(orders.getWindow().getDecorView(), R.id.orders_rcv, 1);
        assertEquals("等待买家确认", ((TextView) row(shipped, 0).findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void aLateAnswerForTheTabLeftBehindIsNotShown() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        AddressTest.saveAddress("张三", true);
        paidOrder(OrderTest.EXPRESS, 101);
        Session.logIn(OWNER, "exj123456");
        // From here on, requests are held rather than answered. By the comment below, index 0 is
        // the to-ship tab's load and index 1 the shipped tab's.
        List<Runnable> held = holdRequests();
        StoreOrdersActivity orders = Robolectric.buildActivity(StoreOrdersActivity.class).setup().get();
        ((TabLayout) orders.findViewById(R.id.tablayout_order_list)).getTabAt(1).select();
        // the shipped tab's answer comes first, the to-ship tab's after it
        held.get(1).run();
        held.get(0).run();
        // The to-ship answer holds an order but arrives last, for a tab no longer selected. The
        // shipped tab has none, so its empty view must stay and the list must stay hidden.
        waitFor(() -> orders.findViewById(R.id.non_orders).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.findViewById(R.id.orders_rcv).getVisibility());
    }
}
