// Stand-in for the push SDK's bundled copy of Gson's JsonTreeReader. Only what
// com.google.gson.jpush.c.b_2 uses, with a plain stand-in body; wired nowhere.
package com.google.gson.jpush.a.a;

public class h extends com.google.gson.jpush.c.a_2 {
    /** stand-in: does nothing */
    public void o() {
    }
}
