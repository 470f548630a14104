/*
 * Bottom-bar listener for MainActivity that turns a tab position into its page URL, replacing a
 * leading dot with the fixed site prefix.
 */
package com.vellavio.app.view.activity;

import com.vellavio.entities.Tab;

import java.util.List;

class ProfileAwareTabListener implements com.roughike.bottombar.n {
    final MainActivity activity;
    final List<Tab> tabs;

    ProfileAwareTabListener(MainActivity activity, List<Tab> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public void b(int position) {

    }

    @Override
    public void a(int position) {
        // Positions 3 and above are ignored. URLs containing profile go to the presenter's login
        // path along with their position. Other URLs load at once and become currentTabIndex.
        if (position < 3) {
            String pageUrl = tabs.get(position).url.replaceFirst("^\\.", "https://apphybrid.example/m");
            if (pageUrl.contains("profile"))
                activity.presenter.openUrlForLogin(pageUrl, position);
            else {
                activity.loadTabUrl(pageUrl);
                activity.currentTabIndex = position;
            }
        }
    }
}
