/*
 * Alias handler passed to JPushInterface.setAlias by WebPresenter.onLoginSuccess. It builds a
 * string from the code and the alias, such as "code: 0, message: x", and passes it to
 * com.b.a.d_2.a.
 */
package com.vellavio.app.web;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasCallback implements TagAliasCallback {

    final WebPresenter presenter;

    AliasCallback(WebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> set) {
        String message;

        message = "code: " + code + ", message: " + alias;
        com.b.a.d_2.a(message, new Object[0]);
    }
}
