// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the real SDK can't be had here. A
// message to share: a web page with title, description and thumbnail.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public WXWebpageObject mediaObject;

    /**
     * Takes only a web page, while the WeChat SDK's constructor takes any IMediaObject.
     */
    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
