// Stand-in for the support library's ContextCompat (obfuscated as android.support.v4.b.a_2):
// checkSelfPermission handed on to the platform Context.
package android.support.v4.b;

import android.content.Context;

public class a_2 {

    /** ContextCompat.checkSelfPermission */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
