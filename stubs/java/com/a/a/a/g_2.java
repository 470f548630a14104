// Stand-in for PullToRefresh's AnimationStyle enum (obfuscated as com.a.a.a.g_2).
package com.a.a.a;

public enum g_2 {
    ROTATE,
    FLIP
}
