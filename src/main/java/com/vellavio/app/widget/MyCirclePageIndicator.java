/*
 * Draws a row of small circles, one per page of the attached pager, filling the selected page's
 * circle and outlining the rest. setViewPager installs the indicator as the pager's page listener,
 * so every page event passes through onPageSelected and its siblings, which repaint on selection
 * and hand the event on to whatever listener setListener gave. Sizes follow the screen density;
 * with no pager or adapter the page count is zero, so measuring yields only padding and drawing
 * stops early.
 */
package com.vellavio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle a page of a {@link MyViewPager}, the current page's filled; passes the pager's page
 * events on to its listener.
 */
public class MyCirclePageIndicator extends View implements ExtendedPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private MyViewPager viewPager;
    private OnPageChangeListener listener;
    /** The page whose circle is filled. */
    int currentPage;

    public MyCirclePageIndicator(Context context) {
        this(context, null);
    }

    public MyCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.GRAY);
    }

    public void setViewPager(MyViewPager pager) {
        viewPager = pager;
        // The pager keeps a single listener, so this replaces any it had; other code then hears
        // page events only through setListener.
        pager.setOnPageChangeListener(this);
        currentPage = pager.currentItem;
        invalidate();
    }

    public void setListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Circles are one diameter apart; the height is three diameters.
        int width = (int) (getPaddingLeft() + getPaddingRight() + Math.max(0, pageCount() * 4 - 2) * radius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 6 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float step = 4 * radius;
        // Centres the row on the full view width: width 100 with 3 circles 32 px apart puts the
        // centres at 18, 50 and 82.
        float firstX = (getWidth() - (count - 1) * step) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * step, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }
}
