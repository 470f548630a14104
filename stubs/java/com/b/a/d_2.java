// Stand-in for Orhanobut Logger (com.orhanobut.logger.Logger): init(tag) gives the settings; d, e and json
// print through the settings' log tool, each message preceded by methodCount caller frames (after skipping
// methodOffset of them); at level NONE nothing is printed.
package com.b.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    private static volatile e_2 settings = new e_2("PRETTYLOGGER");

    /** init(tag) */
    public static e_2 a(String tag) {
        e_2 s = new e_2(tag);
        settings = s;
        return s;
    }

    /** d(message, args) */
    public static void a(String message, Object... args) {
        print(false, format(message, args));
    }

    /** e(message, args) */
    public static void b(String message, Object... args) {
        print(true, format(message, args));
    }

    /** json(json): pretty-printed at debug; empty or invalid json is reported instead. */
    public static void b(String json) {
        if (json == null || json.trim().isEmpty()) {
            print(false, "Empty/Null json content");
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                print(false, new JSONObject(text).toString(2));
                return;
            }
            if (text.startsWith("[")) {
                print(false, new JSONArray(text).toString(2));
                return;
            }
        } catch (JSONException ignored) {
            // reported below
        }
        print(true, "Invalid Json");
    }

    private static String format(String message, Object[] args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private static void print(boolean error, String message) {
        e_2 s = settings;
        if (s.level == b_2.NONE) {
            return;
        }
        // Output has no border or thread line and is never split; the library frames each message
        // and cuts long ones into 4000-byte chunks.
        StringBuilder text = new StringBuilder();
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // The caller frame is taken at a fixed depth; the library searches the trace for the first
        // frame outside its own classes.
        int first = 2 + s.methodOffset; // [0] print, [1] a/b, [2] the caller
        for (int i = first; i < first + s.methodCount && i < trace.length; i++) {
            text.append(trace[i]).append('\n');
        }
        text.append(message);
        if (error) {
            s.tool.b(s.tag, text.toString());
        } else {
            s.tool.a(s.tag, text.toString());
        }
    }
}
