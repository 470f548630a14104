/*
 * Robolectric tests for the launch path through WelcomeActivity. Starting from the launcher
 * intent, they check the splash page, the timed hand-off to either GuideActivity or MainActivity
 * depending on the stored first-run flag, and how the network type is read. They also cover the
 * tabs-config request and the pushed tags, and the CatchService that WelcomeActivity starts. The
 * test server, launch, waitFor and logged come from AppTestBase. Prefs written here are read back
 * by the code under test, so each test sets them before launching.
 */
package com.vellavio.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.vellavio.app.util.NetworkUtil;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.app.view.activity.GuideActivity;
import com.vellavio.app.view.activity.MainActivity;
import com.vellavio.app.view.activity.WelcomeActivity;
import com.vellavio.app.view.service.CatchService;
import com.vellavio.entities.TabsResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Confirms that the package's launcher entry resolves to WelcomeActivity before launching it,
     * so every test here enters through the same intent a home screen would send.
     */
    private Activity launchFromLauncher() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return launch(WelcomeActivity.class, launcher);
    }

    @Test
    public void firstRunOpensGuideAfterSplash() {
        Activity welcome = launchFromLauncher();
        assertEquals("https://apphybrid.example/m/#/home", lastUrl((WebView) welcome.findViewById(R.id.webview)));

        // Advances the main looper in two steps, 1900 ms and then 100 ms more, which pins the
        // hand-off to the window between 1.9 and 2 seconds after launch.
        shadowOf(welcome.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // peekNextStartedActivity leaves the queue untouched, so the getNextStartedActivity call
        // below still sees whatever is started later.
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        shadowOf(welcome.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GuideActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterRunOpensMain() {
        // With the first-run flag already "true", the same two-second delay leads to MainActivity
        // instead of the guide.
        PrefsUtil.putString(app, "first_come_flg_1", "true");
        Activity welcome = launchFromLauncher();
        shadowOf(welcome.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void networkTypeWithoutMobileRadioAndWifiDownIsNone() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        // Wi-Fi is reported as present but DISCONNECTED, and the mobile entry is removed entirely;
        // with neither usable, getNetworkType is expected to return 0.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(0, NetworkUtil.getNetworkType(app));
    }

    @Test
    public void launchSavesTabsConfigAndSetsPushTags() {
        launchFromLauncher();
        // The tabs response is saved asynchronously, so the test waits until the stored JSON is
        // non-empty before reading it.
        waitFor(() -> !PrefsUtil.getString(app, "bottom_tabs").isEmpty());

        // The request is recorded as path, a space, then the query string; the server's request
        // list is passed as the failure message to show what was actually sent.
        assertTrue(server.requests.toString(), server.requests.contains(
                "/appapi/v1/apifunc.php act=tabs_config&platform=android&version=1.0"));
        TabsResult saved = new Gson().fromJson(PrefsUtil.getString(app, "bottom_tabs"), TabsResult.class);
        assertEquals("./#/profile", saved.getTabs().get(0).url);
        // Setting the push tags happens after the tabs are saved, so this separate wait covers the
        // case where it arrives later.
        waitFor(() -> logged("setTags(null)"));
    }

    @Test
    public void refusedTabsConfigKeepsSavedTabs() {
        // Seeds an existing tabs config and makes the server refuse the tabs call; the finally
        // block resets the shared server flag so later tests get normal answers even if this one
        // fails.
        PrefsUtil.putString(app, "bottom_tabs", "{\"tabs\":[]}");
        server.refuseTabs = true;
        try {
            launchFromLauncher();
            waitFor(() -> server.requests.stream().anyMatch(r -> r.contains("act=tabs_config")));
            settle();
        } finally {
            server.refuseTabs = false;
        }
        // A refused response must leave the previously saved value exactly as it was.
        assertEquals("{\"tabs\":[]}", PrefsUtil.getString(app, "bottom_tabs"));
    }

    @Test
    public void catchServiceClearsWebCachesOnNewH5Version() throws Exception {
        Activity welcome = launchFromLauncher();
        // WelcomeActivity is expected to start CatchService; that intent is reused below to drive
        // the service by hand.
        Intent started = shadowOf(welcome).getNextStartedService();
        assertEquals(CatchService.class.getName(), started.getComponent().getClassName());

        PrefsUtil.putString(app, "h5_info", "1");
        server.h5Version = "2";
        // The app-cache path appends "appcatch" directly to the files-dir path, built the same way
        // as in the final assertion so both refer to the same directory.
        File appCache = new File(app.getFilesDir().getAbsolutePath() + "appcatch", "pages/index.html");
        File webviewCache = new File(app.getCacheDir(), "webviewCache/a/b.bin");
        for (File file : new File[] {appCache, webviewCache}) {
            // mkdirs and createNewFile both return true only when the directory and file did not
            // exist yet, so this also asserts a fresh starting state.
            assertTrue(file.getParentFile().mkdirs() && file.createNewFile());
        }
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("webview.db"), null).close();

        // Stored H5 version "1" differs from the server's "2", which is the case that should clear
        // the web caches; startCommand(0, 1) delivers the start with flags 0 and start id 1.
        ServiceController<CatchService> service =
                Robolectric.buildService(CatchService.class, started).create().startCommand(0, 1);
        // The service finishes by stopping itself, so its stopped-by-self flag marks the point
        // where all deletions and the prefs update are done.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());

        assertEquals("2", PrefsUtil.getString(app, "h5_info"));
        assertFalse(app.getDatabasePath("webview.db").exists());
        assertFalse(new File(app.getFilesDir().getAbsolutePath() + "appcatch").exists());
        assertFalse(new File(app.getCacheDir(), "webviewCache").exists());
    }
}
