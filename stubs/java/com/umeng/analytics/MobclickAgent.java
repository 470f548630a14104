// Stand-in for Umeng analytics (com.umeng.analytics): the real analytics service can't be had here,
// so each call is only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /**
     * Only logs, while Umeng's agent starts session tracking for this screen.
     */
    public static void onResume(Context context) {
        Log.i(TAG, "onResume(" + context.getClass().getName() + ")");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause(" + context.getClass().getName() + ")");
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode(" + debug + ")");
    }
}
