// Stand-in for Orhanobut Logger's AndroidLogTool (com.orhanobut.logger.AndroidLogTool): writes through android.util.Log.
package com.b.a;

import android.util.Log;

public class a_2 {
    /** d(tag, message) */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    /** e(tag, message) */
    public void b(String tag, String message) {
        Log.e(tag, message);
    }
}
