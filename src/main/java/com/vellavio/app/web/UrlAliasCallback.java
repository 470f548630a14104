/*
 * Alias handler from UrlPresenter.onLoginSuccess. It builds a string from the code and alias, for
 * example code 0 with alias x giving "code: 0, message: x", and passes it to com.b.a.d_2.a.
 */
package com.vellavio.app.web;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class UrlAliasCallback implements TagAliasCallback {

    final UrlPresenter presenter;

    UrlAliasCallback(UrlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> set) {
        String message;

        message = "code: " + code + ", message: " + alias;
        com.b.a.d_2.a(message, new Object[0]);
    }
}
