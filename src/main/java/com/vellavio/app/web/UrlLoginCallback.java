/*
 * Finishes UrlPresenter's token check. When the result equals "1", the same value as
 * WebPresenter.SUCCESS_CODE, the stored result JSON goes to the page; otherwise the user is logged
 * out and url is shown through loadInView, which tolerates a missing view.
 */
package com.vellavio.app.web;

import android.text.TextUtils;

import com.vellavio.app.storage.SessionStore;

import rx.functions.Action1;

class UrlLoginCallback implements Action1<String> {

    final UrlPresenter presenter;
    final String url;

    UrlLoginCallback(UrlPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void call(String result) {
        if (TextUtils.equals(result, "1")) {
            presenter.sendTokenCallback(SessionStore.getResultJson());
        } else {
            presenter.logout();
            presenter.loadInView(url);
        }
    }
}
