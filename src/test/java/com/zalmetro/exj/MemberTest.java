/*
 * Checks the member screens against the stub server: the member system's figures and entries,
 * paging of the points history, the team list, and the VIP page through to buying a VIP item. Each
 * test logs in through Session first. The points test builds its data with blocking RetroFactory
 * calls before opening the screen, so the server holds the entries the list should show. The VIP
 * test places and pays an order on the server first, and the page's figures follow from it.
 */
package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static com.zalmetro.exj.Screens.click;
import static com.zalmetro.exj.Screens.dialog;
import static com.zalmetro.exj.Screens.list;
import static com.zalmetro.exj.Screens.nextStarted;
import static com.zalmetro.exj.Screens.row;
import static com.zalmetro.exj.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmetro.exj.activity.GoodsDetailActivity;
import com.zalmetro.exj.activity.IntegralDetailActivity;
import com.zalmetro.exj.activity.MemberRuleActivity;
import com.zalmetro.exj.activity.MemberSystemActivity;
import com.zalmetro.exj.activity.SubmitOrderActivity;
import com.zalmetro.exj.activity.TeamDetailActivity;
import com.zalmetro.exj.activity.VipMainActivity;
import com.zalmetro.exj.activity.WithdrawDepositActivity;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.requestbean.BindCardRequest;
import com.zalmetro.exj.network.requestbean.DrawingRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberTest extends AppTest {

    @Test
    public void aMemberSeesTheFiguresOfTheirAccountAndItsScreens() throws Exception {
        Session.logIn("13800000001", "exj123456");
        MemberSystemActivity activity = Robolectric.buildActivity(MemberSystemActivity.class).setup().get();
        // These figures come from the logged-in account's data on the stub server.
        assertEquals("小易", text(activity, R.id.user_name));
        assertEquals("高级会员", text(activity, R.id.grade));
        assertEquals("1", text(activity, R.id.team_number));
        assertEquals("120.00", text(activity, R.id.user_integral));
        assertEquals("86.50", text(activity, R.id.all_amount));

        click(activity, R.id.team_detail);
        nextStarted(activity, TeamDetailActivity.class);
        click(activity, R.id.integral_detail);
        nextStarted(activity, IntegralDetailActivity.class);
        click(activity, R.id.withdraw_deposit);
        // The default of true makes this fail if the extra is missing, so the member path must set
        // isStore to false explicitly.
        assertFalse(nextStarted(activity, WithdrawDepositActivity.class).getBooleanExtra("isStore", true));
        click(activity, R.id.member_rule);
        nextStarted(activity, MemberRuleActivity.class);
    }

    @Test
    public void thePointsHistoryListsTheEntriesAndLoadsTheNextPage() throws Exception {
        Session.logIn("13800000003", "exj123456");
        // A bank card is bound before withdrawing. blockingFirst waits for each call, so every
        // step sees the effect of the one before it.
        BindCardRequest card = new BindCardRequest();
        card.setBankId(2);
        card.setRealName("王五");
        card.setBankCard("wangwu@example.com");
        card.setPayPwd("123456");
        RetroFactory.getInstance().bindBankCard(card).blockingFirst();
        // The first bank in the returned list is the withdrawal target for every drawing.
        int bankId = RetroFactory.getInstance().getBankList().blockingFirst().getData().get(0).getId();
        // Fifty-one withdrawals of 1 each are one more than the 50 rows the first page shows, so
        // loading more must add exactly one row, for 51.
        for (int i = 0; i < 51; i++) {
            DrawingRequest drawing = new DrawingRequest();
            drawing.setBankId(bankId);
            drawing.setMoney(1);
            drawing.setPayPwd("123456");
            RetroFactory.getInstance().drawing(drawing).blockingFirst();
        }

        Activity activity = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        RecyclerView history = list(activity.getWindow().getDecorView(), R.id.integral_rcv, 50);
        assertEquals(50, history.getAdapter().getItemCount());
        // The first row shows a withdrawal of 1 as a minus amount.
        assertEquals("- 1.00￥", ((TextView) row(history, 0).findViewById(R.id.money)).getText().toString());
        assertEquals("合伙人老王", ((TextView) row(history, 0).findViewById(R.id.name)).getText().toString());
        ((SmartRefreshLayout) activity.findViewById(R.id.integral_sr)).autoLoadMore();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return history.getAdapter().getItemCount() == 51;
        });
    }

    @Test
    public void theTeamListsTheUsersThisUserInvited() throws Exception {
        Session.logIn("13800000001", "exj123456");
        Activity activity = Robolectric.buildActivity(TeamDetailActivity.class).setup().get();
        // The team list is expected to hold the single user this account invited.
        RecyclerView team = list(activity.getWindow().getDecorView(), R.id.team_rcv, 1);
        assertEquals(1, team.getAdapter().getItemCount());
        assertEquals("合伙人老王", ((TextView) row(team, 0).findViewById(R.id.textView46)).getText().toString());
    }

    @Test
    public void theVipPageShowsItsGoodsWhichBuyAsVipOrders() throws Exception {
        Session.logIn("13800000003", "exj123456");
        String earning = server.placeOrder("13800000003", 4, 2, 401, 1);
        server.notifyPaid(earning, 1);
        VipMainActivity activity = Robolectric.buildActivity(VipMainActivity.class).setup().get();
        // The awaited points and the one undelivered order shown next follow from the paid order
        // placed above.
        waitFor(() -> "1000.00".equals(text(activity, R.id.tv_vip_integral)));
        assertEquals("1", text(activity, R.id.tv_vip_not_delivery));
        RecyclerView goods = list(activity.getWindow().getDecorView(), R.id.vip_goods_rcv, 2);
        assertEquals(2, goods.getAdapter().getItemCount());
        // The first goods row must show a rebate of 300 points, which the SKU dialog below repeats
        // as its maximum.
        assertEquals("预计可返300积分", ((TextView) row(goods, 0).findViewById(R.id.item_message)).getText().toString());
        row(goods, 0).performClick();
        Intent detail = nextStarted(activity, GoodsDetailActivity.class);
        // The isVip extra carries into goods detail, and the detail screen is built from that same
        // intent.
        assertTrue(detail.getBooleanExtra("isVip", false));

        GoodsDetailActivity watch = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().get();
        // The title filling in is the sign that the goods data has loaded before the buy button is
        // used.
        waitFor(() -> text(watch, R.id.tv_goods_title).length() > 0);
        click(watch, R.id.btn_buy_now);
        Dialog sku = dialog(watch, "skuDialog");
        assertEquals("最高返积分：300", ((TextView) sku.findViewById(R.id.tv_inventory)).getText().toString());
        click(sku, R.id.btn_buy_now);
        // Buying through the SKU dialog must open order submission with type 3.
        assertEquals(3, nextStarted(watch, SubmitOrderActivity.class).getIntExtra("type", 0));
    }
}
