package com.zalmetro.exj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import exjserver.StubServer;

/**
 * Starts the app as a user would: the stand-in server, then the launcher activity, then the
 * app's own flow. Prints each activity it reaches and saves a PNG of it under target/screens.
 * Run on its own with `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Started before the login and cart calls below, which need it; the finally stops it even
        // when the test fails.
        StubServer server = StubServer.start();
        try {
            // a user who logged in on an earlier start and left goods in the cart
            Session.logIn("13800000001", "exj123456");
            CheckoutTest.addToCart(101, 2);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage("com.zalmetro.exj");
            // Looked up from the manifest, so the test follows whichever activity is declared as
            // the launcher.
            String launcherName = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(launcher, 0).activityInfo.name;
            Activity activity = Robolectric.buildActivity(Class.forName(launcherName).asSubclass(Activity.class)).setup().get();
            show(activity);
            // the splash checks for updates and the saved login, then opens the main page
            Intent next = null;
            // At most 100 rounds of 50 ms real sleep and 100 ms looper time: about 5 s real, 10 s
            // on the looper. The real sleep lets background network answers arrive.
            for (int i = 0; i < 100 && next == null; i++) {
                TimeUnit.MILLISECONDS.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError(activity.getClass().getSimpleName() + " opened no other screen");
            }
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // the first start asks for the privacy terms: accept them, as a user would
            DialogFragment privacy = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("privateDialog");
            if (privacy != null) {
                privacy.getDialog().findViewById(R.id.btn_agree).performClick();
            }
            LinearLayout tabs = main.findViewById(R.id.tab_layout);
            for (int tab = 0; tab < tabs.getChildCount(); tab++) {
                tabs.getChildAt(tab).performClick();
                // 20 rounds of 50 ms give each tab about a second of real time to load before it
                // is drawn.
                for (int i = 0; i < 20; i++) {
                    TimeUnit.MILLISECONDS.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                show(main, ((TextView) tabs.getChildAt(tab)).getText().toString());
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        show(activity, "");
    }

    /** Prints the activity's name and saves a picture of it, named with the part it shows. */
    private static void show(Activity activity, String part) throws Exception {
        // Idle first so pending layout and posted work show in the picture.
        shadowOf(Looper.getMainLooper()).idle();
        String name = activity.getClass().getSimpleName() + (part.isEmpty() ? "" : "-" + part);
        System.out.println("Showing " + name);
        View view = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the window must be laid out; the fixed
        // qualifiers give it a size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists, which is fine here.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
