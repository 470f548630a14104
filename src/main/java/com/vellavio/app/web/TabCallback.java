/*
 * Handles the token-check result started by WebPresenter.openUrlForLogin. A "1" result sends the
 * stored result JSON to the page and switches to tabIndex; any other result logs out, reselects
 * the current tab and opens the hybrid login page.
 */
package com.vellavio.app.web;

import android.text.TextUtils;

import com.vellavio.app.storage.SessionStore;

import rx.functions.Action1;

class TabCallback implements Action1<String> {

    final WebPresenter presenter;
    final int tabIndex;

    TabCallback(WebPresenter presenter, int tabIndex) {
        this.presenter = presenter;
        this.tabIndex = tabIndex;
    }

    @Override
    public void call(String result) {
        if (TextUtils.equals(result, WebPresenter.SUCCESS_CODE)) {
            presenter.sendTokenCallback(SessionStore.getResultJson());
            presenter.view.setCurrentTab(tabIndex);
        } else {
            presenter.logout();
            presenter.view.selectCurrentTab();
            presenter.view.navigateToUrl("https://hybrid.example/m/#/login");
        }
    }
}
