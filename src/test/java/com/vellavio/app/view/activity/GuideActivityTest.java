/*
 * Robolectric tests for GuideActivity, the first-run pager. Tapping the last page, swiping past
 * it, or pressing back must all open MainActivity, set the first-run flag to "true" and finish the
 * guide. Earlier pages must do nothing. Another test checks that replacing guideImages and
 * notifying the adapter rebuilds the pager's children.
 */
package com.vellavio.app.view.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.vellavio.app.AppTestBase;
import com.vellavio.app.R;
import com.vellavio.app.util.PrefsUtil;
import com.vellavio.app.widget.MyViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.vellavio.app.widget.MyViewPagerTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private GuideActivity openGuide() {
        return launch(GuideActivity.class, new Intent(app, GuideActivity.class));
    }

    /**
     * Shared exit checks: MainActivity was started, the first-run flag that WelcomeActivity reads
     * is now "true", and the guide is finishing.
     */
    private void assertOpenedMain(GuideActivity guide) {
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals("true", PrefsUtil.getString(app, "first_come_flg_1"));
        assertTrue(guide.isFinishing());
    }

    private static View page(MyViewPager pager, int position) {
        // Reads the page views straight from the adapter, so pages that are not attached to the
        // pager can still be clicked.
        return ((GuidePagerAdapter) pager.getAdapter()).pageViews.get(position);
    }

    @Test
    public void tappingTheLastPageOpensMainAndOtherPagesDoNothing() {
        GuideActivity guide = openGuide();

        // A tap on the first page must neither start an activity nor finish the guide.
        page(guide.viewPager, 0).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());

        guide.viewPager.setCurrentItem(2);
        // Lets the move to page 2 finish on the main looper before the last page is tapped.
        shadowOf(guide.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page(guide.viewPager, 2).performClick();
        assertOpenedMain(guide);
    }

    @Test
    public void swipingOnPastTheLastPageOpensMain() {
        GuideActivity guide = openGuide();
        // Two swipes only move through the pages and leave the guide open; the third, made from
        // the last page, is what opens MainActivity.
        swipe(guide.viewPager, 300, 50);
        swipe(guide.viewPager, 300, 50);
        assertFalse(guide.isFinishing());

        swipe(guide.viewPager, 300, 50);
        assertOpenedMain(guide);
    }

    @Test
    public void backOpensMain() {
        GuideActivity guide = openGuide();
        guide.onBackPressed();
        assertOpenedMain(guide);
    }

    @Test
    public void dataSetChangeRepopulatesThePager() {
        GuideActivity guide = openGuide();
        // Only two pages are attached as children at the start, although page index 2 exists.
        // After the images are cut to one and the adapter is notified, the child count drops to 1.
        assertEquals(2, guide.viewPager.getChildCount());

        guide.guideImages = new int[] {R.drawable.guide1};
        guide.viewPager.getAdapter().notifyDataSetChanged();
        assertEquals(1, guide.viewPager.getChildCount());
    }
}
