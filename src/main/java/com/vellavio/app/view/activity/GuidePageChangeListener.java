/*
 * Leaves the guide when the user keeps swiping past the last page, using the activity's
 * lastPosition and mainOpened fields as shared state.
 */
package com.vellavio.app.view.activity;

import com.vellavio.app.widget.OnPageChangeListener;

class GuidePageChangeListener implements OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll callbacks repeat while dragging, so the main screen opens only when the previous
        // callback already saw the last page; mainOpened stops a second open.
        if (activity.lastPosition == activity.viewPager.getAdapter().getCount() - 1 && position == activity.viewPager.getAdapter().getCount() - 1) {
            if (!activity.mainOpened) {
                activity.mainOpened = true;
                activity.openMainAndFinish();
            }
        } else
            activity.lastPosition = position;
    }

    @Override
    public void onPageSelected(int position) {
    }
}
