package com.vellavio.app.widget;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.vellavio.app.AppTestBase;
import com.vellavio.app.R;
import com.vellavio.app.view.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyViewPagerTest extends AppTestBase {

    private ActivityController<GuideActivity> openGuide() {
        return start(GuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
    }

    /** A finger drag across the pager from one x to the other, then time for it to settle. */
    public static void swipe(MyViewPager pager, float fromX, float toX) {
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(pager.getHandler().getLooper()).idleFor(Duration.ofMillis(10));
            float x = fromX + (toX - fromX) * step / 10;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(pager.getHandler().getLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipeMovesOnePageEitherWayAndTheIndicatorFollows() {
        GuideActivity guide = openGuide().get();
        MyViewPager pager = guide.findViewById(R.id.activity_guide_view_pager);
        MyCirclePageIndicator indicator = guide.findViewById(R.id.activity_guide_page_indicator);

        swipe(pager, 300, 50);
        assertEquals(1, pager.currentItem);
        assertEquals(pager.getWidth(), pager.getScrollX());
        assertEquals(1, indicator.currentPage);

        swipe(pager, 50, 300);
        assertEquals(0, pager.currentItem);
        assertEquals(0, pager.getScrollX());
        assertEquals(0, indicator.currentPage);
    }

    @Test
    public void accessibilityOffersAndPerformsOnlyPossibleScrolls() {
        GuideActivity guide = openGuide().get();
        MyViewPager pager = guide.findViewById(R.id.activity_guide_view_pager);

        AccessibilityNodeInfo first = pager.createAccessibilityNodeInfo();
        assertTrue(first.isScrollable());
        assertTrue(first.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertFalse(first.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD));
        assertFalse(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));

        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        shadowOf(guide.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.currentItem);
        AccessibilityNodeInfo last = pager.createAccessibilityNodeInfo();
        assertFalse(last.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD));
        assertTrue(last.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD));

        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_SCROLLED);
        pager.onInitializeAccessibilityEvent(event);
        assertTrue(event.isScrollable());
        assertEquals(3, event.getItemCount());
        assertEquals(2, event.getFromIndex());
        assertEquals(2, event.getToIndex());
    }

    @Test
    public void currentPageSurvivesRecreation() {
        ActivityController<GuideActivity> controller = openGuide();
        MyViewPager pager = controller.get().findViewById(R.id.activity_guide_view_pager);
        swipe(pager, 300, 50);

        controller.recreate();
        MyViewPager restored = controller.get().findViewById(R.id.activity_guide_view_pager);
        assertEquals(1, restored.currentItem);
    }
}
