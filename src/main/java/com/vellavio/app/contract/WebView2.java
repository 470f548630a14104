/*
 * View callbacks for a secondary web screen, covering URL loading, progress and share dialogs,
 * returning to a main tab, login, logout, host lookup and finishing.
 */
package com.vellavio.app.contract;

public interface WebView2 extends BaseView {

  void showUrl(String url);

  void loadUrl(String url);

  void dismissDialog();

  void selectMainTab(String url);

  void showProgress();

  void openExternal(String url);

  void hideProgress();

  void logout();

  void finish();

  String currentHost();

  void showShareDialog();

  void shareToWeChat();

  void unregisterEventBus();

  void onLoggedIn();
}
