/*
 * UI-thread task that applies a TitleEvent to WebActivity. It sets the toolbar title, then lets
 * the user pull from the top when event.ableRefresh is true and turns pulling off otherwise.
 */
package com.vellavio.app.view.activity;

import com.vellavio.event.TitleEvent;

class WebTitleRunnable implements Runnable {
    final WebActivity activity;
    final TitleEvent event;

    WebTitleRunnable(WebActivity activity, TitleEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {

        activity.titleView.setText(event.title);

        activity.pullToRefresh.c();//关闭下拉刷新
        activity.pullToRefresh.setMode(event.ableRefresh ? com.a.a.a.h.PULL_FROM_START : com.a.a.a.h.DISABLED);

    }
}
