/*
 * Exercises the splash screen under Robolectric against a stub server that is started before each
 * test and stopped after it. Each test builds the activity and then polls the main looper until
 * the activity starts its next screen or shows the update dialog. It then checks where the app
 * went, which user the application holds and what token is still stored. The waitFor helper is
 * static so other test classes can reuse it, which means its timing rules apply beyond this file.
 * The update tests first publish a release on the server so that the splash finds a newer version.
 */
package com.zalmetro.exj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.zalmetro.exj.activity.LoginActivity;
import com.zalmetro.exj.activity.MainPageActivity;
import com.zalmetro.exj.utils.AbSharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import exjserver.StubServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before any sleep, so a condition that already holds
        // returns at once without idling the looper.
        boolean done = condition.getAsBoolean();
        // Two hundred rounds of 50 ms give the ten-second limit. The sleep leaves time for
        // background threads such as network calls, and idle() then runs whatever they posted to
        // the main thread.
        for (int i = 0; i < 200 && !done; i++) {
            TimeUnit.MILLISECONDS.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            done = condition.getAsBoolean();
        }
        // A timeout fails the test here, so callers never check a result.
        assertTrue("timed out", done);
    }

    private static Intent startedActivity(LoginActivity activity) throws InterruptedException {
        // The one-element array lets the lambda pass the found intent out, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // idleFor moves the main looper's clock forward half a second each round, so delayed
            // posts such as a splash timer can fire. Plain idle() would only run tasks that are
            // already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void splashOpensTheMainPageAsGuest() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Intent next = startedActivity(activity);
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        // The flags must match exactly, so the main page opens with no earlier task stack left
        // behind.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // A null user after the main page opens means the splash went on as a guest.
        assertNull(ExjApplication.getInstance().getUserInfoBean());
    }

    @Test
    public void unreachableServerStillOpensTheMainPage() throws Exception {
        // Stopping the server before the activity starts, while a token is stored, makes the token
        // check fail on the network. The test shows that this failure still ends on the main page
        // with no user.
        server.stop();
        AbSharedUtil.putString("token", "some-token");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainPageActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertNull(ExjApplication.getInstance().getUserInfoBean());
        // A fresh server is started so that the @After stop acts on a running instance, as it does
        // in every other test.
        server = StubServer.start();
    }

    @Test
    public void savedTokenRestoresTheUser() throws Exception {
        String token;
        // Logging in directly over HTTP yields a token the stub server accepts without going
        // through the app. The try-with-resources closes the response body.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + StubServer.PORT + "/app/user/login")
                .post(new FormBody.Builder().add("phone", "13800000001").add("password", "exj123456").build())
                .build()).execute()) {
            // The token is read from the data object of the JSON reply.
            token = com.google.gson.JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        }
        AbSharedUtil.putString("token", token);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainPageActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertEquals("13800000001", ExjApplication.getInstance().getUserInfoBean().getMobile());
        assertEquals(1, ExjApplication.getInstance().getUserGrade());
        // A valid token stays stored after the user is restored, unlike the unknown-token case
        // below, where it is cleared.
        assertEquals(token, AbSharedUtil.getString("token", ""));
    }

    @Test
    public void unknownTokenIsClearedAndTheAppGoesOnAsGuest() throws Exception {
        AbSharedUtil.putString("token", "expired-token");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainPageActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
        assertNull(ExjApplication.getInstance().getUserInfoBean());
        // Because the default is an empty string, this passes whether the token was removed or
        // overwritten with an empty one.
        assertEquals("", AbSharedUtil.getString("token", ""));
    }

    /** Starts the splash, waits for the update dialog and taps its cancel button. */
    private static LoginActivity cancelUpdate() throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog is looked up by tag and waited for, because it is added only after the
        // version check returns from the server.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("updateDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("updateDialog");
        // One more idle lets the fragment create its Dialog, and getDialog() is asserted non-null
        // before the cancel button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog.getDialog());
        ((Button) dialog.getDialog().findViewById(R.id.btn_update_cancel)).performClick();
        return activity;
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // The last argument is the forced flag. With it set to true, cancelling must end the app,
        // not continue to the main page.
        server.publishRelease(2, "修复已知问题", true);

        LoginActivity activity = cancelUpdate();
        // cancelling a forced update finishes the app
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingAnOptionalUpdateGoesOnToTheMainPage() throws Exception {
        server.publishRelease(2, "新增会员中心", false);

        LoginActivity activity = cancelUpdate();
        assertEquals(MainPageActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
    }

    @Test
    public void anUpdateThatLeavesOutTheMandatoryFlagIsOptional() throws Exception {
        // Passing null leaves the mandatory flag out of the release, and cancelling must then
        // behave as in the optional case.
        server.publishRelease(2, "新增会员中心", null);

        LoginActivity activity = cancelUpdate();
        assertEquals(MainPageActivity.class.getName(), startedActivity(activity).getComponent().getClassName());
    }
}
