/*
 * Orders pager children with non-decor views before decor views, then by position.
 */
package com.vellavio.app.widget;

import android.view.View;

import java.util.Comparator;

class ItemOrderComparator implements Comparator<View> {

    @Override
    public int compare(View v1, View v2) {
        final ViewPagerLayoutParams lp1 = (ViewPagerLayoutParams) v1.getLayoutParams();
        final ViewPagerLayoutParams lp2 = (ViewPagerLayoutParams) v2.getLayoutParams();
        if (lp1.isDecor != lp2.isDecor) {
            return lp1.isDecor ? 1 : -1;
        }
        // A negative result puts lp1 first; for example, positions 2 and 5 give -3.
        return lp1.position - lp2.position;
    }
}
