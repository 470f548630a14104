/*
 * Splash screen that loads the home page into a WebView, starts background work and moves on after
 * two seconds. The delayed runnable calls goToNextScreen, which opens either the main screen or
 * the guide using the context field set in onCreate. onDestroy cancels that runnable and the tabs
 * subscription so neither outlives the screen. Injection must run before component.fetch because
 * it fills component.
 */
package com.vellavio.app.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.vellavio.DiskLoader;
import com.vellavio.app.R;
import com.vellavio.app.SunApplication;
import com.vellavio.app.di.component.ActivityComponentImpl;
import com.vellavio.app.di.component.WelcomeActivityComponent;
import com.vellavio.app.di.module.ActivityModule;
import com.vellavio.app.util.DeviceUtil;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.app.view.service.CatchService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Set;
import java.util.TreeSet;

import rx.Subscription;

public class WelcomeActivity extends Activity {

    private Handler handler = new Handler();
    private Runnable delayedStart = new WelcomeActivityTask(this);
    private Context context;
    DiskLoader component;
    private WelcomeActivityComponent activityComponent;
    private Subscription splashSubscription;

    private void injectDependencies() {
        activityComponent = ActivityComponentImpl.builder()
                .setActivityModule(((SunApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .activityDelegate();
        activityComponent.inject(this);
    }

    /**
     * A stored value of true sends the user to MainActivity and anything else to GuideActivity;
     * the splash then finishes so Back does not return to it.
     */
    final void goToNextScreen() {
        Intent intent;
        String flg = PrefsUtil.getString(context,"first_come_flg_1");
        if (flg.equals("true"))
            intent = new Intent(context, MainActivity.class);
        else
            intent = new Intent(context, GuideActivity.class);

        context.startActivity(intent);
        this.finish();

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        injectDependencies();
        WebView webView;
        webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();

        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCachePath(getFilesDir().getAbsolutePath() + "appcatch");
        // The app cache is capped at 8 * 1024 * 1024 bytes, which is 8 MiB.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setBuiltInZoomControls(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://apphybrid.example/m/#/home");

        // Must be set before the delayed runnable fires, since goToNextScreen reads it.
        context = this;

        // WelcomeActivityTask runs after 2000 ms; onDestroy removes it if the screen closes
        // sooner.
        handler.postDelayed(delayedStart, 2000);

        UmengUpdateAgent.setUpdateCheckConfig(false);

        MobclickAgent.setDebugMode(true);

        // The subscription is kept so onDestroy can unsubscribe; results go to TabsSaveCallback
        // with this activity.
        splashSubscription = component.fetch(DeviceUtil.getAppVersion())
                .subscribe(new TabsSaveCallback(this));

        startService(new Intent(this,CatchService.class));
        Set<String> tag_set = null;

        if (!TextUtils.equals("http://apphybrid.example", "http://apphybrid.example")) {
            tag_set = new TreeSet<String>();
            tag_set.add("test_app");
        }

        // Sends tag_set, as built above, to the push service; the outcome goes to
        // TagAliasResultCallback.
        JPushInterface.setTags(this, tag_set, new TagAliasResultCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback keeps a pending delayed start from launching a new screen after
        // this one is gone.
        handler.removeCallbacks(delayedStart);
        splashSubscription.unsubscribe();
    }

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
