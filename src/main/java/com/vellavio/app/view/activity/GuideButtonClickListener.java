/*
 * Tap handler for one guide page: only a tap on the last page leaves the guide. With four pages,
 * only position 3 opens the main screen.
 */
package com.vellavio.app.view.activity;

import android.view.View;

class GuideButtonClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;
    final int position;

    GuideButtonClickListener(GuidePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position == adapter.pageViews.size() - 1)
            adapter.activity.openMainAndFinish();
    }
}
