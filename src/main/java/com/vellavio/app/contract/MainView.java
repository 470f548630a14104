/*
 * Callbacks a presenter drives on the main screen: tab display and selection, URL loading and
 * navigation, the share dialog and WeChat sharing, progress display, dialing and logout.
 */
package com.vellavio.app.contract;

import com.vellavio.entities.Tab;

import java.util.List;

/**
 * The Main view interface.
 */
public interface MainView extends BaseView {

  void setCurrentTab(int index);

  void showUrl(String url);

  void showNativeTabs(List<Tab> tabs);

  void setNeedsReselect(boolean needsReselect);

  void navigateToUrl(String url);

  void showServerTabs(List<Tab> tabs);

  void dialPhone(String phone);

  void dismissDialog();

  void logout();

  void selectCurrentTab();

  void showShareDialog();

  void showProgress();

  void hideProgress();

  void shareToWeChat();
}
