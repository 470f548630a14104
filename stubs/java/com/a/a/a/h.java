// Stand-in for PullToRefresh's Mode enum (obfuscated as com.a.a.a.h).
package com.a.a.a;

/**
 * There are only two modes here; the library also has pull from end, both, and manual refresh
 * only.
 */
public enum h {
    DISABLED,
    PULL_FROM_START
}
