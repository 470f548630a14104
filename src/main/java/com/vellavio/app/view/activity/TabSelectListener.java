/*
 * Bottom-bar listener that loads the chosen tab's URL after swapping a leading dot for the site
 * prefix. If the position changed, it resets the tab selected before, then records the new
 * position in tabPosition.
 */
package com.vellavio.app.view.activity;

import com.vellavio.entities.Tab;

import java.util.List;

class TabSelectListener implements com.roughike.bottombar.n {
    final MainActivity activity;
    final List<Tab> tabs;

    TabSelectListener(MainActivity activity, List<Tab> tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public void b(int position) {

    }

    @Override
    public void a(int position) {
        final String url = tabs.get(position).url.replaceFirst("^\\.", "https://apphybrid.example/m");
        activity.loadTabUrl(url);
        if (activity.tabPosition != position) {
            activity.resetTab(activity.tabPosition);
        }
        activity.tabPosition = position;
    }
}
