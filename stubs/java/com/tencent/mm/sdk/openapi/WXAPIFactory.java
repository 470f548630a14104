// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the real SDK can't be had here. Makes
// the IWXAPI handle.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImpl(context, appId);
    }
}
