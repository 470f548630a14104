/*
 * Pages come from a PagerAdapter: populate keeps the selected page and its neighbours instantiated
 * as ItemInfo records and tags each page child with its position, which onLayout turns into an
 * offset of whole inner widths. DecorMarker children are laid out by gravity instead and shifted
 * with each scroll so they hold still on screen. Both touch callbacks share startTouch and
 * checkStartDrag; performDrag follows the finger, and on release determineTargetPage picks the
 * page that setCurrentItemInternal settles on, with computeScroll stepping the Scroller. A
 * position restored before any adapter waits in restoredCurItem.
 */
package com.vellavio.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Horizontal pager: the adapter's pages lie side by side, each as wide as the pager, and a swipe
 * moves one page either way.
 */
public class MyViewPager extends ViewGroup {

    static final int[] LAYOUT_ATTRS = { android.R.attr.layout_gravity };

    static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /** Pages kept on each side of the current one. */
    private static final int OFFSCREEN_PAGES = 1;
    private static final int MAX_SETTLE_DURATION = 600; // ms
    /**
     * Turned into pixels in the constructor; a short release only counts as a fling toward a page
     * when faster than this.
     */
    private static final int MIN_FLING_VELOCITY = 400; // dips per second

    /**
     * Records of instantiated pages; populate keeps at most three and sorts them with
     * itemComparator after each change.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<>();
    private final ItemPositionComparator itemComparator = new ItemPositionComparator();
    private final ItemOrderComparator drawingOrderComparator = new ItemOrderComparator();
    /** Children in drawing order; emptied whenever a child is added or removed. */
    private final ArrayList<View> drawingOrder = new ArrayList<>();
    /**
     * Posted once a settling scroll has stopped; computeScroll removes any pending copy first so
     * only one is queued.
     */
    private final Runnable endScrollRunnable = new EndScrollRunnable(this);
    /** One settling frame; posted for each frame, as drawing alone may not call computeScroll. */
    private final Runnable settleFrame = this::computeScroll;
    private final Rect decorBounds = new Rect();
    private final Rect decorFrame = new Rect();

    PagerAdapter adapter;
    /**
     * Selected page index, read directly by the indicator; every assignment in this class goes
     * through clampItem or sets 0.
     */
    int currentItem;
    /** Position restored before an adapter was set; -1 when none. */
    private int restoredCurItem = -1;
    private PagerDataObserver observer;
    private OnPageChangeListener listener;
    private Scroller scroller;
    private int scrollState = SCROLL_STATE_IDLE;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /**
     * True from the moment checkStartDrag accepts a drag until endTouch; while true, onLayout
     * leaves the scroll position alone.
     */
    private boolean dragging;
    /**
     * Set once vertical movement passes the slop first, so onInterceptTouchEvent stops checking
     * for a drag until the next down.
     */
    private boolean unableToDrag;
    private int activePointerId = -1;
    private float initialX;
    private float initialY;
    private float lastX;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        scroller = new Scroller(context, new ScrollInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Density scaling: 400 dp/s becomes 800 px/s at density 2.
        minFlingVelocity = (int) (MIN_FLING_VELOCITY * context.getResources().getDisplayMetrics().density);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setAccessibilityDelegate(new PagerAccessibilityDelegate(this).getBridge());
    }

    public void setAdapter(PagerAdapter newAdapter) {
        // The old adapter is unregistered and its pages destroyed before the field is replaced, as
        // destroyAllItems calls destroyItem on whichever adapter is current.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            destroyAllItems();
            scroller.abortAnimation();
            currentItem = 0;
            scrollTo(0, 0);
        }
        adapter = newAdapter;
        if (adapter != null) {
            if (observer == null) {
                observer = new PagerDataObserver(this);
            }
            adapter.registerDataSetObserver(observer);
            // A position restored before any adapter existed is clamped to this one's count: saved
            // 5 with 3 pages gives 2, with no pages 0.
            if (restoredCurItem >= 0) {
                currentItem = clampItem(restoredCurItem);
                restoredCurItem = -1;
            }
            populate();
        }
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** The one listener told of page events. */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** Moves to the given page with a smooth scroll. */
    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, true, 0);
    }

    private void setCurrentItemInternal(int item, boolean smooth, int velocity) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = clampItem(item);
        boolean changed = item != currentItem;
        if (changed) {
            currentItem = item;
            populate();
        }
        // The target is a whole number of inner widths: item 2 at width 1080 scrolls to 2160.
        int destX = clientWidth() * item;
        if (smooth) {
            smoothScrollTo(destX, velocity);
        } else {
            scroller.abortAnimation();
            scrollTo(destX, 0);
            setScrollState(SCROLL_STATE_IDLE);
        }
        if (changed) {
            if (listener != null) {
                listener.onPageSelected(item);
            }
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SCROLLED);
        }
    }

    private int clampItem(int item) {
        // Needs an adapter. The min is applied first, so an empty adapter still yields 0; with 5
        // pages, 7 becomes 4 and -3 becomes 0.
        return Math.max(0, Math.min(item, adapter.getCount() - 1));
    }

    void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (listener != null) {
            listener.onPageScrollStateChanged(newState);
        }
    }

    /** Keeps the pages from currentItem - 1 to currentItem + 1 and destroys the others. */
    void populate() {
        if (adapter == null) {
            return;
        }
        // Range example: currentItem 0 of 5 keeps 0 to 1, currentItem 4 keeps 3 to 4; with no
        // pages last is -1, so everything is destroyed and nothing created.
        int first = Math.max(0, currentItem - OFFSCREEN_PAGES);
        int last = Math.min(adapter.getCount() - 1, currentItem + OFFSCREEN_PAGES);
        // Out-of-range pages are destroyed before new ones are created, removing through the
        // iterator so the loop stays valid.
        for (Iterator<ItemInfo> it = items.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < first || ii.position > last) {
                adapter.destroyItem(this, ii.position, ii.item);
                it.remove();
            }
        }
        for (int position = first; position <= last; position++) {
            if (infoForPosition(position) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = position;
                ii.item = adapter.instantiateItem(this, position);
                items.add(ii);
            }
        }
        Collections.sort(items, itemComparator);
        // Copies each page's position into its layout params, matched through isViewFromObject, so
        // onLayout knows where to put it; decor children and views no record claims keep their old
        // position.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewPagerLayoutParams lp = (ViewPagerLayoutParams) child.getLayoutParams();
            ItemInfo ii = lp.isDecor ? null : infoForChild(child);
            if (ii != null) {
                lp.position = ii.position;
            }
        }
        drawingOrder.clear();
        requestLayout();
        invalidate();
    }

    /** Rebuilds the pages after the adapter's data set changed. */
    void dataSetChanged() {
        // Needs an adapter. Every page is destroyed and recreated, not just those that changed.
        destroyAllItems();
        scroller.abortAnimation();
        int count = adapter.getCount();
        // Example: on page 4 when the count drops to 3, the selection moves to 2 and the listener
        // hears of it; an empty adapter selects 0.
        int newItem = count == 0 ? 0 : clampItem(currentItem);
        boolean changed = newItem != currentItem;
        currentItem = newItem;
        populate();
        if (changed && listener != null) {
            listener.onPageSelected(currentItem);
        }
    }

    private void destroyAllItems() {
        for (ItemInfo ii : items) {
            adapter.destroyItem(this, ii.position, ii.item);
        }
        items.clear();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : items) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : items) {
            if (adapter.isViewFromObject(child, ii.item)) {
                return ii;
            }
        }
        return null;
    }

    private int clientWidth() {
        // Inner width of one page; zero or less before the first layout, which pageScrolled and
        // determineTargetPage check for.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Foreign params are replaced with defaults, discarding their sizes, and the decor flag is
        // always recomputed from whether the child is a DecorMarker.
        if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        ((ViewPagerLayoutParams) params).isDecor = child instanceof DecorMarker;
        super.addView(child, index, params);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Adding a child, like removing one below, empties the cached drawing order so it is
        // sorted afresh.
        drawingOrder.clear();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        drawingOrder.clear();
    }

    /** Pages in position order, then decor views, as ItemOrderComparator sorts them. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Rebuilt lazily, only when the cache was emptied or the child count differs, so sorting
        // happens once per change rather than once per draw.
        if (drawingOrder.size() != childCount) {
            drawingOrder.clear();
            for (int c = 0; c < childCount; c++) {
                drawingOrder.add(getChildAt(c));
            }
            Collections.sort(drawingOrder, drawingOrderComparator);
        }
        return indexOfChild(drawingOrder.get(i));
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewPagerLayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return generateDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewPagerLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ViewPagerLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) takes the spec's size under EXACTLY and AT_MOST and 0 under
        // UNSPECIFIED, so the pager fills whatever it is offered.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int pageHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Decor is measured against the pager's own specs like a normal child; pages are
            // forced to exactly the inner size so each fills one page slot.
            if (((ViewPagerLayoutParams) child.getLayoutParams()).isDecor) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int pageWidth = width - getPaddingLeft() - getPaddingRight();
        // When idle, snaps the scroll to the selected page (page 2 at inner width 1080 gives
        // 2160), which also corrects it after a resize; a drag or settle in progress keeps its
        // position.
        if (!dragging && scroller.isFinished()) {
            scrollTo(currentItem * pageWidth, 0);
        }
        int scrollX = getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewPagerLayoutParams lp = (ViewPagerLayoutParams) child.getLayoutParams();
            if (lp.isDecor) {
                // Decor views stay in place on screen, placed by their gravity.
                decorBounds.set(scrollX + getPaddingLeft(), getPaddingTop(),
                        scrollX + width - getPaddingRight(), b - t - getPaddingBottom());
                Gravity.apply(lp.gravity, child.getMeasuredWidth(), child.getMeasuredHeight(),
                        decorBounds, decorFrame);
                child.layout(decorFrame.left, decorFrame.top, decorFrame.right, decorFrame.bottom);
            } else {
                // A page at position 3 with left padding 16 and inner width 1080 starts at 16 +
                // 3240 = 3256.
                int left = getPaddingLeft() + lp.position * pageWidth;
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Moves decor by the scroll delta so it keeps its place on screen between layouts: a
        // scroll from 1080 to 1200 shifts it 120 px right.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((ViewPagerLayoutParams) child.getLayoutParams()).isDecor) {
                child.offsetLeftAndRight(l - oldl);
            }
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Judged by page index, not scroll offset: on page 0, direction -1 targets -1 and gives
        // false; a zero direction always gives false.
        int target = currentItem + Integer.signum(direction);
        return adapter != null && direction != 0 && target >= 0 && target < adapter.getCount();
    }

    private void smoothScrollTo(int destX, int velocity) {
        int startX = getScrollX();
        int dx = destX - startX;
        // Already there: no animation, but populate and the idle state still run so the pages and
        // listener are up to date.
        if (dx == 0) {
            scroller.abortAnimation();
            populate();
            setScrollState(SCROLL_STATE_IDLE);
            return;
        }
        setScrollState(SCROLL_STATE_SETTLING);
        // Base time grows with distance: half a page is (0.5 + 1) * 200 = 300 ms. A fling can
        // shorten it to four times the travel time: 540 px at 2000 px/s gives 1080, so 300 stands.
        // An inner width of 0 makes this infinite, which the int cast and the 600 ms cap bound.
        int duration = (int) ((Math.abs(dx) / (float) clientWidth() + 1) * 200);
        velocity = Math.abs(velocity);
        if (velocity > 0) {
            duration = Math.min(duration, 4 * Math.round(1000 * Math.abs(dx) / (float) velocity));
        }
        scroller.startScroll(startX, 0, dx, 0, Math.min(duration, MAX_SETTLE_DURATION));
        // Removing first keeps at most one settle frame queued.
        removeCallbacks(settleFrame);
        postOnAnimation(settleFrame);
    }

    /** Steps the settling scroll; runs from settleFrame and from drawing, reporting each move once. */
    @Override
    public void computeScroll() {
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            scrollTo(scroller.getCurrX(), 0);
            if (getScrollX() != oldX) {
                pageScrolled(getScrollX());
            }
            if (!scroller.isFinished()) {
                removeCallbacks(settleFrame);
                postOnAnimation(settleFrame);
                return;
            }
        }
        // Reached after the final step, or with no animation running at all; a settling state then
        // posts endScrollRunnable.
        if (scrollState == SCROLL_STATE_SETTLING) {
            removeCallbacks(endScrollRunnable);
            post(endScrollRunnable);
        }
    }

    /** Reports the page at the left edge and how far it is scrolled off. */
    private void pageScrolled(int x) {
        int width = clientWidth();
        if (width <= 0 || listener == null) {
            return;
        }
        // Integer split into page and remainder: width 1080 and x 1620 give position 1, 540 px,
        // offset 0.5.
        int position = x / width;
        int offsetPixels = x - position * width;
        listener.onPageScrolled(position, (float) offsetPixels / width, offsetPixels);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endTouch();
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (action == MotionEvent.ACTION_MOVE && !dragging && !unableToDrag) {
            checkStartDrag(ev);
        }
        trackVelocity(ev);
        // Returning true takes the rest of the gesture from the child, and later events arrive at
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkStartDrag(ev);
                } else {
                    int index = ev.findPointerIndex(activePointerId);
                    if (index >= 0) {
                        performDrag(ev.getX(index));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Released: on to the page the drag or fling chose; cancelled: back to the current.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    // Pixels per second after computeCurrentVelocity(1000), capped at the system
                    // maximum; negative when the finger moves left, toward the next page.
                    int velocity = (int) velocityTracker.getXVelocity(activePointerId);
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    setCurrentItemInternal(released ? determineTargetPage(velocity) : currentItem, true, velocity);
                }
                endTouch();
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        initialX = lastX = ev.getX();
        initialY = ev.getY();
        activePointerId = ev.getPointerId(0);
        unableToDrag = false;
    }

    /** Starts a drag once the finger has moved past the touch slop, mostly sideways. */
    private void checkStartDrag(MotionEvent ev) {
        int index = ev.findPointerIndex(activePointerId);
        if (index < 0) {
            return;
        }
        float x = ev.getX(index);
        float xDiff = Math.abs(x - initialX);
        float yDiff = Math.abs(ev.getY(index) - initialY);
        // Horizontal movement must pass the slop and be over twice the vertical: slop 24, xDiff
        // 30, yDiff 10 starts a drag; with yDiff 20 neither branch fires and the next move decides
        // again.
        if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
            dragging = true;
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps enclosing scroll containers from taking the gesture once the pager owns
                // it.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            scroller.abortAnimation();
            removeCallbacks(endScrollRunnable);
            setScrollState(SCROLL_STATE_DRAGGING);
            // The drag starts at the slop's edge, so the page does not jump by the slop.
            lastX = x > initialX ? initialX + touchSlop : initialX - touchSlop;
            performDrag(x);
        } else if (yDiff > touchSlop) {
            unableToDrag = true;
        }
    }

    /**
     * Scrolls by the finger's move, within the neighbouring pages. At either end the pager
     * stays put and still reports the scroll, e.g. onPageScrolled(last, 0, 0) on the last page.
     */
    private void performDrag(float x) {
        // A finger moving left gives a positive delta and a larger scroll, toward the next page.
        // On page 1 of 3 at width 1080 the scroll is held between 0 and 2160.
        float deltaX = lastX - x;
        lastX = x;
        int width = clientWidth();
        int minX = Math.max(0, currentItem - 1) * width;
        int maxX = Math.min(adapter.getCount() - 1, currentItem + 1) * width;
        int scrollX = Math.max(minX, Math.min(maxX, (int) (getScrollX() + deltaX)));
        scrollTo(scrollX, getScrollY());
        pageScrolled(scrollX);
    }

    /** One page on when dragged past a third of the width or flung that way. */
    private int determineTargetPage(int velocity) {
        int width = clientWidth();
        if (width <= 0) {
            return currentItem;
        }
        // Offset in pages from the selected one: page 1, width 1080, scroll 1500 gives 0.39, past
        // a third, so page 2. At 1200 (0.11) it takes a fling left faster than minFlingVelocity.
        float offset = (getScrollX() - currentItem * width) / (float) width;
        if (offset > 1 / 3f || (offset > 0 && velocity < -minFlingVelocity)) {
            return currentItem + 1;
        }
        if (offset < -1 / 3f || (offset < 0 && velocity > minFlingVelocity)) {
            return currentItem - 1;
        }
        return currentItem;
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endTouch() {
        dragging = false;
        unableToDrag = false;
        activePointerId = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = currentItem;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // With an adapter the page is set at once without animation; otherwise setAdapter applies
        // it later.
        if (adapter != null) {
            setCurrentItemInternal(saved.position, false, 0);
        } else {
            restoredCurItem = saved.position;
        }
    }
}
