/*
 * Push-service callback for alias and tag changes. It only builds a message from the response code
 * and alias, and ignores the tag set and the activity.
 */
package com.vellavio.app.view.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class TagAliasCallbackImpl implements TagAliasCallback {
    final BaseActivity activity;

    TagAliasCallbackImpl(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void gotResult(int responseCode, String alias, Set<String> tags) {

        com.b.a.d_2.a("code:" + responseCode + ", message:" + alias, new Object[0]);
    }
}
