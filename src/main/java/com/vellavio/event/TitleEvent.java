/*
 * Immutable event that fixes a title, a home flag, a url and a refresh-allowed flag at
 * construction.
 */
package com.vellavio.event;

public class TitleEvent {

    public final String title;
    public final boolean isHome;
    public final String url;
    public final boolean ableRefresh;

    public TitleEvent(String title, boolean isHome, String url, boolean ableRefresh){
        this.title = title;
        this.isHome = isHome;
        this.url = url;
        this.ableRefresh = ableRefresh;
    }
}
