package com.zalmetro.exj;

import static com.zalmetro.exj.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;

/** Shared steps of the screen tests: typing, tapping and waiting for what the app does next. */
final class Screens {

    private Screens() {
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds at least this many rows and lays them out. */
    static RecyclerView list(View root, int id, int rows) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return laidOut(list);
    }

    /** Lays the list's rows out as they now are. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exactly 1080 wide and at most 20000 high, so every row of a short list is laid out and
        // gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The view of a list row. */
    static View row(RecyclerView list, int position) {
        // Null holder, and so an exception, for a row that was not laid out; take lists from
        // list() or laidOut().
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the dialog fragment shown under the tag and answers its dialog. */
    static Dialog dialog(FragmentActivity activity, String tag) throws InterruptedException {
        // The dialog of a dialog fragment is null until the fragment has created it, so both are
        // waited for.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the next screen the activity starts and checks which one it is. */
    static Intent nextStarted(Activity activity, Class<? extends Activity> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so each call waits for a further start.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Pulls up for the next page and waits until the list has stopped loading, whatever the answer was. */
    static void loadMore(SmartRefreshLayout refresh) throws InterruptedException {
        refresh.autoLoadMore();
        waitFor(() -> {
            // Advancing the clock runs the delayed posts of the load-more animation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return refresh.getState() == RefreshState.None;
        });
    }

    /**
     * Waits until every request the app has made so far is answered and the answers are shown:
     * the tests run requests one after another on one thread, so a task queued there now runs
     * after them.
     */
    static void answered() throws InterruptedException {
        CountDownLatch requestsDone = new CountDownLatch(1);
        Schedulers.io().scheduleDirect(requestsDone::countDown);
        // Fails after 10 seconds instead of hanging when a request never finishes.
        assertTrue(requestsDone.await(10, TimeUnit.SECONDS));
        // Answers are delivered on the main looper, so it is run until idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text has shown. */
    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.showedToast(text));
    }
}
