package com.vellavio.app.widget;

import android.database.DataSetObserver;

/**
 * Notifies the {@link MyViewPager} when its adapter's data set changes.
 */
class PagerDataObserver extends DataSetObserver {

    final MyViewPager pager;

    PagerDataObserver(MyViewPager pager) {
        this.pager = pager;
    }

    /**
     * A change and an invalidation both lead to the same dataSetChanged refresh.
     */
    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
