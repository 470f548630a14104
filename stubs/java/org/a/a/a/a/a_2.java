// Stand-in for commons-codec's Hex (org.apache.commons.codec.binary.Hex), handing on to commons-codec.
package org.a.a.a.a;

import org.apache.commons.codec.binary.Hex;

public final class a_2 {
    /** encodeHex(data): lower-case hex digits. */
    public static char[] a(byte[] data) {
        return Hex.encodeHex(data);
    }
}
