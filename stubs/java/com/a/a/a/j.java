// Stand-in for PullToRefresh's OnRefreshListener (obfuscated as com.a.a.a.j).
package com.a.a.a;

import android.view.View;

public interface j<T extends View> {
    /** onRefresh */
    void a(c_2<T> refreshView);
}
