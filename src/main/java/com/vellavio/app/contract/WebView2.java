package com.vellavio.app.contract;

public interface WebView2 extends BaseView {

  void showUrl(String url);

  void loadUrl(String url);

  void dismissDialog();

  void setWebTitle(String title);

  void showProgress();

  void openExternal(String url);

  void hideProgress();

  void reloadPage();

  void finish();

  String currentUrl();

  void showShareDialog();

  void shareToWeChat();

  void unregisterEventBus();

  void onLoggedIn();
}
