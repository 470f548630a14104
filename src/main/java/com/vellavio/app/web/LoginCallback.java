package com.vellavio.app.web;

import android.text.TextUtils;

import com.vellavio.app.storage.SessionStore;

class LoginCallback implements f.c.b_2<String> {

    final WebPresenter presenter;
    final String url;

    LoginCallback(WebPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    /**
     * On "1" the stored login JSON goes to the page; any other result, null included, opens the
     * login url instead.
     */
    @Override
    public void a(String result) {
        if (TextUtils.equals(result, WebPresenter.SUCCESS_CODE)) {
            presenter.sendTokenCallback(SessionStore.getResultJson());
        } else {
            presenter.hideLoading();
            presenter.view.navigateToUrl(url);
            //再次选中当前tab
            presenter.view.setNeedsReselect(true);
        }
    }
}
