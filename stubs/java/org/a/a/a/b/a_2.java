// Stand-in for commons-codec's DigestUtils (org.apache.commons.codec.digest.DigestUtils), handing on to commons-codec.
package org.a.a.a.b;

import org.apache.commons.codec.digest.DigestUtils;

public final class a_2 {
    /** sha1(text): SHA-1 of the text's UTF-8 bytes. */
    public static byte[] b(String text) {
        return DigestUtils.sha1(text);
    }
}
