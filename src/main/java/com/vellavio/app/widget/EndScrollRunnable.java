package com.vellavio.app.widget;

/**
 * Resets the pager's scroll state and repopulates it.
 */
class EndScrollRunnable implements Runnable {
    final MyViewPager pager;

    EndScrollRunnable(MyViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        // The state is reset first, so populate sees the new state.
        pager.setScrollState(MyViewPager.SCROLL_STATE_IDLE);
        pager.populate();
    }
}
