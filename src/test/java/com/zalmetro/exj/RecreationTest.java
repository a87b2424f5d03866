/*
 * Checks that each of several dialogs, built from data fetched from the test server, is gone after
 * its host screen is recreated. recreatedWith builds a PrivatePolicyActivity and shows the dialog
 * under the tag "shown". It then drains the main looper so the dialog is really showing, recreates
 * the activity and looks the tag up in the new instance's fragment manager. The one test logs in
 * first. It also places, pays and ships an order and publishes a release on the server, so that
 * the logistics and update calls have data to return.
 */
package com.zalmetro.exj;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmetro.exj.activity.PrivatePolicyActivity;
import com.zalmetro.exj.dialog.BankSelectDialog;
import com.zalmetro.exj.dialog.ContactServiceDialog;
import com.zalmetro.exj.dialog.ExpressCompanyDialog;
import com.zalmetro.exj.dialog.GoodsSkuSelectDialog;
import com.zalmetro.exj.dialog.GoodsVerifyDialog;
import com.zalmetro.exj.dialog.LogisticsInfoDialog;
import com.zalmetro.exj.dialog.ManagerDialog;
import com.zalmetro.exj.dialog.OrderCancelDialog;
import com.zalmetro.exj.dialog.ProductParameterDialog;
import com.zalmetro.exj.dialog.UpdateDialog;
import com.zalmetro.exj.network.base.RetroFactory;
import com.zalmetro.exj.network.bean.newbean.goods.GoodsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.function.Function;

/** Screens that the system recreates, as on rotation or when a stopped process is restored. */
@RunWith(RobolectricTestRunner.class)
public class RecreationTest extends AppTest {

    /** Shows the dialog on a screen, lets the system recreate the screen and checks that the dialog is gone. */
    private static void recreatedWith(Function<FragmentActivity, DialogFragment> dialog) {
        // setup drives the activity through create, start and resume, so its fragment manager can
        // take a dialog at once.
        ActivityController<PrivatePolicyActivity> screen = Robolectric.buildActivity(PrivatePolicyActivity.class).setup();
        // The factory receives the host activity; only the ManagerDialog builder below uses it.
        DialogFragment shown = dialog.apply(screen.get());
        shown.show(screen.get().getSupportFragmentManager(), "shown");
        // show only queues the fragment transaction; idling the main looper runs it, so getDialog
        // is non-null for the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.getDialog().isShowing());
        // recreate saves state, destroys the activity and builds a new instance; screen.get
        // answers the new one from here on.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup in the new instance's manager means the dialog fragment was not restored
        // with the screen.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("shown"));
    }

    @Test
    public void aDialogHoldingItsCallersDataClosesWhenItsScreenIsRecreated() throws Exception {
        // Logs in first so the blocking requests below run with a stored token.
        Session.logIn(OrderTest.PARTNER, "exj123456");
        // blockingFirst waits for the first emission, so the goods exist before any dialog is
        // built; the same goods feed the three goods dialogs.
        GoodsBean goods = RetroFactory.getInstance().getGoodsDetail(5).blockingFirst().getData();
        recreatedWith(screen -> new ProductParameterDialog(goods.getGoodsPropVos()));
        recreatedWith(screen -> new GoodsSkuSelectDialog(goods, new HashMap<>(), null, false));
        recreatedWith(screen -> new GoodsVerifyDialog(goods, false, null));
        recreatedWith(screen -> new ContactServiceDialog("010-00000000"));
        recreatedWith(screen -> new ExpressCompanyDialog(RetroFactory.getInstance().getShipChannel().blockingFirst().getData()));
        recreatedWith(screen -> new BankSelectDialog(RetroFactory.getInstance().getDrawingType().blockingFirst().getData()));
        recreatedWith(screen -> new OrderCancelDialog(RetroFactory.getInstance().getCancelReason().blockingFirst().getData()));
        // Places, pays and ships an order so getLogistics has a shipped order to describe.
        String shipped = server.placeOrder(OrderTest.PARTNER, OrderTest.BUY, 1, 101, 1);
        server.notifyPaid(shipped, 1);
        server.shipOrder(shipped, "YTO", "YT1234");
        recreatedWith(screen -> new LogisticsInfoDialog(RetroFactory.getInstance().getLogistics(shipped, 0).blockingFirst().getData()));
        // The positive action is an empty lambda; build takes the screen, which is why the factory
        // is handed the activity.
        recreatedWith(screen -> new ManagerDialog.Builder().setTitle("删除订单").setMessage("确定删除？")
                .setPositive("确定", () -> { }).build(screen));
        // Publishes a release before updateApp is called, so the answer carries release data for
        // UpdateDialog.
        server.publishRelease(99, "修复问题", false);
        recreatedWith(screen -> new UpdateDialog(RetroFactory.getInstance().updateApp().blockingFirst().getData()));
    }
}
