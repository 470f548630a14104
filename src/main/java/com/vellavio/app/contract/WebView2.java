package com.vellavio.app.contract;

public interface WebView2 extends BaseView {

  void showUrl(String url);

  void showError(String message);

  void showLoading();

  void setWebTitle(String title);

  void hideLoading();

  void openExternal(String url);

  void goBack2();

  void reloadPage();

  void finish();

  String currentUrl();

  void showRetry();

  void clearCache();

  void showShareOptions();

  void onLoggedIn();
}
