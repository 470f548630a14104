/*
 * Drives the main screen shown through MainView. It loads the bottom tabs from saved preferences
 * or a bundled asset, routes URLs to the web view, a dialer or a token check, hands session JSON
 * to page script, records login results and shares pages to WeChat. Sharing runs setShareInfo,
 * then setToTimeline (which starts bitmapLoader), then onBitmapLoaded (which stores the thumbnail
 * and asks the view to share), then shareToWeChat. Token checks go through repository and finish
 * in LoginCallback or TabCallback. Those callbacks reach back into view, logout and
 * sendTokenCallback.
 */
package com.vellavio.app.web;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.vellavio.CacheLoader;
import com.vellavio.app.SunApplication;
import com.vellavio.app.storage.SessionStore;
import com.vellavio.app.contract.BaseView;
import com.vellavio.app.contract.MainView;
import com.vellavio.app.image.BitmapCallback;
import com.vellavio.app.image.FrescoBitmapLoader;
import com.vellavio.app.util.AppContextUtil;
import com.vellavio.app.util.AssetUtil;
import com.vellavio.app.util.DigestUtil;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.app.wxapi.BitmapUtils;
import com.vellavio.entities.LoginResult;
import com.vellavio.entities.Response;
import com.vellavio.entities.Tab;
import com.vellavio.entities.TabsResult;
import com.vellavio.entities.User;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.lang.reflect.Type;
import java.util.List;

public class WebPresenter implements BitmapCallback {

    /**
     * LoginCallback and TabCallback compare results to this with TextUtils.equals, so only the
     * exact string "1" counts as success.
     */
    static final CharSequence SUCCESS_CODE = "1";
    private final CacheLoader repository;
    /**
     * Set by setView; only logout, sendTokenCallback and loadTabsFromAssets tolerate null.
     */
    MainView view;
    /**
     * Set only by setTabs, so tabs that come from loadTabsFromAssets leave it null and openUrl
     * skips tab matching.
     */
    private List<Tab> tabs;
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareImage;
    private Bitmap thumbnail;
    private boolean toTimeline;

    /**
     * Assigned by WebPresenterInjector.a; setToTimeline dereferences it.
     */
    FrescoBitmapLoader bitmapLoader;

    public WebPresenter(CacheLoader repository) {
        this.repository = repository;
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void reloadTabs() {
        loadTabs();
    }

    /**
     * Null-checked, unlike most methods here, so LoginCallback and TabCallback can call it when no
     * view is set.
     */
    final void logout() {
        if (view != null) {
            view.logout();
        }
    }

    /**
     * The saved "bottom_tabs" JSON is parsed as a bare TabsResult, while the asset is wrapped in
     * Response; a missing or empty preference falls back to the asset.
     */
    public void loadTabs() {
        String json;
        json = PrefsUtil.getString(AppContextUtil.getContext(), "bottom_tabs");
        if (!TextUtils.isEmpty(json)) {
            // Updates both PrefsUtil.tabs, which UrlPresenter.openUrl reads, and this.tabs through
            // setTabs.
            PrefsUtil.tabs = new Gson().fromJson(json, TabsResult.class).getTabs();
            setTabs(PrefsUtil.tabs);
            com.b.a.d_2.a("取出了tabs", new Object[0]);
        } else {
            loadTabsFromAssets();
        }
    }


    /**
     * thumbnail is set before shareToWeChat, so anything it triggers sees the new image, possibly
     * the fallback one.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        view.hideProgress();
        thumbnail = bitmap;
        view.shareToWeChat();
    }

    /**
     * The cast throws ClassCastException for any BaseView that is not a MainView.
     */
    public void setView(BaseView view) {
        this.view = (MainView) view;
    }

    public void shareToWeChat(IWXAPI api) {
        // Installation is checked before API support; either failure only shows a toast.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(AppContextUtil.getContext(), "未安装微信", Toast.LENGTH_LONG).show();
        } else if (!api.isWXAppSupportAPI()) {
            Toast.makeText(AppContextUtil.getContext(), "微信版本过低,不支持此操作", Toast.LENGTH_LONG).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareDescription;
            msg.thumbData = BitmapUtils.compressToBytes(thumbnail, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;

            // toTimeline picks the timeline scene when true and the chat-session scene otherwise.
            req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }
    }

    public void sendTokenCallback(String resultJson) {
        // Backslashes are doubled first so the backslash added before each quote is not doubled
        // again; it's becomes it\'s, and null becomes the text null.
        if (view != null) {
            // escape so the json stays a single JS string literal
            String escaped = resultJson == null ? null : resultJson.replace("\\", "\\\\").replace("'", "\\'");
            view.showUrl("javascript:get_token_callback('" + escaped + "')");
        }
    }

    public void openUrl(String url, int tabIndex) {
        String urlPrefix;
        String fullUrl;
        CharSequence value;
        String realUrl;
        String token;
        boolean loadInWeb = false;

        urlPrefix = "https://hybrid.example/";
        fullUrl = urlPrefix + url.replaceFirst("^\\.", "m");

        // Any url containing "login" takes this branch before tab matching. With no token the
        // login page opens and the tab is flagged for reselection; otherwise LoginCallback
        // decides.
        if (url.contains("login")) {
            // Static token first; an empty one falls back to SessionStore and is cached back even
            // if still empty.
            token = SunApplication.token;
            if (TextUtils.isEmpty(token)) {
                token = SessionStore.getToken();
                SunApplication.token = token;
            }

            if (TextUtils.isEmpty(token)) {
                view.navigateToUrl(fullUrl);
                view.setNeedsReselect(true);
            } else {
                repository.fetch(token).subscribe(new LoginCallback(this, fullUrl));
            }
        } else {
            realUrl = url;
            if (tabs != null) {
                // Tab urls lose their leading dot and match as substrings, so "./#/home" matches any url
                // containing "/#/home"; the first hit wins.
                for (Tab tab : tabs) {
                    value = tab.url.replaceFirst("^\\.", "");
                    if (url.contains(value)) {
                        view.showUrl(fullUrl);
                        loadInWeb = true;
                        break;
                    }
                }
            }

            // With no tab match: "./" paths get the hybrid prefix, "http" urls load as given,
            // "tel:" urls go to dialPhone, and anything else shows a toast.
            if (!loadInWeb) {
                if (url.startsWith("./")) {
                    realUrl = urlPrefix + url.replaceFirst("^\\.", "m");
                    view.navigateToUrl(realUrl);
                } else if (url.startsWith("http")) {
                    //直接加载
                    view.navigateToUrl(realUrl);
                } else if (url.startsWith("tel:")) {
                    view.dialPhone(url);
                } else {
                    Toast.makeText(AppContextUtil.getContext(), "传入的地址错误,请联系客服.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Does nothing, not even loading PrefsUtil.tabs, while no view is set.
     */
    public void loadTabsFromAssets() {
        if (view != null) {
            String json;
            Gson g;
            Type dataListType;

            g = new Gson();
            json = AssetUtil.readAssetText(AppContextUtil.getContext(), "tabs.json");
            try {
                // The subclass keeps the generic Response<TabsResult> type, which a plain class
                // literal cannot express to Gson.
                dataListType = new TabsTypeToken(this).getType();
                PrefsUtil.tabs = ((Response<TabsResult>) g.fromJson(json, dataListType)).getResult().getTabs();
                view.showNativeTabs(PrefsUtil.tabs);
            } catch (Exception e) {
                // Read or parse failures are only printed; a failure before the assignment leaves
                // PrefsUtil.tabs as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores share data and opens the dialog; no thumbnail is fetched until setToTimeline.
     */
    public void setShareInfo(String url, String title, String description, String imgUrl) {
        shareUrl = url;
        shareTitle = title;
        shareDescription = description;
        shareImage = imgUrl;
        view.showShareDialog();
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
        view.showServerTabs(tabs);
    }

    /**
     * Swaps the dialog for progress and starts the shareImage download; FrescoBitmapSubscriber
     * later calls onBitmapLoaded, which hides the progress.
     */
    public void setToTimeline(boolean toTimeline) {
        this.toTimeline = toTimeline;
        view.dismissDialog();
        view.showProgress();
        bitmapLoader.loadUrl(this, shareImage);
    }


    /**
     * Unlike UrlPresenter.onLoginSuccess, this neither notifies the view nor posts
     * StoreTokenEvent. json must yield a result with a user, since getToken and getMobile are not
     * null-checked.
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
        JPushInterface.setAlias(AppContextUtil.getContext(), realPhoneNumber, new AliasCallback(this));
    }

    /**
     * Token lookup as in openUrl. With a token, TabCallback switches to tabIndex on success;
     * without one, the current tab is reselected and the login page opens.
     */
    public void openUrlForLogin(String url, int tabIndex) {
        String token;
        token = SunApplication.token;
        if (TextUtils.isEmpty(token)) {
            token = SessionStore.getToken();
            SunApplication.token = token;
        }

        if (TextUtils.isEmpty(token)) {
            view.selectCurrentTab();
            view.navigateToUrl("https://hybrid.example/m/#/login");
        } else {
            repository.fetch(token).subscribe(new TabCallback(this, tabIndex));
        }
    }
}
