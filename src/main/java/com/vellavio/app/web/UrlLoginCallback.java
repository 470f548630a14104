package com.vellavio.app.web;

import android.text.TextUtils;

import com.vellavio.app.storage.SessionStore;

class UrlLoginCallback implements f.c.b_2<String> {

    final UrlPresenter presenter;
    final String url;

    UrlLoginCallback(UrlPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    /**
     * Same check as WebPresenter.SUCCESS_CODE; on any other result the login url is loaded,
     * skipped if no view is attached.
     */
    @Override
    public void a(String result) {
        if (TextUtils.equals(result, "1")) {
            presenter.sendTokenCallback(SessionStore.getResultJson());
        } else {
            presenter.hideLoading();
            presenter.loadInView(url);
        }
    }
}
