// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the real SDK can't be had here. The
// handle the app talks to WeChat through; see WXApiImpl for what it does.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(SendMessageToWX.Req req);
}
