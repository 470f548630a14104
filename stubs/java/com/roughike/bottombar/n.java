// Stand-in for BottomBar's OnTabClickListener (obfuscated as com.roughike.bottombar.n).
package com.roughike.bottombar;

public interface n {
    /** onTabSelected */
    void a(int position);

    /** onTabReSelected */
    void b(int position);
}
