// Stand-in for BottomBar (com.roughike.bottombar): a row of tabs (icon + title) attached below
// the activity's content; selecting a tab recolours it and tells the tab click listener.
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vellavio.app.R;

public class BottomBar extends FrameLayout {
    private static final String STATE_CURRENT_TAB = "BOTTOM_BAR_CURRENT_TAB";

    private final LinearLayout tabRow;
    private int tabCount;
    private int current;
    private int activeColor = Color.BLACK;
    private n listener;

    private BottomBar(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** attach: puts a bar below the activity's content view and restores the selected tab. */
    public static BottomBar a(Activity activity, Bundle savedInstanceState) {
        BottomBar bar = new BottomBar(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        View old = content.getChildAt(0);
        if (old != null) {
            content.removeView(old);
            column.addView(old, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        column.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(column, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null) {
            bar.current = savedInstanceState.getInt(STATE_CURRENT_TAB, 0);
        }
        return bar;
    }

    /** The bar's container; its child 0 is the row of tab views. */
    public ViewGroup getBar() {
        return this;
    }

    public void setItems(BottomBarTab... items) {
        tabRow.removeAllViews();
        tabCount = items.length;
        Context context = getContext();
        for (int i = 0; i < items.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            SimpleDraweeView icon = new SimpleDraweeView(context);
            icon.setId(R.id.bb_bottom_bar_icon);
            if (items[i].iconResource != 0) {
                icon.setImageResource(items[i].iconResource);
            }
            TextView title = new TextView(context);
            title.setId(R.id.bb_bottom_bar_title);
            title.setText(items[i].title);
            tab.addView(icon);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> a(position, true));
            tabRow.addView(tab, new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (current >= tabCount) {
            current = 0;
        }
        recolour();
    }

    public void setActiveTabColor(String color) {
        activeColor = Color.parseColor(color);
        recolour();
    }

    public void setOnTabClickListener(n listener) {
        this.listener = listener;
    }

    /** selectTabAtPosition: as a tap on that tab does. */
    public void a(int position, boolean animate) {
        if (position < 0 || position >= tabCount) {
            return;
        }
        boolean reselected = position == current;
        current = position;
        recolour();
        if (listener != null) {
            if (reselected) {
                listener.b(position);
            } else {
                listener.a(position);
            }
        }
    }

    /** onSaveInstanceState: keeps the selected tab. */
    public void a(Bundle outState) {
        outState.putInt(STATE_CURRENT_TAB, current);
    }

    private void recolour() {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            View tab = tabRow.getChildAt(i);
            tab.setSelected(i == current);
            TextView title = tab.findViewById(R.id.bb_bottom_bar_title);
            title.setTextColor(i == current ? activeColor : Color.GRAY);
        }
    }
}
