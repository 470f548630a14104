// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the real SDK can't be had here. Holds
// the share request type.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    /** A request to share a message to a chat or to the timeline. */
    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
