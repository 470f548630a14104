/*
 * Secondary screen that shows one web page in a pull-to-refresh WebView and serves as the view for
 * a UrlPresenter. onCreate sets up the toolbar, reads the start URL, builds and loads the WebView,
 * injects and binds the presenter, then handles any extra target. Every link the page tries to
 * follow goes to the presenter, which calls back into showUrl, loadUrl, the dialogs and sharing.
 * Between onStart and onStop it also takes EventBus events for sharing, stored tokens and forced
 * updates.
 */
package com.vellavio.app.view.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.vellavio.app.R;
import com.vellavio.app.di.component.WebActivityComponentImpl;
import com.vellavio.app.navigation.JavaScriptPlugin;
import com.vellavio.app.web.UrlPresenter;
import com.vellavio.app.contract.WebView2;
import com.vellavio.app.util.DeviceUtil;
import com.vellavio.app.widget.PullToRefreshWebview;
import com.vellavio.event.ShareEvent;
import com.vellavio.event.StoreTokenEvent;
import com.vellavio.event.TitleEvent;
import com.vellavio.event.UpdateEvent;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.update.UmengUpdateAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity implements View.OnClickListener, WebView2 {

    /**
     * Package-private so WebTitleRunnable can change its refresh mode.
     */
    PullToRefreshWebview pullToRefresh;

    /**
     * Puts the URL in the target url extra, which readTargetUrl reads back in onCreate.
     */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("target url", url);
        context.startActivity(intent);
    }

    private android.support.v7.a.a_2 actionBar;

    private String targetUrl;

    private ProgressDialog progressDialog;
    private Dialog bottomDialog;
    /**
     * Package-private because WebTitleRunnable writes the title here; it stays null when the
     * layout has no toolbar.
     */
    TextView titleView;
    /**
     * Set by injectDependencies; every navigation, login result and share action is handed to it.
     */
    UrlPresenter presenter;
    private WebView webView;
    private IWXAPI wxApi;

    /**
     * Runs at creation and for each new intent. It reads the target extra, which is a different
     * key from the target url extra set by openWebPage. A value starting with a slash is prefixed
     * with the site host to form a full URL; any other value loads as given. Without the extra
     * nothing loads here.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("target")) {
            String url = intent.getStringExtra("target");
            if (url.startsWith("/")) {
                url = "https://apphybrid.example" + url;
                loadUrl(url);
            } else {
                loadUrl(url);
            }
        }
    }

    /**
     * When the layout has no toolbar, titleView and actionBar are both left null.
     */
    private void initToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_black_24dp);
            titleView = (TextView) toolbar.findViewById(R.id.info_title);
            a(toolbar);
            actionBar = f();
            if (actionBar != null) {
                actionBar.a(true);
                actionBar.b(false);
            }
        }
    }

    /**
     * targetUrl stays null when there is no intent or no target url extra; initWebView loads
     * whatever value is here.
     */
    private void readTargetUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            targetUrl = intent.getStringExtra("target url");
        }
    }

    /**
     * Must run after setContentView because it looks up the pull-to-refresh widget and takes the
     * WebView from it. Pull-to-refresh starts off until a TitleEvent turns it on. Pages can call
     * the app through the JavaScriptPlugin exposed as apis, and every navigation goes to
     * WebActivityWebViewClient.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setMessage("正在加载");
        progressDialog.setCancelable(true);
        pullToRefresh = (PullToRefreshWebview) findViewById(R.id.pull_to_refresh);
        pullToRefresh.setMode(com.a.a.a.h.DISABLED);
        webView = pullToRefresh.a;
        WebSettings webSettings = webView.getSettings();

        // Cached copies are used whenever present, even if expired, and the network only on a
        // miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(false);

        webView.addJavascriptInterface(new JavaScriptPlugin(WebActivity.this), "apis");
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebActivityWebViewClient(this));

        webView.loadUrl(targetUrl);
    }

    /**
     * Builds a per-screen component from the app component and an ActivityModule for this
     * activity. It fills presenter, so it must run before attachPresenter.
     */
    private void injectDependencies() {
        WebActivityComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setAppModule(getActivityModule())
                .build()
                .inject(this);
    }

    private void attachPresenter() {
        presenter.setView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(WebActivity.this, "YOUR_WECHAT_APP_ID");
        // The same app id is used to create and to register, and shareToWeChat later hands this
        // instance to the presenter.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Order matters: initWebView needs targetUrl from readTargetUrl, attachPresenter needs the
        // injected presenter, and handleIntent needs the WebView.
        initToolbar();
        readTargetUrl();
        initWebView();
        injectDependencies();
        attachPresenter();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent still returns the creating intent; only the new
        // intent's target extra is loaded.
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The toolbar's back arrow arrives as android.R.id.home and closes the screen; other
            // items get the default handling.
            case android.R.id.home:
                finish();
                handled = true;
                break;
        }
        return handled || super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        // Passes the page's url, title, content and image address to the presenter for a later
        // share.
        presenter.setShareInfo(event.url, event.title, event.content,event.imgurl);
        com.b.a.d_2.a("网址: " + event.url + "\n标题: " + event.title + "\n内容: " + event.content + "\n图片地址: " + event.imgurl, new Object[0]);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events arrive only while the screen is visible; a
        // sticky StoreTokenEvent posted while it was stopped is delivered on this register.
        EventBus.getDefault().register(this);
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
        presenter.onStop();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStoreTokenEvent(StoreTokenEvent event) {
        // After the reload the sticky event is removed, so the next registration in onStart does
        // not deliver it and reload again.
        webView.reload();
        StoreTokenEvent storeTokenEvent = EventBus.getDefault().getStickyEvent(StoreTokenEvent.class);
        if (storeTokenEvent != null)
            EventBus.getDefault().removeStickyEvent(storeTokenEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        com.b.a.d_2.a("接受强制版本更新事件", new Object[0]);
        UmengUpdateAgent.forceUpdate(this);
    }

    @Override
    public void updateTitle(TitleEvent event) {
        // The title change touches views, so WebTitleRunnable runs it on the UI thread.
        runOnUiThread(new WebTitleRunnable(this, event));
    }

    @Override
    public void showUrl(String url) {
        // Opens the URL through the navigation helper on the UI thread rather than in this
        // WebView; loadUrl is the in-place path.
        runOnUiThread(new WebPresenterRunnable(this, url));
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void dismissDialog() {
        if (bottomDialog != null)
            bottomDialog.dismiss();
    }

    @Override
    public void showProgress() {
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void openExternal(String url) {
        // ACTION_DIAL opens the dialer with the number filled in, without placing a call, so this
        // suits tel: URIs.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onOverrideUrl(String url) {
        presenter.openUrl(url);
    }

    @Override
    public void onLoadProfile(String profile) {
        presenter.onLoginSuccess(profile);
    }

    @Override
    public String currentHost() {
        // Parses the WebView's current URL and returns only its host, without scheme, port or
        // path.
        Uri uri = Uri.parse(getCurrentUrl());
        return uri.getHost();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void selectMainTab(String url) {
        // Posts LaunchMainRunnable so MainActivity.openWebPage runs on the UI thread with this
        // activity as context.
        runOnUiThread(new LaunchMainRunnable(this, url));

    }

    @Override
    public void showShareDialog() {
        // A new dialog is built on each call and replaces bottomDialog. Its width is set to the
        // screen width and it is anchored at the bottom with the sheet animation, and onClick here
        // handles the three buttons.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);
        dialogView.setMinimumWidth(DeviceUtil.getScreenWidth(this));
        bottomDialog = new Dialog(this, R.style.BottomSheetDialog);
        bottomDialog.setContentView(dialogView);
        dialogView.findViewById(R.id.btn_wechat_timeline).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_wechat_session).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_sina_weibo).setOnClickListener(this);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomSheetDialog_Animation);
        bottomDialog.show();
    }

    @Override
    public void shareToWeChat() {
        presenter.shareToWeChat(wxApi);
    }

    @Override
    public void unregisterEventBus() {
        // The isRegistered check makes a repeat call harmless, as when onLoggedIn is followed by
        // onStop.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoggedIn() {
        // Unregisters before finishing so no further events reach the closing screen.
        unregisterEventBus();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The two WeChat buttons only set the timeline flag on the presenter; any other id,
        // including the weibo button, closes the dialog.
        switch (v.getId()) {
            case R.id.btn_wechat_timeline:
                presenter.setToTimeline(true);
                break;
            case R.id.btn_wechat_session:
                presenter.setToTimeline(false);
                break;
            default:
                bottomDialog.dismiss();
                break;
        }
    }
}
