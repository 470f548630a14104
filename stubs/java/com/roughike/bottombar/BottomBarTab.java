// Stand-in for BottomBar's BottomBarTab (com.roughike.bottombar): an icon resource and a title.
package com.roughike.bottombar;

public class BottomBarTab {
    final int iconResource;
    final String title;

    public BottomBarTab(int iconResource, String title) {
        this.iconResource = iconResource;
        this.title = title;
    }
}
