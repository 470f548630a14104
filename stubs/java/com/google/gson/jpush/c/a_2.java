// Stand-in for the push SDK's bundled copy of Gson's JsonReader. Only the members
// com.google.gson.jpush.c.b_2 uses, with plain stand-in bodies (no reading is done); wired nowhere.
package com.google.gson.jpush.c;

public class a_2 {
    /** the peeked token kind */
    int i;

    /** stand-in for peeking: the kind already peeked */
    static int access$600(a_2 reader) {
        return reader.i;
    }

    /** stand-in for the line number */
    static int access$700(a_2 reader) {
        return 0;
    }

    /** stand-in for the peeked token's name */
    String f() {
        return String.valueOf(i);
    }

    /** stand-in for the column number */
    int u() {
        return 0;
    }

    /** stand-in for the path */
    String q() {
        return "$";
    }
}
