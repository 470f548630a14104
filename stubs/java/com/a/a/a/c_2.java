// Stand-in for PullToRefresh's PullToRefreshBase (obfuscated as com.a.a.a.c_2): a vertical
// LinearLayout holding the refreshable view; a pull from the start past a threshold, while the
// view is at its start, calls the refresh listener once until c() ends the refresh.
package com.a.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class c_2<T extends View> extends LinearLayout {
    private static final float PULL_THRESHOLD_DP = 100f;

    /** The refreshable view. */
    public T a;

    private h mode = h.PULL_FROM_START;
    private j<T> listener;
    private boolean refreshing;
    private float startX;
    private float startY;

    public c_2(Context context) {
        super(context);
        init(context, null);
    }

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public c_2(Context context, h mode) {
        super(context);
        this.mode = mode;
        init(context, null);
    }

    public c_2(Context context, h mode, g_2 animStyle) {
        super(context);
        this.mode = mode;
        // animStyle is ignored, so no loading indicator is built; the library uses it to pick a
        // rotating or flipping indicator.
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        a = a(context, attrs);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** createRefreshableView */
    protected abstract T a(Context context, AttributeSet attrs);

    /** isReadyForPullEnd */
    protected abstract boolean d();

    /** isReadyForPullStart */
    protected abstract boolean e();

    public abstract m getPullToRefreshScrollDirection();

    public void setMode(h mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(j<T> listener) {
        this.listener = listener;
    }

    /** onRefreshComplete */
    public void c() {
        refreshing = false;
    }

    public T getRefreshableView() {
        return a;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackPull(ev);
        // Keep receiving the gesture while a pull could still start.
        return mode == h.PULL_FROM_START || super.onTouchEvent(ev);
    }

    /** Returns true when this event started a refresh. */
    private boolean trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mode != h.PULL_FROM_START || refreshing) {
                    return false;
                }
                float delta = getPullToRefreshScrollDirection() == m.HORIZONTAL
                        ? ev.getX() - startX : ev.getY() - startY;
                float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
                // A refresh starts mid-drag once the pull passes 100dp, and nothing moves on
                // screen; the library drags the view with a header and starts the refresh on
                // release.
                if (delta > threshold && e()) {
                    refreshing = true;
                    if (listener != null) {
                        listener.a(this);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
