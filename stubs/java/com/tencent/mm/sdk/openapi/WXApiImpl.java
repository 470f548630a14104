// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the real SDK can't be had here.
// WeChat counts as installed (and as supporting the API) while the package com.tencent.mm is
// installed. sendReq hands the request to that package as an Intent started with
// FLAG_ACTIVITY_NEW_TASK:
//   package  "com.tencent.mm"
//   action   "com.tencent.mm.sdk.openapi.SEND"
//   extras   "appId" (String, registerApp's id, else createWXAPI's), "transaction" (String),
//            "title" (String), "description" (String), "webpageUrl" (String),
//            "scene" (int: 0 session, 1 timeline), "thumbData" (byte[])
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

class WXApiImpl implements IWXAPI {
    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String ACTION_SEND = "com.tencent.mm.sdk.openapi.SEND";

    private final Context context;
    private String appId;

    WXApiImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        // This only stores the id; the real SDK also registers the app with WeChat.
        this.appId = appId;
        return isWXAppInstalled();
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isWXAppSupportAPI() {
        // Any installed WeChat counts as supporting the API; the real SDK compares WeChat's
        // supported API level with its own.
        return isWXAppInstalled();
    }

    @Override
    public boolean sendReq(SendMessageToWX.Req req) {
        if (!isWXAppInstalled()) {
            return false;
        }
        Intent intent = new Intent(ACTION_SEND);
        intent.setPackage(WECHAT_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appId", appId);
        intent.putExtra("transaction", req.transaction);
        intent.putExtra("scene", req.scene);
        WXMediaMessage message = req.message;
        if (message != null) {
            intent.putExtra("title", message.title);
            intent.putExtra("description", message.description);
            intent.putExtra("thumbData", message.thumbData);
            if (message.mediaObject != null) {
                intent.putExtra("webpageUrl", message.mediaObject.webpageUrl);
            }
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("WXAPI", "WeChat did not take the request", e);
            return false;
        }
    }
}
