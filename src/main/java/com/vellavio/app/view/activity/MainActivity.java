/*
 * Hosts the app's main web page in a pull-to-refresh WebView with a bottom tab bar, and acts as
 * the MainView for an injected WebPresenter. onCreate builds the toolbar, WebView and bottom bar
 * before injection and presenter setup, because the presenter's tab callbacks use the bar and the
 * page. Page scripts reach the activity through JavaScriptPlugin, whose calls arrive off the UI
 * thread, so they are moved to it with helper runnables. EventBus delivers share, connectivity,
 * token and update events between onStart and onStop, while a connectivity broadcast receiver
 * lives from onCreate to onDestroy.
 */
package com.vellavio.app.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.b.a.d_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;
import com.vellavio.app.R;
import com.vellavio.app.SunApplication;
import com.vellavio.app.di.component.MainActivityComponentImpl;
import com.vellavio.app.di.component.MainActivityInjector;
import com.vellavio.app.web.WebPresenter;
import com.vellavio.app.contract.MainView;
import com.vellavio.app.navigation.JavaScriptPlugin;
import com.vellavio.app.util.DeviceUtil;
import com.vellavio.app.util.NetworkUtil;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.app.view.receiver.ConnectionChangeReceiver;
import com.vellavio.app.widget.PullToRefreshWebview;
import com.vellavio.entities.Tab;
import com.vellavio.event.ConnectionEvent;
import com.vellavio.event.ShareEvent;
import com.vellavio.event.StoreTokenEvent;
import com.vellavio.event.TitleEvent;
import com.vellavio.event.UpdateEvent;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The application main activity.
 */
public class MainActivity extends BaseActivity implements MainView, View.OnClickListener {

  /**
   * Set by appComponent.inject in initComponent and null before that, so initPresenter must run
   * after initComponent.
   */
  WebPresenter presenter;

  WebView webView;
  PullToRefreshWebview refreshLayout;

  private Dialog shareDialog;
  TextView titleView;
  private BottomBar bottomBar;
  private android.support.v7.a.a_2 actionBar;
  private ProgressDialog progressDialog;
  /**
   * Created by onConnectionEvent when the connection drops; onStart and the reconnect branch call
   * its b() and reset it to null.
   */
  private Snackbar networkSnackbar;
  private CoordinatorLayout coordinatorLayout;
  /**
   * Registered in onCreate and unregistered in onDestroy; the null check there covers a destroy
   * that happens before registration.
   */
  private ConnectionChangeReceiver networkReceiver;

  /**
   * Index handed to the bottom bar by selectCurrentTab; it is reset to 0 whenever the tabs are
   * rebuilt.
   */
  int currentTabIndex;
  /**
   * Passed with every overridden URL to presenter.openUrl; it is package-private and never
   * assigned within this class.
   */
  int tabPosition;
  private MainActivityInjector appComponent;
  /**
   * Set by the presenter and used once in onStart, which reselects the current tab only when no
   * token is held.
   */
  private boolean needsReselect;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    initToolbar();
    initWebView();
    // Receives savedInstanceState, which pairs with the state handed to bottomBar.a in
    // onSaveInstanceState.
    bottomBar = BottomBar.a(this, savedInstanceState);

    initComponent();
    initPresenter();

    checkForUpdate();
    registerNetworkReceiver();
    // Intent extras are handled last because they may select a tab or load a URL, which needs the
    // finished setup.
    handleIntent(getIntent());
  }

  @Override protected void onNewIntent(Intent intent) {
    // The new intent is used directly because getIntent still returns the original one.
    handleIntent(intent);
  }

  private void handleIntent(Intent intent) {
    // Only the first matching extra is handled, checked in the order select tab, then target, then
    // back.
    if (intent.hasExtra("select tab")) {
      selectTabByUrl(intent.getStringExtra("select tab"));
    } else if (intent.hasExtra("target")) {
      String target = intent.getStringExtra("target");
      // A root-relative target is joined to the fixed site origin; a target with a scheme passes
      // through unchanged.
      onOverrideUrl(target.startsWith("/") ? "https://app.example" + target : target);
    } else if (intent.hasExtra("back")) {
      String[] urls = intent.getStringArrayExtra("back");
      // Each URL becomes its own WebActivity with a target extra, and all start together as one
      // stack. For example, urls {a, b} leave b showing with a beneath it.
      Intent[] intents = new Intent[urls.length];
      for (int i = 0; i < urls.length; i++) {
        intents[i] = new Intent(this, WebActivity.class);
        intents[i].putExtra("target", urls[i]);
      }
      startActivities(intents);
    }
  }

  private void selectTabByUrl(String url) {
    if (!TextUtils.isEmpty(url)) {
      // The URL must match exactly. Every matching index is selected and the page reloaded, so
      // with duplicate URLs the last match wins after repeated reloads.
      for (int i = 0; i < PrefsUtil.tabs.size(); i++) {
        if (TextUtils.equals(url, PrefsUtil.tabs.get(i).url)) {
          setCurrentTab(i);
          selectCurrentTab();
          if (webView != null) {
            webView.reload();
          }
        }
      }
    }
  }

  /**
   * A silent update runs only when the WRITE_EXTERNAL_STORAGE check returns PERMISSION_GRANTED;
   * otherwise requestStoragePermission is called and no update starts here.
   */
  private void checkForUpdate() {
    // Check for permissions
    if (android.support.v4.b.a_2.a(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      // we have permission to access external storage
      UmengUpdateAgent.silentUpdate(this);
    } else {
      requestStoragePermission();
    }
  }

  private void initWebView() {
    coordinatorLayout = (CoordinatorLayout) findViewById(R.id.activity_main_coordinator_layout);
    progressDialog = new ProgressDialog(this);
    progressDialog.setIndeterminate(false);
    progressDialog.setMessage("正在加载");
    progressDialog.setCancelable(true);
    // Pull to refresh
    refreshLayout = (PullToRefreshWebview) findViewById(R.id.activity_main_refresh_layout);
    refreshLayout.setMode(com.a.a.a.h.DISABLED);
    webView = refreshLayout.a;
    WebSettings settings = webView.getSettings();
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    settings.setDatabaseEnabled(true);
    settings.setAppCacheEnabled(true);
    // File access is off here, unlike in the guide screen's WebView.
    settings.setAllowFileAccess(false);
    // Using javascript on webpage
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    // Persists form data on disk
    settings.setSaveFormData(true);
    settings.setBuiltInZoomControls(false);

    JavaScriptPlugin javaScriptPlugin = new JavaScriptPlugin(this);
    // Exposes JavaScriptPlugin's annotated methods to page scripts as the global apis. It is added
    // before loadUrl so the first page load already has it.
    webView.addJavascriptInterface(javaScriptPlugin, "apis");

    webView.setWebChromeClient(new WebChromeClient());
    webView.setWebViewClient(new MainWebViewClient(this));

    webView.loadUrl("https://app.example/m/#/home");
  }

  private void initToolbar() {
    Toolbar toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
    if (toolbar != null) {
      titleView = (TextView) toolbar.findViewById(R.id.activity_main_title_view);
      titleView.setText(getResources().getString(R.string.title_profile));
      a(toolbar);
    }
    actionBar = f();
    if (actionBar != null) {
      actionBar.b(false);
    }
  }

  private void initComponent() {
    appComponent = MainActivityComponentImpl.builder()
        .setAppComponent(getAppComponent())
        .setActivityModule(getActivityModule())
        .build();
    appComponent.inject(this);
  }

  private void initPresenter() {
    // The view is attached before reloadTabs so that any callback from the reload finds it.
    presenter.setView(this);
    presenter.reloadTabs();
  }

  private void registerNetworkReceiver() {
    // Registers BroadcastReceiver to track network connection changes.
    networkReceiver = new ConnectionChangeReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    registerReceiver(networkReceiver, filter);
  }

  private void unregisterNetworkReceiver() {
    if (null != networkReceiver) {
      unregisterReceiver(networkReceiver);
    }
  }

  @Override public void setCurrentTab(int index) {
    currentTabIndex = index;
  }

  public void setOnTabClickListener(com.roughike.bottombar.n onTabClickListener) {
    if (bottomBar != null) {
      bottomBar.setOnTabClickListener(onTabClickListener);
    }
  }

  @Override public void updateTitle(TitleEvent event) {
    // JavaScriptPlugin calls these from the WebView's JavaScript thread, so the work is posted to
    // the UI thread through runnables that hold this activity.
    runOnUiThread(new MainTitleRunnable(this, event));
  }

  @Override public void showUrl(String url) {
    runOnUiThread(new LoadUrlRunnable(this, url));
  }

  void loadTabUrl(String url) {
    webView.loadUrl(url);
  }

  /**
   * Restores one tab's icon and label from PrefsUtil.tabs at the same position. It relies on the
   * bar's first child holding one view per tab, in order.
   */
  void resetTab(int position) {
    View tab = ((ViewGroup) bottomBar.getBar().getChildAt(0)).getChildAt(position);
    ((SimpleDraweeView) tab.findViewById(R.id.bb_bottom_bar_icon)).setImageURI(Uri.parse(PrefsUtil.tabs.get(position).icon));
    ((TextView) tab.findViewById(R.id.bb_bottom_bar_title)).setText(PrefsUtil.tabs.get(position).text);
  }

  @Override public void showNativeTabs(List<Tab> tabs) {
    d_2.a("show native tabs", new Object[0]);
    // Uses bundled icons and only the first three tab texts, so the list needs at least three
    // entries; the click listener still gets the whole list.
    bottomBar.setItems(
        new BottomBarTab(R.drawable.ico_tab_profile, tabs.get(0).text),
        new BottomBarTab(R.drawable.ico_tab_custom, tabs.get(1).text),
        new BottomBarTab(R.drawable.ico_tab_query, tabs.get(2).text)
    );
    currentTabIndex = 0;
    setActiveTabColor("#ef5836");
    setOnTabClickListener(new ProfileAwareTabListener(this, tabs));
  }

  @Override
  public void setNeedsReselect(boolean flag) {
    needsReselect = flag;
  }

  @Override
  public void navigateToUrl(String url) {
    d_2.a("navigate to new url " + url, new Object[0]);
    runOnUiThread(new MainPresenterRunnable(this, url));
  }

  @Override public void showServerTabs(List<Tab> tabs) {
    d_2.a("show server tabs " + tabs.size(), new Object[0]);
    // Tabs are created first with icon 0, then each view's icon URI and title are overwritten from
    // the server data. This relies on setItems having laid out one child view per tab, in order.
    BottomBarTab[] array = new BottomBarTab[tabs.size()];
    for (int i = 0; i < tabs.size(); i++) {
      array[i] = new BottomBarTab(0, tabs.get(i).text);
    }
    bottomBar.setItems(array);
    currentTabIndex = 0;
    setActiveTabColor("#ef5836");
    for (int i = 0; i < tabs.size(); i++) {
      SimpleDraweeView tabIcon = (SimpleDraweeView) ((ViewGroup) (bottomBar.getBar()).getChildAt(0)).getChildAt(i).findViewById(R.id.bb_bottom_bar_icon);
      TextView tabText = (TextView) ((ViewGroup) (bottomBar.getBar()).getChildAt(0)).getChildAt(i).findViewById(R.id.bb_bottom_bar_title);
      tabIcon.setImageURI(Uri.parse(tabs.get(i).icon));
      tabText.setText(tabs.get(i).text);
    }
    setOnTabClickListener(new TabSelectListener(this, tabs));
  }

  @Override
  public void dialPhone(String phone) {
    // The string is used as the dial URI without changes, so callers pass a full tel: URI such as
    // tel:12345.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
    startActivity(intent);
  }

  @Override
  public void dismissDialog() {
    if (shareDialog != null) {
      shareDialog.dismiss();
    }
  }

  public void setActiveTabColor(String color) {
    if (bottomBar != null) {
      bottomBar.setActiveTabColor(color);
    }
  }

  @Override public void onOverrideUrl(String url) {
    // JavaScriptPlugin's navigateTo and callLogin and intent targets all arrive here; the
    // presenter decides how to open the URL.
    presenter.openUrl(url, tabPosition);
  }

  @Override public void onLoadProfile(String token) {
    presenter.onLoginSuccess(token);
  }

  @Override public void selectCurrentTab() {
    // Hands currentTabIndex to the bottom bar with false as the second argument. setCurrentTab
    // only records the index, so callers pair the two, as selectTabByUrl does.
    bottomBar.a(currentTabIndex, false);
  }

  @Override public void showShareDialog() {
    // Each call creates a fresh dialog and replaces the field, so dismissDialog and onClick reach
    // only the latest one. The content is widened to the full screen width and anchored at the
    // bottom.
    View view = getLayoutInflater().inflate(R.layout.dialog_share_wx, null);
    view.setMinimumWidth(DeviceUtil.getScreenWidth(this));
    shareDialog = new Dialog(this, R.style.share_dialog);
    shareDialog.setContentView(view);
    view.findViewById(R.id.btn_friend).setOnClickListener(this);
    view.findViewById(R.id.btn_friends).setOnClickListener(this);
    view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    Window window = shareDialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.AnimBottom);
    shareDialog.show();
  }

  @Override public void showProgress() {
    if (progressDialog != null){
      progressDialog.show();
    }
  }

  @Override public void hideProgress() {
    if (progressDialog != null){
      // hide keeps the dialog object, so the next showProgress reuses it.
      progressDialog.hide();
    }
  }

  @Override public void shareToWeChat() {
    // The same app id string creates the API object and registers the app before the presenter
    // shares through it.
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    api.registerApp("YOUR_WECHAT_APP_ID");
    presenter.shareToWeChat(api);
  }

  @Override public WebView getWebView() {
    return webView;
  }

  @Override public void onClick(View v) {
    // btn_friend passes false and btn_friends passes true to setToTimeline; any other id, such as
    // btn_cancel, dismisses the dialog, which the share buttons do not do here.
    switch (v.getId()) {
    case R.id.btn_friend:
      presenter.setToTimeline(false);
      break;
    case R.id.btn_friends:
      presenter.setToTimeline(true);
      break;
    default:
      shareDialog.dismiss();
      break;
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (bottomBar != null) {
      bottomBar.a(outState);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Registering here means sticky connection and token events posted while the activity was
    // stopped are delivered now.
    EventBus.getDefault().register(this);
    presenter.onStart();
    // A requested reselect happens only when SunApplication.token is empty. The flag is cleared
    // either way, so each request fires at most once.
    if (((TextUtils.isEmpty(SunApplication.token))) && needsReselect) {
      selectCurrentTab();
    }
    needsReselect = false;
    if (networkSnackbar != null && NetworkUtil.isNetworkConnected(this)) {
      networkSnackbar.b();
      networkSnackbar = null;
    }
  }

  @Override protected void onStop() {
    super.onStop();
    // This pairs with registration in onStart, so non-sticky events posted while the activity is
    // stopped are missed.
    EventBus.getDefault().unregister(this);
    presenter.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    unregisterNetworkReceiver();
  }

  public static void openWebPage(Context context, String target) {
    // Passes the select tab extra, which handleIntent turns into a tab selection, whether the
    // activity is new or gets it through onNewIntent.
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("select tab", target);
    context.startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShareEvent(ShareEvent event) {
    // Only stores the share details in the presenter; it shows no dialog.
    presenter.setShareInfo(event.url, event.title, event.content, event.imgurl);
    d_2.a("网址: " + event.url + "\n" + "标题: " + event.title + "\n" +
        "内容: " + event.content + "\n" + "图片地址: " + event.imgurl, new Object[0]);
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onConnectionEvent(ConnectionEvent event) {
    // The event is sticky, so a disconnect posted before registration still shows the notice. One
    // notice with a settings action is created and reused for as long as the connection stays
    // down.
    if (!event.isConnected) {
      if (networkSnackbar == null) {
        networkSnackbar = Snackbar.a(coordinatorLayout, "连接服务器失败,请检查网络", Snackbar.LENGTH_INDEFINITE);
        networkSnackbar.a("设置", new WirelessSettingsClickListener(this));
      }
      networkSnackbar.a();
    } else if (networkSnackbar != null) {
      networkSnackbar.b();
      networkSnackbar = null;

      webView.reload();
      ConnectionEvent stickyEvent = EventBus.getDefault().getStickyEvent(event.getClass());
      if (stickyEvent != null) {
        EventBus.getDefault().removeStickyEvent(stickyEvent);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onStoreTokenEvent(StoreTokenEvent event) {
    // Reloads so the page sees the stored token, then drops the sticky event so the next onStart
    // does not reload again.
    webView.reload();
    StoreTokenEvent stickyEvent = EventBus.getDefault().getStickyEvent(StoreTokenEvent.class);
    if (stickyEvent != null) {
      // Better check that an event was actually posted before
      EventBus.getDefault().removeStickyEvent(stickyEvent);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateEvent(UpdateEvent event) {
    // Posted by JavaScriptPlugin.updateApp; it runs the forced update rather than the silent one
    // used by checkForUpdate.
    UmengUpdateAgent.forceUpdate(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = true;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back moves the whole task to the background instead of finishing, so the page state
      // survives and the key counts as handled. With false, this only takes effect when this
      // activity is the task root.
      moveTaskToBack(false);
    } else {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }

}
