/*
 * Handles the token-check result that WebPresenter.openUrl subscribes for. On the success code
 * "1", the stored result JSON goes to the page; otherwise the user is logged out, sent to the
 * saved url, and the tab is flagged for reselection.
 */
package com.vellavio.app.web;

import android.text.TextUtils;

import com.vellavio.app.storage.SessionStore;

import rx.functions.Action1;

class LoginCallback implements Action1<String> {

    final WebPresenter presenter;
    final String url;

    LoginCallback(WebPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void call(String result) {
        if (TextUtils.equals(result, WebPresenter.SUCCESS_CODE)) {
            presenter.sendTokenCallback(SessionStore.getResultJson());
        } else {
            presenter.logout();
            presenter.view.navigateToUrl(url);
            //再次选中当前tab
            presenter.view.setNeedsReselect(true);
        }
    }
}
