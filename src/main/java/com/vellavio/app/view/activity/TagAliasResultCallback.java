/*
 * Receives the result of a push tag or alias request and builds a text with the result code and
 * message, appending the tag set only when it is non-null, then hands it to d_2.a.
 */
package com.vellavio.app.view.activity;

import cn.jpush.android.api.TagAliasCallback;

import com.b.a.d_2;

import java.util.Set;

class TagAliasResultCallback implements TagAliasCallback {
    final WelcomeActivity activity;

    TagAliasResultCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int i, String s, Set<String> set) {
        String message = "设置极光推送标签, code = " + i + ",message = " + s + ", ";
        if (set != null) {
            message += set.toString();
        }
        d_2.a(message, new Object[0]);
    }
}
