// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the real SDK can't be had here. The
// web page a message shares.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
    /**
     * No checkArgs here, while the WeChat SDK's class checks this URL in checkArgs.
     */
    public String webpageUrl;
}
