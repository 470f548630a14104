/*
 * Robolectric tests for MainActivity, the tabbed WebView host, and for the JavaScriptPlugin bridge
 * it registers as "apis". They cover the default and saved-server bottom tabs, and the login
 * handshake behind the profile tab, where the test server accepts "valid-token" and refuses
 * others. They also cover how WebView links are routed, the bridge calls, connectivity snackbars,
 * the storage-permission request, back handling and the token callback's escaping. The helpers are
 * static so that other tests can reuse them. The tab index, login state and URLs are read from
 * fields, SessionStore and SunApplication.token after each action.
 */
package com.vellavio.app.view.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellavio.app.AppTestBase;
import com.vellavio.app.R;
import com.vellavio.app.SunApplication;
import com.vellavio.app.navigation.JavaScriptPlugin;
import com.vellavio.app.storage.SessionStore;
import com.vellavio.app.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * The page every login path is expected to open in WebActivity.
     */
    static final String LOGIN_PAGE = "https://hybrid.example/m/#/login";
    /**
     * Login result JSON used to seed storage; its mobile number is what the alias hash and the
     * token-callback checks look for.
     */
    static final String LOGIN_JSON = "{\"token\":\"valid-token\",\"user\":{\"mobile\":\"13800000000\"}}";

    private final Application app = RuntimeEnvironment.getApplication();

    static List<TextView> tabTitles(android.app.Activity activity) {
        // Collects the title TextViews of the bottom bar in view order, so index 0 is the leftmost
        // tab.
        return viewsWithId(activity.getWindow().getDecorView(), R.id.bb_bottom_bar_title).stream()
                .map(TextView.class::cast).collect(Collectors.toList());
    }

    static void tapTab(android.app.Activity activity, int position) {
        ((View) tabTitles(activity).get(position).getParent()).performClick();
    }

    static JavaScriptPlugin bridge(BaseActivity activity) {
        return (JavaScriptPlugin) shadowOf(activity.getWebView()).getJavascriptInterface("apis");
    }

    /** The url of the WebActivity that the activity opened last, or null. */
    static String openedPage(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent from the queue, so a non-WebActivity start is
        // used up here and reported as null.
        if (next == null || !WebActivity.class.getName().equals(next.getComponent().getClassName())) {
            return null;
        }
        return next.getStringExtra("target url");
    }

    private void saveServerTabs() throws Exception {
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        File file = new File(app.getFilesDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String tab = "{\"text\":\"%s\",\"icon\":\"file://" + file.getAbsolutePath() + "\",\"url\":\"./#/%s\"}";
        PrefsUtil.putString(app, "bottom_tabs", "{\"tabs\":[" + String.format(tab, "Home", "home") + ","
                + String.format(tab, "Custom", "custom") + "," + String.format(tab, "Query", "query") + "]}");
    }

    private MainActivity launchMain() {
        return launch(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /**
     * Stores both the token and the parsed login result, since the profile tab and checkAppToken
     * read them from SessionStore separately.
     */
    private void storeLogin(String token) {
        SessionStore.saveToken(token);
        SessionStore.saveResult(new com.google.gson.Gson().fromJson(LOGIN_JSON, com.vellavio.entities.LoginResult.class));
    }

    @Test
    public void startShowsTitleHomeAndNativeTabs() {
        MainActivity main = launchMain();

        // Without saved server tabs, the activity shows the profile title and the three built-in
        // tabs with their drawable icons. File access in the WebView is turned off.
        assertEquals(app.getString(R.string.title_profile), main.titleView.getText().toString());
        assertEquals("https://app.example/m/#/home", lastUrl(main.webView));
        assertNotNull(bridge(main));
        assertFalse(main.webView.getSettings().getAllowFileAccess());
        assertEquals("[我的, 定制, 查询]", tabTitles(main).stream().map(TextView::getText).collect(Collectors.toList()).toString());
        ImageView icon = (ImageView) viewsWithId(main.getWindow().getDecorView(), R.id.bb_bottom_bar_icon).get(0);
        assertEquals(R.drawable.ico_tab_profile, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startShowsSavedServerTabsWithTheirIcons() throws Exception {
        saveServerTabs();
        MainActivity main = launchMain();

        assertEquals("[Home, Custom, Query]", tabTitles(main).stream().map(TextView::getText).collect(Collectors.toList()).toString());
        List<View> icons = viewsWithId(main.getWindow().getDecorView(), R.id.bb_bottom_bar_icon);
        // Server tab icons load asynchronously from their file URLs, so the test waits until every
        // icon view has a drawable.
        waitFor(() -> icons.stream().allMatch(view -> ((ImageView) view).getDrawable() != null));
    }

    @Test
    public void nativeTabLoadsItsPageAndProfileTabWithoutTokenOpensLogin() {
        MainActivity main = launchMain();

        tapTab(main, 1);
        // A native tab loads its page into the same WebView at the apphybrid host and becomes the
        // current tab.
        assertEquals("https://apphybrid.example/m/#/custom", lastUrl(main.webView));
        assertEquals(1, main.currentTabIndex);

        tapTab(main, 0);
        // Without a token, the profile tab opens the login page instead of being selected. Tab 1
        // stays current and keeps the highlight colour #ef5836.
        assertEquals(LOGIN_PAGE, openedPage(main));
        assertEquals(1, main.currentTabIndex);
        assertEquals(Color.parseColor("#ef5836"), tabTitles(main).get(1).getCurrentTextColor());
    }

    @Test
    public void profileTabWithAcceptedTokenSendsLoginToPage() {
        storeLogin("valid-token");
        MainActivity main = launchMain();
        tapTab(main, 1);

        tapTab(main, 0);
        // With an accepted token, the page receives the login result through get_token_callback,
        // which includes the stored mobile number, and the token is kept in memory.
        waitFor(() -> lastUrl(main.webView).startsWith("javascript:get_token_callback("));
        assertTrue(lastUrl(main.webView).contains("13800000000"));
        assertEquals(0, main.currentTabIndex);
        assertEquals("valid-token", SunApplication.token);
    }

    @Test
    public void profileTabWithRefusedTokenLogsOutAndReselects() {
        storeLogin("stale-token");
        MainActivity main = launchMain();
        tapTab(main, 1);

        tapTab(main, 0);
        // The refusal arrives asynchronously; peeking does not consume the started intent, so
        // openedPage can still read it afterwards.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LOGIN_PAGE, openedPage(main));
        // A refused token logs out completely: the stored token becomes "", the in-memory token
        // becomes null, and the push alias is cleared to an empty value.
        assertEquals("", SessionStore.getToken());
        assertNull(SunApplication.token);
        assertEquals(1, main.currentTabIndex);
        assertTrue(logged("setAlias()"));
    }

    @Test
    public void serverTabLoadsItsPageAndResetsTheTabLeft() throws Exception {
        saveServerTabs();
        MainActivity main = launchMain();

        tapTab(main, 1);
        assertEquals("https://apphybrid.example/m/#/custom", lastUrl(main.webView));
        // Tab 1's title is changed by hand; after moving to tab 2, the title is read again from
        // the saved config and shows "Custom" again.
        tabTitles(main).get(1).setText("changed");
        tapTab(main, 2);
        assertEquals("https://apphybrid.example/m/#/query", lastUrl(main.webView));
        assertEquals("Custom", tabTitles(main).get(1).getText().toString());
    }

    @Test
    public void linksAreRoutedByKind() throws Exception {
        saveServerTabs();
        MainActivity main = launchMain();
        android.webkit.WebViewClient client = shadowOf(main.webView).getWebViewClient();

        // A link that matches a saved tab url loads in place. Other relative links and absolute
        // http(s) links open a WebActivity, the login link opens LOGIN_PAGE, and tel: links open
        // the dialer. Any other scheme shows an error toast and starts nothing.
        client.shouldOverrideUrlLoading(main.webView, "./#/custom");
        assertEquals("https://hybrid.example/m/#/custom", lastUrl(main.webView));
        client.shouldOverrideUrlLoading(main.webView, "./#/detail");
        assertEquals("https://hybrid.example/m/#/detail", openedPage(main));
        client.shouldOverrideUrlLoading(main.webView, "./#/item.html?price=1.5");
        assertEquals("https://hybrid.example/m/#/item.html?price=1.5", openedPage(main));
        client.shouldOverrideUrlLoading(main.webView, "https://other.example/page");
        assertEquals("https://other.example/page", openedPage(main));
        client.shouldOverrideUrlLoading(main.webView, "./#/login");
        assertEquals(LOGIN_PAGE, openedPage(main));
        client.shouldOverrideUrlLoading(main.webView, "tel:10086");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        client.shouldOverrideUrlLoading(main.webView, "ftp://other.example");
        assertEquals("传入的地址错误,请联系客服.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginLinkUsesStoredTokenWhenNoneInMemory() {
        storeLogin("valid-token");
        MainActivity main = launchMain();

        // With no token in memory, the stored one is copied in and checked; when it is accepted,
        // only the callback is sent and no activity starts.
        shadowOf(main.webView).getWebViewClient().shouldOverrideUrlLoading(main.webView, "./#/login");
        assertEquals("valid-token", SunApplication.token);
        waitFor(() -> lastUrl(main.webView).startsWith("javascript:get_token_callback("));
        assertNull(shadowOf(main).getNextStartedActivity());

        // An in-memory token takes precedence over the stored one; a refused in-memory token opens
        // the login page and clears the stored token as well.
        SunApplication.token = "stale-token";
        shadowOf(main.webView).getWebViewClient().shouldOverrideUrlLoading(main.webView, "./#/login");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LOGIN_PAGE, openedPage(main));
        assertEquals("", SessionStore.getToken());
    }

    @Test
    public void bridgeSetsTitleAndPullDownReloadsWhenAllowed() {
        MainActivity main = launchMain();

        // The last setTitle argument decides whether pull-to-refresh reloads; with false, a full
        // drag causes no reload.
        bridge(main).setTitle("账户", false, "", false);
        pullDown(main.refreshLayout);
        assertEquals(0, shadowOf(main.webView).getReloadInvocations());

        bridge(main).setTitle("账户", false, "", true);
        assertEquals("账户", main.titleView.getText().toString());
        pullDown(main.refreshLayout);
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());
    }

    /**
     * Synthesises a vertical drag in the middle of the view: down at y=5, a move every 50 px from
     * 50 to 400 with event times that rise by the same amount, then up at y=400 after 500 ms.
     */
    static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 50; y <= 400; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x, 400, 0));
    }

    @Test
    public void bridgeStoresSendsAndClearsTheLogin() throws Exception {
        MainActivity main = launchMain();

        bridge(main).storeAppToken(LOGIN_JSON);
        assertEquals("valid-token", SunApplication.token);
        assertEquals("valid-token", SessionStore.getToken());
        // The expected push alias is the SHA-1 of the mobile number as 40 lowercase hex digits.
        // BigInteger(1, …) reads the digest as positive, and %040x adds back any leading zeros
        // that the number form drops.
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest("13800000000".getBytes());
        waitFor(() -> logged("setAlias(" + String.format("%040x", new BigInteger(1, sha1)) + ")"));

        bridge(main).checkAppToken();
        // checkAppToken sends the stored result JSON unchanged to the page's callback.
        assertEquals("javascript:get_token_callback('" + SessionStore.getResultJson() + "')", lastUrl(main.webView));

        // Logout clears both the memory and the stored copies and sets an empty push alias.
        bridge(main).appLogout();
        assertNull(SunApplication.token);
        assertEquals("", SessionStore.getToken());
        assertEquals("", SessionStore.getResultJson());
        waitFor(() -> logged("setAlias()"));
    }

    @Test
    public void bridgeNavigatesReloadsUpdatesAndFinishes() {
        MainActivity main = launchMain();

        // navigateTo and callLogin open WebActivity pages, and reload counts once on the WebView.
        // updateApp is expected to log a forced update, and queryAppVersion returns "1.0".
        // finishPage finishes the activity.
        bridge(main).navigateTo("./#/detail");
        assertEquals("https://hybrid.example/m/#/detail", openedPage(main));
        bridge(main).callLogin();
        assertEquals(LOGIN_PAGE, openedPage(main));
        bridge(main).reload();
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());
        bridge(main).updateApp();
        assertTrue(logged("forceUpdate"));
        assertEquals("1.0", bridge(main).queryAppVersion());
        bridge(main).finishPage();
        assertTrue(main.isFinishing());
    }

    @Test
    public void lostConnectionShowsSnackbarUntilRestored() {
        MainActivity main = launchMain();
        View screen = main.getWindow().getDecorView();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);

        // A null active network counts as offline. The broadcast is delivered only when the main
        // looper idles, and then the offline snackbar is shown.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(main.getMainLooper()).idle();
        assertTrue(shows(screen, "连接服务器失败,请检查网络"));

        // Coming back online hides the snackbar and reloads the page exactly once.
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(main.getMainLooper()).idle();
        assertFalse(shows(screen, "连接服务器失败,请检查网络"));
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(main.getMainLooper()).idle();
        // The snackbar's second child, next to its message, is the action that opens the wireless
        // settings screen.
        TextView settings = (TextView) ((android.view.ViewGroup) textView(screen, "连接服务器失败,请检查网络").getParent()).getChildAt(1);
        settings.performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void startAsksForStoragePermissionUnlessGranted() {
        // With storage denied, the permission is requested and a message is shown, and no silent
        // update is logged. After granting, a fresh launch requests nothing and does log the
        // silent update.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity asking = launchMain();
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(asking).getLastRequestedPermission().requestedPermissions);
        assertTrue(shows(asking.getWindow().getDecorView(), "存储权限未许可. 正在请求存储权限."));
        assertFalse(logged("silentUpdate"));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity granted = launchMain();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertTrue(logged("silentUpdate"));
    }

    @Test
    public void backMovesToBackgroundAndSelectTabIntentSelectsAndReloads() {
        ActivityController<MainActivity> controller = start(MainActivity.class, new Intent(app, MainActivity.class));
        MainActivity main = controller.get();

        // Back is consumed (onKeyDown returns true) and moves the task to the background instead
        // of finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(main).isTaskMovedToBack());

        // A new intent with "select tab" set to a tab url selects that tab, here "./#/query" at
        // index 2, loads its page and reloads once.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("select tab", "./#/query"));
        assertEquals(2, main.currentTabIndex);
        assertEquals("https://apphybrid.example/m/#/query", lastUrl(main.webView));
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());
    }

    @Test
    public void tokenCallbacksEscapeQuotesAndBackslashes() {
        MainActivity main = launchMain();

        // Quotes and backslashes are escaped for the single-quoted JS string: a'b\c becomes
        // a\'b\\c. A null argument is written as the text null.
        main.presenter.sendTokenCallback("a'b\\c");
        assertEquals("javascript:get_token_callback('a\\'b\\\\c')", lastUrl(main.webView));
        main.presenter.sendTokenCallback(null);
        assertEquals("javascript:get_token_callback('null')", lastUrl(main.webView));

        // The JSON text holds a token with a single backslash. The stored result is written out as
        // a\\b, and the callback doubles each backslash again, so the JS string contains four.
        bridge(main).storeAppToken("{\"token\":\"a\\\\b\",\"user\":{\"mobile\":\"1\"}}");
        bridge(main).checkAppToken();
        assertEquals("javascript:get_token_callback('{\"token\":\"a\\\\\\\\b\",\"user\":{\"mobile\":\"1\"}}')",
                lastUrl(main.webView));
    }
}
