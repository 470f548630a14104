package com.vellavio.app.widget;

/**
 * Listener for page changes of a {@link MyViewPager}.
 */
public interface OnPageChangeListener {

    /**
     * Called when the current page is scrolled.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Called when a new page becomes selected.
     */
    void onPageSelected(int position);

    /**
     * Called when the scroll state changes.
     */
    void onPageScrollStateChanged(int state);
}
