/*
 * Shared base for the app's WebView screens. Subclasses supply the view through getWebView, and
 * the base builds reload, back-key history, current-URL lookup, token delivery to the page and
 * storage-permission prompts on top of it. onCreate injects through the application component
 * right after super.onCreate, so subclasses can use injected fields in their own onCreate.
 * Analytics pause and resume follow the activity lifecycle.
 */
package com.vellavio.app.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.vellavio.app.SunApplication;
import com.vellavio.app.storage.SessionStore;
import com.vellavio.app.di.component.AppComponent;
import com.vellavio.app.di.module.ActivityModule;
import com.vellavio.app.navigation.NavigationHelper;
import com.vellavio.app.util.AppContextUtil;
import com.vellavio.event.TitleEvent;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends android.support.v7.a.u {

    NavigationHelper navigation;


    public abstract void updateTitle(TitleEvent event);

    /**
     * Both WebView clients send every navigation here. The base does nothing, so a subclass must
     * override this for any link to be followed.
     */
    public void onOverrideUrl(String url) {

    }

    public abstract void onLoadProfile(String profile);

    /**
     * The push alias is reset to an empty value first, then the static token and each SessionStore
     * record are cleared; the outcome of the alias call goes to TagAliasCallbackImpl.
     */
    public void logout() {
        JPushInterface.setAlias(AppContextUtil.getContext(), "", new TagAliasCallbackImpl(this));
        SunApplication.token = null;
        SessionStore.clearResult();
        SessionStore.clearToken();
        SessionStore.clearUser();

    }

    /**
     * Posts TokenCallbackRunnable to the UI thread, since WebView.loadUrl must run on the view's
     * thread; the runnable reads the value it sends from SessionStore.
     */
    public void sendTokenToPage(String apitoken) {
        this.runOnUiThread(new TokenCallbackRunnable(this));
    }

    protected AppComponent getAppComponent() {
        return ((SunApplication) getApplication()).getAppComponent();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public void reloadPage() {
        getWebView().reload();
    }

    public abstract WebView getWebView();

    /**
     * If the system says a rationale is due, a snackbar is built with
     * StoragePermissionClickListener, which asks for the permission on tap; otherwise a short
     * notice is shown and the request goes out at once, with request code 0 on both paths.
     */
    protected void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Snackbar snackbar = AppContextUtil.makeSnackbar(getWebView(), "允许存储权限以缓存数据到本地");
            snackbar.a("好的", new StoragePermissionClickListener(this));
            snackbar.a();
        } else {
            Snackbar.a(getWebView(), "存储权限未许可. 正在请求存储权限.", Snackbar.LENGTH_SHORT).a();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    protected String getCurrentUrl() {
        return getWebView().getUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = false;
        // Back steps through WebView history first; only with no history, or no view yet, does the
        // default handling run, which normally closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
            handle = true;
        }

        return handle || super.onKeyDown(keyCode, event);
    }

    protected boolean handleBackKey = true;

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
