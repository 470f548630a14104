// Stand-in for PullToRefresh's Orientation enum (obfuscated as com.a.a.a.m).
package com.a.a.a;

public enum m {
    VERTICAL,
    HORIZONTAL
}
