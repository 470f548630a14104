/*
 * UI-thread task that applies a TitleEvent to MainActivity. It sets the title text, then lets the
 * user pull from the top when event.ableRefresh is true and turns pulling off otherwise.
 */
package com.vellavio.app.view.activity;

import com.vellavio.event.TitleEvent;

class MainTitleRunnable implements Runnable {
    final MainActivity activity;
    final TitleEvent event;

    MainTitleRunnable(MainActivity activity, TitleEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.titleView.setText(event.title);

        activity.refreshLayout.c();//关闭下拉刷新
        activity.refreshLayout.setMode(event.ableRefresh ? com.a.a.a.h.PULL_FROM_START : com.a.a.a.h.DISABLED);
    }
}
