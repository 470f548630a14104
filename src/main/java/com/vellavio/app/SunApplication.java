/*
 * Application entry point that stores itself in static fields and reads the current network type.
 * It then sets up logging, the image pipeline, push messaging and, last, the application injection
 * graph, which activities reach through getAppComponent.
 */
package com.vellavio.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.b.a.b_2;
import com.squareup.okhttp.OkHttpClient;
import com.vellavio.app.di.component.AppComponent;
import com.vellavio.app.di.component.AppComponentImpl;
import com.vellavio.app.di.module.AppModule;
import com.vellavio.app.util.NetworkUtil;

public class SunApplication extends Application {
    private static Application instance;
    private AppComponent appComponent;

    public static String tag;
    public static String token;
    public static int networkType;

    /**
     * Set in onCreate, so getContext returns null before the application has been created.
     */
    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    private void initAppComponent() {
        appComponent = AppComponentImpl.builder()
                .setAppModule(new AppModule(this))
                .build();
    }

    private void initJPush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initFresco() {
        com.facebook.drawee.a.a.a_2.a(this,
                com.facebook.imagepipeline.b.a.a_2.a(this, new OkHttpClient()).a());
    }

    private void initLogger() {
        // Level NONE is handed to the chained configuration calls that start from the tag string.
        b_2 logLevel = b_2.NONE;
        com.b.a.d_2
                .a("com.example.app")
                .a(logLevel)
                .a(3)
                .a(new com.b.a.a_2())
                .b(2);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void updateNetworkType(){
        // Stores the current network type in the static networkType field; this method does not
        // refresh it on its own later.
        networkType = NetworkUtil.getNetworkType(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The context statics are set first, so each step below can already call getContext.
        appContext = this;
        updateNetworkType();
        initLogger();
        initFresco();
        initJPush();
        // Built last, so getAppComponent returns null if called during any earlier step.
        initAppComponent();
    }
}
