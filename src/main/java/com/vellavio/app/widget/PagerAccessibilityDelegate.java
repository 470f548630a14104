/*
 * Exposes a MyViewPager to accessibility services by reading its adapter, current item and
 * horizontal scroll ability. Node info and event setup both use hasMultiplePages. The forward and
 * backward scroll actions are offered and performed only when canScrollHorizontally allows that
 * direction, and each one moves one item through setCurrentItem.
 */
package com.vellavio.app.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility delegate for {@link MyViewPager} instances.
 */
class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

    final MyViewPager pager;

    PagerAccessibilityDelegate(MyViewPager pager) {
        this.pager = pager;
    }

    private boolean hasMultiplePages() {
        // Gives false for a null adapter or a count of 0 or 1; for example, a three-page adapter
        // gives true.
        return pager.adapter != null && pager.adapter.getCount() > 1;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.a(MyViewPager.class.getName());
        info.a(hasMultiplePages());
        // Direction 1 checks forward and -1 backward, so each action is offered only where the
        // pager can move that way.
        if (pager.canScrollHorizontally(1)) {
            info.a(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (pager.canScrollHorizontally(-1)) {
            info.a(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance at the action; the pager handles the two scroll
        // actions only when the base delegate declines.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD: {
                if (pager.canScrollHorizontally(1)) {
                    // Moves exactly one item; for example, from item 2 a forward action selects
                    // item 3.
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
            }
            return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD: {
                if (pager.canScrollHorizontally(-1)) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void d(View host, AccessibilityEvent event) {
        super.d(host, event);
        event.setClassName(MyViewPager.class.getName());
        AccessibilityRecordCompat record = new AccessibilityRecordCompat(event);
        record.a(hasMultiplePages());
        // Count and index values come from pager.adapter and pager.currentItem, so they are added
        // only for scroll events and only when an adapter exists.
        if (event.getEventType() == AccessibilityEventCompat.TYPE_VIEW_SCROLLED
                && pager.adapter != null) {
            record.a(pager.adapter.getCount());
            record.b(pager.currentItem);
            record.c(pager.currentItem);
        }
    }
}
