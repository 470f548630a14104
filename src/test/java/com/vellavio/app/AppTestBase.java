/*
 * Each test class starts one AppServer and points the app at it through the appserver.url system
 * property; before every test the static session, token, tab and sticky-event state and the
 * server's request log are cleared, and activities opened through start, launch or follow are
 * closed afterwards. waitFor and settle pump the main looper with real sleeps so background
 * threads can finish, and the view helpers search hierarchies depth first.
 */
package com.vellavio.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.vellavio.app.storage.SessionStore;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.event.ConnectionEvent;
import com.vellavio.event.StoreTokenEvent;
import com.vellavio.server.AppServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the backend replacement on loopback, and resets the app's static state,
 * which outlives one test in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Shared by every test in the class; tests that change its fields restore them themselves.
     */
    protected static AppServer server;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
        System.setProperty("appserver.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("appserver.url");
    }

    @Before
    public void resetState() {
        SunApplication.token = null;
        PrefsUtil.tabs = null;
        SessionStore.clearToken();
        SessionStore.clearResult();
        SessionStore.clearUser();
        EventBus bus = EventBus.getDefault();
        // Sticky events stay in the default EventBus across tests and would be delivered to the
        // next subscriber of that type, so they are removed.
        for (Class<?> type : new Class<?>[] {ConnectionEvent.class, StoreTokenEvent.class}) {
            Object sticky = bus.getStickyEvent(type);
            if (sticky != null) {
                bus.removeStickyEvent(sticky);
            }
        }
        // Cleared so assertions see only this test's requests.
        server.requests.clear();
        // Granted up front so the app's checks for this permission succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() drives the activity from creation to resumed and visible; recording the
        // controller lets closeActivities tear it down.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    protected Activity follow(Activity from) {
        // Consumes the intent from the shadow's record, so it is not returned twice; the same
        // intent is then handed to the new activity, extras included.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second wall-clock limit; the condition is checked before each pass, so one that
        // already holds returns without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs every task queued on the main looper, then sleeps so background threads get
            // time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Gives the app's background work a moment, running what it posts to the main thread. */
    protected static void settle() {
        // No real condition: it just pumps for 300 ms of wall-clock time.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The views under root with the given id, in layout order. */
    protected static List<View> viewsWithId(View root, int id) {
        // Pre-order: root first, then each child's subtree in child order.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsWithId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The TextView under root with the text, or null. */
    protected static TextView textView(View root, String text) {
        // Exact, case-sensitive match on the text; the first in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a TextView under root shows the text. */
    protected static boolean shows(View root, String text) {
        TextView view = textView(root, text);
        // isShown also needs every ancestor visible and the view attached to a window.
        return view != null && view.isShown();
    }

    protected static boolean logged(String text) {
        // Substring match over every message ShadowLog has captured.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    protected static String lastUrl(WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }
}
