// Stand-in for the support library's AccessibilityNodeInfoCompat
// (android.support.v4.view.accessibility): wraps a platform AccessibilityNodeInfo.
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public static final int ACTION_SCROLL_FORWARD = 4096;
    public static final int ACTION_SCROLL_BACKWARD = 8192;

    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    /** setClassName. */
    public void a(CharSequence className) {
        info.setClassName(className);
    }

    /** setScrollable. */
    public void a(boolean scrollable) {
        info.setScrollable(scrollable);
    }

    /** addAction. */
    public void a(int action) {
        info.addAction(action);
    }
}
