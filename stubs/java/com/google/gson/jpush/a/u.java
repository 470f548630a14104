// Stand-in for the push SDK's bundled copy of Gson's JsonReaderInternalAccess. Only what
// com.google.gson.jpush.c.b_2 needs to compile; wired nowhere.
package com.google.gson.jpush.a;

public abstract class u {
    public abstract void a(com.google.gson.jpush.c.a_2 reader);
}
