// The start, with Robolectric as the host: launches the manifest's launcher activity against the
// backend replacement (AppServer) and lets the app go on by itself, printing each screen it
// reaches. Run it with -Dtest=AppStart (see README); it is not part of the test run.
package com.vellavio.server;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        System.setProperty("appserver.url", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                print(activity);
                // Real time for the app's network calls, then its own timers.
                long end = System.currentTimeMillis() + 1000;
                while (System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        List<String> title = new ArrayList<>();
        List<String> tabs = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), title, tabs, urls);
        System.out.println("screen: " + activity.getClass().getSimpleName() + " | title: " + title
                + " | tabs: " + tabs + " | url: " + urls);
    }

    private static void collect(View view, List<String> title, List<String> tabs, List<String> urls) {
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof WebView) {
            urls.add(shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && name.equals("bb_bottom_bar_title")) {
            tabs.add(((TextView) view).getText().toString());
        } else if (view instanceof TextView && name.contains("title")) {
            title.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), title, tabs, urls);
            }
        }
    }
}
