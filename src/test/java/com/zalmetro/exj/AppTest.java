package com.zalmetro.exj;

import com.king.zxing.CameraScan;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import exjserver.StubServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/**
 * Base of the screen tests: the stand-in server runs for each test. The app's countdowns
 * (code buttons, payment timers) run on RxJava's computation scheduler; here it is a
 * TestScheduler that moves only when a test advances it, so that no countdown of one test
 * goes on ticking into the next. Requests run one after another in the order the app makes
 * them, so that an answer to an earlier request never lands after one to a later request.
 */
public abstract class AppTest {
    protected StubServer server;
    protected final TestScheduler clock = new TestScheduler();
    /** errors that the app's own streams left unhandled: each one ends the app on a device */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Countdowns now advance only through clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        // Collected instead of going to the default handler, so the failure surfaces in stopServer
        // with its cause.
        RxJavaPlugins.setErrorHandler(crashes::add);
        server = StubServer.start();
    }

    /**
     * Holds the requests the app makes from now on, each as the task that would run it, so that a
     * test can run them in the order answers arrive on a real network (a later one first).
     */
    protected static List<Runnable> holdRequests() {
        List<Runnable> held = new ArrayList<>();
        // The executor only stores each task. This replaces the single thread set above for the
        // rest of the test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(held::add));
        return held;
    }

    @After
    public void stopServer() {
        // Static hooks are cleared so nothing set by one test leaks into the next.
        UMShareAPI.setWeChatProfile(null);
        CameraScan.setCameraImage(null);
        server.stop();
        // Reset before the check below, so a failing test still leaves the plugins clean.
        RxJavaPlugins.reset();
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app would crash", crashes.get(0));
        }
    }
}
