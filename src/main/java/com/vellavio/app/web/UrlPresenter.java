/*
 * Drives a web screen shown through WebView2: it routes URLs to the web view, a main tab, an
 * external handler or a token check, returns session JSON to page script, records login results
 * and shares pages to WeChat. Sharing runs in order: setShareInfo stores page data and shows the
 * dialog, then setToTimeline picks the scene and starts the thumbnail load. onBitmapLoaded then
 * stores the bitmap and asks the view to share, and shareToWeChat builds and sends the request.
 * setView and the injected loader must be in place before most calls, since few methods check for
 * null.
 */
package com.vellavio.app.web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.vellavio.CacheLoader;
import com.vellavio.app.SunApplication;
import com.vellavio.app.storage.SessionStore;
import com.vellavio.app.contract.BaseView;
import com.vellavio.app.contract.WebView2;
import com.vellavio.app.image.BitmapConsumer;
import com.vellavio.app.image.UriBitmapLoader;
import com.vellavio.app.util.AppContextUtil;
import com.vellavio.app.util.DigestUtil;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.app.wxapi.BitmapUtils;
import com.vellavio.entities.LoginResult;
import com.vellavio.entities.Tab;
import com.vellavio.entities.User;
import com.vellavio.event.StoreTokenEvent;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class UrlPresenter implements BitmapConsumer {

    /**
     * Supplies the token check in openUrl; whatever fetch(token) emits is compared with "1" by
     * UrlLoginCallback.
     */
    private CacheLoader repository;
    private WebView2 view;
    private String url;
    private String shareTitle;
    private String shareDescription;
    private Bitmap thumbnail;
    private boolean toTimeline;

    /**
     * Assigned by UrlPresenterInjector.a after construction; setToTimeline uses it without a null
     * check.
     */
    UriBitmapLoader loader;

    private String shareImage;

    public UrlPresenter(CacheLoader repository) {
        this.repository = repository;
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Null-checked so UrlLoginCallback can call it when no view is set.
     */
    final void logout() {
        if (view != null) {
            view.logout();
        }
    }

    final void loadInView(String url) {
        if (view != null) {
            view.showUrl(url);
        }
    }

    /**
     * thumbnail is set before shareToWeChat sends the share, so it carries the new image, possibly the
     * fallback one.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        view.hideProgress();
        thumbnail = bitmap;
        view.shareToWeChat();
    }

    /**
     * The cast throws ClassCastException for any BaseView that is not a WebView2.
     */
    public void setView(BaseView view) {
        this.view = (WebView2) view;
    }

    public void shareToWeChat(IWXAPI api) {
        // Installation is checked first, then API support; either failure shows a toast and sends
        // nothing.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(AppContextUtil.getContext(), "未安装微信", Toast.LENGTH_LONG).show();
        } else if (!api.isWXAppSupportAPI()) {
            Toast.makeText(AppContextUtil.getContext(), "微信版本过低,不支持此操作", Toast.LENGTH_LONG).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareDescription;
            msg.thumbData = BitmapUtils.compressToBytes(thumbnail, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The millisecond timestamp suffix makes the transaction string differ between
            // requests sent in different milliseconds.
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;

            // toTimeline, stored by setToTimeline, selects the timeline scene when true and the
            // chat-session scene otherwise.
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    public void sendTokenCallback(String resultJson) {
        // Backslashes are doubled before quotes are escaped; the reverse order would double the
        // backslash just added before each quote and end the literal early. Example: it's becomes
        // it\'s. A null resultJson becomes the text null inside the quotes.
        if (view != null) {
            // escape so the json stays a single JS string literal
            String escaped = resultJson == null ? null : resultJson.replace("\\", "\\\\").replace("'", "\\'");
            view.loadUrl("javascript:get_token_callback('" + escaped + "')");
        }
    }

    /**
     * Only stores share data and opens the dialog; the thumbnail is not fetched until
     * setToTimeline.
     */
    public void setShareInfo(String url, String title, String description, String imgUrl) {
        this.url = url;
        shareTitle = title;
        shareDescription = description;
        shareImage = imgUrl;
        view.showShareDialog();
    }

    /**
     * Starts the shareImage download with this presenter as callback; the progress shown here
     * stays up until onBitmapLoaded hides it.
     */
    public void setToTimeline(boolean toTimeline) {
        this.toTimeline = toTimeline;
        view.dismissDialog();
        view.showProgress();
        loader.loadUrl(this, shareImage);
    }


    /**
     * json must parse to a result with a user, since getToken and getMobile are called without
     * null checks. The token is written to both SunApplication.token and SessionStore, where
     * openUrl looks in that order.
     */
    public void onLoginSuccess(String json) {
        LoginResult result;
        User user;
        Gson gson;
        String realPhoneNumber;

        gson = new Gson();
        result = gson.fromJson(json, LoginResult.class);
        SunApplication.token = result.getToken();

        SessionStore.saveResult(result);
        SessionStore.saveToken(result.getToken());
        user = result.getUser();
        SessionStore.saveUser(user);

        //别名是加密后的手机号
        realPhoneNumber = DigestUtil.sha1(user.getMobile());
        com.b.a.d_2.a("加密后的电话号:" + realPhoneNumber, new Object[0]);
        // UrlAliasCallback receives the outcome of this alias request.
        JPushInterface.setAlias(AppContextUtil.getContext(), realPhoneNumber, new UrlAliasCallback(this));

        if (view != null) {
            view.onLoggedIn();
        }

        // Posted sticky, so a StoreTokenEvent subscriber registered after this call still receives
        // it.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new StoreTokenEvent());
    }

    /**
     * PrefsUtil.tabs must already be loaded, or the loop throws. A tab match needs exact equality
     * and brings the main screen back on that tab instead.
     */
    public void openUrl(String newUrl) {
        boolean loadInWeb;

        loadInWeb = false;
        // Example: "./#/home" matches only a tab whose url is exactly "./#/home", unlike
        // WebPresenter's substring test.
        for (Tab tab : PrefsUtil.tabs) {
            if (TextUtils.equals(tab.url, newUrl)) {
                view.selectMainTab(newUrl);
                loadInWeb = true;
                break;
            }
        }

        if (!loadInWeb) {
            if (newUrl.contains("login")) {
                String token;
                String fullUrl;
                String urlPrefix;

                urlPrefix = "https://hybrid.example/";
                fullUrl = urlPrefix + newUrl.replaceFirst("^\\.", "m");
                // The static token is tried first; an empty one falls back to SessionStore and is
                // cached back, even when that value is empty too.
                token = SunApplication.token;
                if (TextUtils.isEmpty(token)) {
                    token = SessionStore.getToken();
                    SunApplication.token = token;
                }

                // With no token the login url is shown directly; otherwise UrlLoginCallback
                // decides from the fetch result.
                if (TextUtils.isEmpty(token)) {
                    loadInView(fullUrl);
                } else {
                    repository.fetch(token).subscribe(new UrlLoginCallback(this, fullUrl));
                }
            } else if (newUrl.startsWith("./")) {
                String concatUrl;
                String urlPrefix;

                urlPrefix = "https://hybrid.example/";
                concatUrl = urlPrefix + newUrl.replaceFirst("^\\.", "m");
                view.showUrl(concatUrl);
            } else if (newUrl.startsWith("http")) {
                if (TextUtils.equals(view.currentHost(), "yintong.com.cn")) {
                    //当前是银通页面,跳回本站域名时关闭当前页面
                    if (TextUtils.equals(Uri.parse(newUrl).getHost(), Uri.parse("http://hybrid.example").getHost())) {
                        view.finish();
                    } else {
                        view.showUrl(newUrl);
                    }
                } else {
                    //如果当前地址不是这个边,那么所有的都应该webview中加载
                    view.showUrl(newUrl);
                }
            } else if (newUrl.startsWith("tel:")) {
                // tel: links go to openExternal instead of the web view.
                view.openExternal(newUrl);
            } else {
                // Any url not matching a tab, "login", "./", "http" or "tel:" ends here with a
                // toast.
                Toast.makeText(AppContextUtil.getContext(), "传入的地址错误,请联系客服.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
