/*
 * Persists session data in the private pref_user preferences. Login results and users are stored
 * as Gson JSON strings and tokens as plain strings, and each write commits synchronously and
 * returns whether it succeeded.
 */
package com.vellavio.app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.vellavio.app.util.AppContextUtil;
import com.vellavio.entities.LoginResult;
import com.vellavio.entities.User;

public class SessionStore {
    /**
     * Opened when the class is first loaded, so AppContextUtil.getContext() must already return a
     * context by then.
     */
    private static SharedPreferences prefs = AppContextUtil.getContext()
            .getSharedPreferences("pref_user", Context.MODE_PRIVATE);

    public static String getResultJson() {
        // Returns an empty string when no result is stored, including after clearResult.
        return prefs.getString("pref_key_result", "");
    }

    public static boolean saveResult(LoginResult result) {
        String json = new Gson().toJson(result);
        return prefs.edit().putString("pref_key_result", json).commit();
    }

    public static boolean saveUser(User user) {
        String json = new Gson().toJson(user);
        return prefs.edit().putString("pref_key_user", json).commit();
    }

    public static boolean saveToken(String token) {
        return prefs.edit().putString("pref_key_token", token).commit();
    }

    public static boolean clearResult() {
        // Writing null through the editor removes the key, so the getters fall back to their empty
        // default.
        return prefs.edit().putString("pref_key_result", null).commit();
    }

    public static boolean clearUser() {
        return prefs.edit().putString("pref_key_user", null).commit();
    }

    public static boolean clearToken() {
        return prefs.edit().putString("pref_key_token", null).commit();
    }

    public static String getToken() {
        return prefs.getString("pref_key_token", "");
    }
}
