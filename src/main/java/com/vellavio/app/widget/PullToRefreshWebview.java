/*
 * Wraps a WebView in the c_2 container. Every constructor installs the same static listener, the
 * child view is built through a and the overridable createWebView, and scrolling is fixed to
 * vertical. d and e test the scroll position of the inherited a against the bottom and the top of
 * the content.
 */
package com.vellavio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.a.a.a.c_2;
import com.a.a.a.g_2;
import com.a.a.a.h;
import com.a.a.a.j;
import com.a.a.a.m;

/**
 * 刷新的webview
 */
public class PullToRefreshWebview extends c_2<WebView> {
    /**
     * A single static listener instance is shared by every PullToRefreshWebview.
     */
    private static final j<WebView> refreshListener = new WebViewRefreshListener();

    public PullToRefreshWebview(Context context) {
        super(context);
        setOnRefreshListener(refreshListener);
    }

    public PullToRefreshWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(refreshListener);
    }

    public PullToRefreshWebview(Context context, h mode) {
        super(context, mode);
        setOnRefreshListener(refreshListener);
    }

    public PullToRefreshWebview(Context context, h mode, g_2 animStyle) {
        super(context, mode, animStyle);
        setOnRefreshListener(refreshListener);
    }

    @Override
    public m getPullToRefreshScrollDirection() {
        return m.VERTICAL;
    }

    @Override
    protected WebView a(Context context, AttributeSet attrs) {
        return createWebView(context, attrs);
    }

    /**
     * Subclasses can override this to supply their own WebView.
     */
    protected WebView createWebView(Context context, AttributeSet attrs) {
        return new WebView(context, attrs);
    }

    @Override
    protected boolean d() {
        //webivew content height
        float webcontent = a.getContentHeight();
        // Content height is scaled to screen pixels; content 1000 at scale 1.5 gives 1500, so with
        // height 800 d is true once scrollY reaches 700.
        webcontent = (float) Math.floor(webcontent * a.getScale());
        return a.getScrollY() >= webcontent - a.getHeight();
    }

    @Override
    protected boolean e() {
        // True only when the view sits exactly at the top.
        return a.getScrollY() == 0;
    }

}
