// Stand-in for Orhanobut Logger's Settings (com.orhanobut.logger.Settings): tag, level, method count,
// method offset and log tool, read by com.b.a.d_2 on each print.
package com.b.a;

public final class e_2 {
    volatile String tag;
    volatile b_2 level = b_2.FULL;
    volatile int methodCount = 2;
    volatile int methodOffset = 0;
    volatile a_2 tool = new a_2();

    e_2(String tag) {
        this.tag = tag;
    }

    /** logLevel(level) */
    public e_2 a(b_2 level) {
        this.level = level;
        return this;
    }

    /** methodCount(count) */
    public e_2 a(int methodCount) {
        this.methodCount = methodCount;
        return this;
    }

    /** logTool(tool) */
    public e_2 a(a_2 tool) {
        this.tool = tool;
        return this;
    }

    /** methodOffset(offset) */
    public e_2 b(int methodOffset) {
        this.methodOffset = methodOffset;
        return this;
    }
}
