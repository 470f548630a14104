/*
 * Builds one Retrofit client over AppApi and exposes three remote reads as string Observables.
 * Each read posts a request and uses onErrorReturn to turn any error from the call into a Response
 * with code -1. It then flatMaps the Response through a mapper that emits exactly one string, so
 * subscribers get a fallback value and never an error. Each mapper and error callback is its own
 * class and receives this repository.
 */
package com.vellavio.api;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;
import com.vellavio.repository.KeyedSource;
import com.vellavio.repository.LookupSource;
import com.vellavio.repository.RemoteSource;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

import java.util.HashMap;

import rx.Observable;

public class AppRepository implements RemoteSource, KeyedSource, LookupSource {
    private static final Object LOGIN_TAG = "login";

    private AppApi api;

    public AppRepository() {
        OkHttpClient okHttpClient = new OkHttpClient();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies for every call made through this
        // client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClient.interceptors().add(interceptor);
        api = new Retrofit.Builder()
                // The setting "appserver.url", when set, points the app at another server.
                .baseUrl(System.getProperty("appserver.url", "https://appserver.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(AppApi.class);
    }

    @Override
    public Observable<String> fetchAll() {
        return api.requestAction("h5_info")
                .onErrorReturn(new H5InfoErrorMapper(this))
                .doOnError(new H5InfoErrorLogger(this))
                .flatMap(new H5InfoVersionMapper(this));
    }

    @Override
    public Observable<String> fetchByKey(String s) {
        // The key s is sent as the version field; TabsJsonMapper then emits the result as JSON
        // text, or an empty string when the code is not 0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("act", "tabs_config");
        params.put("platform", "android");
        params.put("version", s);
        return api.requestTabs(params)
                .onErrorReturn(new TabsErrorMapper(this))
                .doOnError(new IgnoreErrorAction(this))
                .flatMap(new TabsJsonMapper(this));
    }

    @Override
    public Observable<String> fetchLatest(String loginToken) {
        return api.requestWithToken(loginToken, "check_login")
                .onErrorReturn(new CheckLoginErrorMapper(this))
                .flatMap(new CheckLoginMapper(this));
    }
}
