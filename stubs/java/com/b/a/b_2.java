// Stand-in for Orhanobut Logger's LogLevel (com.orhanobut.logger.LogLevel): FULL prints, NONE prints nothing.
package com.b.a;

public enum b_2 {
    FULL, NONE
}
