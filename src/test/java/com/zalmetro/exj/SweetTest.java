package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.OrderTest.enterPayPassword;
import static com.zalmetro.exj.Screens.answered;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.loadMore;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static com.zalmetro.exj.Screens.type;
import static com.zalmetro.exj.Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.activity.LoginNewActivity;
import com.zalmetro.exj.activity.OrderDetailActivity;
import com.zalmetro.exj.activity.PayOrderActivity;
import com.zalmetro.exj.activity.SubmitSweetOrderActivity;
import com.zalmetro.exj.activity.SweetMarketActivity;
import com.zalmetro.exj.activity.UserSignActivity;
import com.zalmetro.exj.network.base.RetroFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import exjserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SweetTest extends AppTest {

    @Test
    public void signingInTodayAddsSweetValueOnceADay() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        // The extras are the values shown before any answer arrives: 35 sweet value, not yet
        // signed today, and 0 days signed this month.
        UserSignActivity activity = Robolectric.buildActivity(UserSignActivity.class, new Intent()
                .putExtra("sweetValue", "35").putExtra("isSign", false).putExtra("monthSign", 0)).setup().get();
        GridLayout month = activity.findViewById(R.id.gl_calendar);
        // The calendar grid fills after setup, so signing waits until its first cell exists.
        waitFor(() -> month.getChildCount() > 0);
        click(activity, R.id.btn_sign);
        // One sign-in takes the value from 35 to 40, a gain of 5.
        waitFor(() -> "40".equals(text(activity, R.id.tv_sweet_value)));
        assertEquals("本月已签到1天", text(activity, R.id.tv_month_sign));
        // Cells are indexed from 0 by day of the month, so today is at DAY_OF_MONTH - 1; the test
        // expects no blank cells before day one.
        assertTrue(month.getChildAt(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1).isSelected());
        assertFalse(activity.findViewById(R.id.btn_sign).isEnabled());

        // A second tap checks the once-a-day rule on the server's side: the toast comes back and
        // the stored value stays at 40.
        click(activity, R.id.btn_sign);
        waitForToast("今天已经签到过了");
        assertEquals("40", server.user(OrderTest.MEMBER).get("sweetValue").getAsString());
    }

    @Test
    public void aSweetMarketItemIsExchangedWithSweetValueAndTheBalance() throws Exception {
        SweetMarketActivity guest = Robolectric.buildActivity(SweetMarketActivity.class).setup().get();
        row(list(guest.getWindow().getDecorView(), R.id.sweet_rcv, 2), 0).performClick();
        // A guest who taps an item is sent to login instead of to the order form.
        nextStarted(guest, LoginNewActivity.class);

        Session.logIn(OrderTest.PARTNER, "exj123456");
        AddressTest.saveAddress("王五", true);
        SweetMarketActivity market = Robolectric.buildActivity(SweetMarketActivity.class).setup().get();
        RecyclerView goods = list(market.getWindow().getDecorView(), R.id.sweet_rcv, 2);
        // The numbers below follow from this: 20 sweet value gives ¥79.00 and 10 gives ¥89.00, so
        // each point takes one yuan off this item.
        assertEquals("30甜蜜值", ((TextView) row(goods, 0).findViewById(R.id.goods_sweet)).getText().toString());
        row(goods, 0).performClick();
        Intent submit = nextStarted(market, SubmitSweetOrderActivity.class);

        SubmitSweetOrderActivity order = Robolectric.buildActivity(SubmitSweetOrderActivity.class, submit).setup().get();
        // Typing waits for both the default address and the partner's sweet balance, whose text
        // ends in 200.
        waitFor(() -> "王五".equals(text(order, R.id.address_name)) && text(order, R.id.textView28).endsWith("200"));
        type(order, R.id.sweet_price, "20");
        click(order, R.id.btn_confirm_sweet);
        waitFor(() -> "¥79.00".equals(text(order, R.id.order_price)));
        // typed after that, with no new tap on confirm
        type(order, R.id.editText4, "工作日送");
        // The pay intent below carries 89.00, and the server takes 10 points, so paying uses the
        // field as it stands and not the last confirmed amount.
        type(order, R.id.sweet_price, "10");
        click(order, R.id.btn_pay_order);
        Intent pay = nextStarted(order, PayOrderActivity.class);
        // The sweet value used reaches the pay screen under pickWay.
        assertEquals(10, pay.getIntExtra("pickWay", 0));
        assertEquals("89.00", pay.getStringExtra("actualPrice"));

        PayOrderActivity cashier = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        answered();
        click(cashier, R.id.btn_pay_verify);
        enterPayPassword(cashier, "123456");
        nextStarted(cashier, OrderDetailActivity.class);
        String code = pay.getStringExtra("orderCode");
        // Status 3 follows the payment, and the remark keeps the text typed into editText4.
        assertEquals(3, server.order(code).get("orderStatus").getAsInt());
        assertEquals("工作日送", server.order(code).get("remark").getAsString());
        // Sweet value goes from 200 down to 190, and the 89.00 paid with the password leaves
        // integral at 911.00.
        assertEquals("190", server.user(OrderTest.PARTNER).get("sweetValue").getAsString());
        assertEquals("911.00", server.user(OrderTest.PARTNER).get("integral").getAsString());
    }

    @Test
    public void payingBeforeTheFeeIsKnownPlacesNoOrder() throws Exception {
        Session.logIn(OrderTest.PARTNER, "exj123456");
        AddressTest.saveAddress("王五", true);
        // The order form is opened directly with the first exchange item, fetched through the
        // app's own API, so the market screen is skipped.
        Intent submit = new Intent().putExtra("num", 1).putExtra("skuId", 601).putExtra("sweetGoods",
                RetroFactory.getInstance().getExchangeList(1, 20).blockingFirst().getData().getList().get(0));
        List<Runnable> held = holdRequests();
        SubmitSweetOrderActivity order = Robolectric.buildActivity(SubmitSweetOrderActivity.class, submit).setup().get();
        // Releasing index 1 lets the address through while the other held answers, the price among
        // them, still wait.
        held.get(1).run();
        waitFor(() -> "王五".equals(text(order, R.id.address_name)));
        click(order, R.id.btn_pay_order);
        // the answers come in the other order: the newest first
        for (int i = held.size() - 1; i >= 0; i--) {
            held.get(i).run();
        }
        // Once every answer is in, the price shows ¥99.00, yet no pay screen was started and the
        // server lists no order, so the early tap placed nothing.
        waitFor(() -> "¥99.00".equals(text(order, R.id.order_price)));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(0, RetroFactory.getInstance().getOrderVoList(null, null, 1, 20).blockingFirst().getData().getList().size());
    }

    @Test
    public void aMarketPageThatFailedToLoadIsAskedForAgain() throws Exception {
        server.stop();
        SweetMarketActivity market = Robolectric.buildActivity(SweetMarketActivity.class).setup().get();
        SmartRefreshLayout refresh = market.findViewById(R.id.sweet_sr);
        // With the server down, both the first page and this load-more request fail.
        loadMore(refresh);
        server = StubServer.start();
        refresh.autoLoadMore();
        // Two items after the restart show that the failed first page was asked for again, not
        // skipped in favour of page 2.
        assertEquals(2, list(market.getWindow().getDecorView(), R.id.sweet_rcv, 2).getAdapter().getItemCount());
    }

    @Test
    public void theSweetValueUsedIsCappedByTheBalanceAndAnAddressIsNeeded() throws Exception {
        Session.logIn(OrderTest.MEMBER, "exj123456");
        Intent submit = new Intent().putExtra("num", 2).putExtra("skuId", 601).putExtra("sweetGoods",
                RetroFactory.getInstance().getExchangeList(1, 20).blockingFirst().getData().getList().get(0));
        SubmitSweetOrderActivity order = Robolectric.buildActivity(SubmitSweetOrderActivity.class, submit).setup().get();
        // This member saved no address in this test, so group is expected to be gone, and 35 is
        // the most sweet value they can use.
        waitFor(() -> order.findViewById(R.id.group).getVisibility() == View.GONE && text(order, R.id.max_sweet_value).endsWith("35"));
        // A lone dot is confirmed first, and the form must still take the next entry.
        type(order, R.id.sweet_price, ".");
        click(order, R.id.btn_confirm_sweet);
        type(order, R.id.sweet_price, "100");
        // The 100 typed is cut back in the field to the balance of 35, shown as 35.0.
        assertEquals("35.0", text(order, R.id.sweet_price));
        click(order, R.id.btn_confirm_sweet);
        // Two units come to 198.00, and 198.00 less 35 gives 163.00.
        waitFor(() -> "¥163.00".equals(text(order, R.id.order_price)));

        click(order, R.id.btn_pay_order);
        // Paying without an address gives this toast and starts no other screen.
        waitForToast("请选择收货地址");
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }
}
