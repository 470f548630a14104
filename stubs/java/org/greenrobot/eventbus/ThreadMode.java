// Stand-in for EventBus (org.greenrobot.eventbus): the thread a subscriber method is called on.
package org.greenrobot.eventbus;

public enum ThreadMode {
    /** On the thread that posted the event. */
    POSTING,
    /** On the main thread. */
    MAIN
}
