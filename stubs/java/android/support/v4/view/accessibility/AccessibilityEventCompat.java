// Stand-in for the support library's AccessibilityEventCompat
// (android.support.v4.view.accessibility): the event type constant the app reads.
package android.support.v4.view.accessibility;

public class AccessibilityEventCompat {
    public static final int TYPE_VIEW_SCROLLED = 4096;
}
