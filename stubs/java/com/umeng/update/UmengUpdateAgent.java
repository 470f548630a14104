// Stand-in for Umeng update (com.umeng.update): the real update server can't be had here, so there
// is never a newer version and each call is only logged.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {
    private static final String TAG = "UmengUpdateAgent";

    private UmengUpdateAgent() {
    }

    public static void setUpdateCheckConfig(boolean check) {
        Log.i(TAG, "setUpdateCheckConfig(" + check + ")");
    }

    public static void silentUpdate(Context context) {
        Log.i(TAG, "silentUpdate: no update server, no newer version");
    }

    public static void forceUpdate(Context context) {
        Log.i(TAG, "forceUpdate: no update server, no newer version");
    }
}
