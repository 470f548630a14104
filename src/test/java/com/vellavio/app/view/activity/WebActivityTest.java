package com.vellavio.app.view.activity;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.vellavio.app.AppTestBase;
import com.vellavio.app.R;
import com.vellavio.app.SunApplication;
import com.vellavio.app.storage.SessionStore;
import com.vellavio.event.StoreTokenEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.vellavio.app.view.activity.MainActivityTest.LOGIN_JSON;
import static com.vellavio.app.view.activity.MainActivityTest.LOGIN_PAGE;
import static com.vellavio.app.view.activity.MainActivityTest.bridge;
import static com.vellavio.app.view.activity.MainActivityTest.openedPage;
import static com.vellavio.app.view.activity.MainActivityTest.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a page as NavigationHelper does, after the main screen has loaded the tabs. */
    private ActivityController<WebActivity> openPage(String url) {
        main = start(MainActivity.class, new Intent(app, MainActivity.class));
        new com.vellavio.app.navigation.NavigationHelper().openWebPage(main.get(), url);
        return start(WebActivity.class, shadowOf(main.get()).getNextStartedActivity());
    }

    private ActivityController<MainActivity> main;

    @Test
    public void opensItsTargetUrlWithTheBridge() {
        WebActivity web = openPage("http://hybrid.example/m/#/detail").get();
        assertEquals("http://hybrid.example/m/#/detail", lastUrl(web.getWebView()));
        assertNotNull(bridge(web));
        assertFalse(web.getWebView().getSettings().getAllowFileAccess());
    }

    @Test
    public void pushTargetIsLoadedWithTheHostBeforeARelativeOne() {
        ActivityController<WebActivity> controller = start(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("target", "/m/#/news"));
        assertEquals("https://apphybrid.example/m/#/news", lastUrl(controller.get().getWebView()));

        controller.newIntent(new Intent(app, WebActivity.class).putExtra("target", "https://other.example/a"));
        assertEquals("https://other.example/a", lastUrl(controller.get().getWebView()));
    }

    @Test
    public void backGoesBackInThePageThenUpArrowFinishes() {
        WebActivity web = openPage("http://hybrid.example/m/#/detail").get();

        shadowOf(web.getWebView()).setCanGoBack(true);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web.getWebView()).getGoBackInvocations());
        assertFalse(web.isFinishing());

        ViewGroup toolbar = web.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(web.isFinishing());
    }

    @Test
    public void linksAreRoutedByKind() {
        WebActivity web = openPage("http://hybrid.example/m/#/detail").get();
        WebActivity pay = openPage("https://yintong.com.cn/pay").get();

        web.onOverrideUrl("./#/query");
        Intent tab = shadowOf(web).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("./#/query", tab.getStringExtra("select tab"));
        web.onOverrideUrl("./#/list");
        assertEquals("https://hybrid.example/m/#/list", openedPage(web));
        web.onOverrideUrl("./#/item.html?price=1.5");
        assertEquals("https://hybrid.example/m/#/item.html?price=1.5", openedPage(web));
        web.onOverrideUrl("http://hybrid.example/m/#/list");
        assertEquals("http://hybrid.example/m/#/list", openedPage(web));
        web.onOverrideUrl("./#/login");
        assertEquals(LOGIN_PAGE, openedPage(web));
        web.onOverrideUrl("./#/login?back=item.html");
        assertEquals(LOGIN_PAGE + "?back=item.html", openedPage(web));
        web.onOverrideUrl("tel:10086");
        assertEquals(Intent.ACTION_DIAL, shadowOf(web).getNextStartedActivity().getAction());
        web.onOverrideUrl("ftp://other.example");
        assertEquals("传入的地址错误,请联系客服.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getNextStartedActivity());

        pay.onOverrideUrl("https://other.example/p");
        assertEquals("https://other.example/p", openedPage(pay));
        assertFalse(pay.isFinishing());
        pay.onOverrideUrl("http://hybrid.example/m/#/done");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void loginLinkChecksTheStoredToken() {
        WebActivity web = openPage("http://hybrid.example/m/#/detail").get();
        SessionStore.saveToken("valid-token");

        web.onOverrideUrl("./#/login");
        waitFor(() -> lastUrl(web.getWebView()).startsWith("javascript:get_token_callback("));
        assertNull(shadowOf(web).getNextStartedActivity());

        SunApplication.token = "stale-token";
        web.onOverrideUrl("./#/login");
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        assertEquals(LOGIN_PAGE, openedPage(web));
        assertEquals("", SessionStore.getToken());
        assertNull(SunApplication.token);
    }

    @Test
    public void loginInAPageClosesItAndMainReloadsWhenBack() {
        WebActivity web = openPage(LOGIN_PAGE).get();
        main.pause().stop();

        bridge(web).storeAppToken(LOGIN_JSON);
        assertTrue(web.isFinishing());
        assertEquals("valid-token", SessionStore.getToken());
        assertTrue(SessionStore.getResultJson().contains("13800000000"));
        waitFor(() -> logged("setAlias("));

        main.restart();
        assertEquals(1, shadowOf(main.get().webView).getReloadInvocations());
        assertNull(EventBus.getDefault().getStickyEvent(StoreTokenEvent.class));
    }

    @Test
    public void bridgeSetsTitleWithPullRefreshAndAsksForUpdate() {
        WebActivity web = openPage("http://hybrid.example/m/#/detail").get();
        main.pause().stop();

        bridge(web).setTitle("详情", false, "", true);
        assertEquals("详情", web.titleView.getText().toString());
        pullDown(web.pullToRefresh);
        assertEquals(1, shadowOf(web.getWebView()).getReloadInvocations());

        bridge(web).updateApp();
        assertTrue(logged("forceUpdate"));
    }
}
