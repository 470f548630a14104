// Stand-in for Fresco's image request builder (com.facebook.imagepipeline.m.d_2).
package com.facebook.imagepipeline.m;

import android.net.Uri;

public class d_2 {
    private final Uri uri;
    private com.facebook.imagepipeline.e.d_2 resizeOptions;

    private d_2(Uri uri) {
        this.uri = uri;
    }

    /** A builder for the given uri. */
    public static d_2 a(Uri uri) {
        return new d_2(uri);
    }

    /** Sets the resize options. */
    public d_2 a(com.facebook.imagepipeline.e.d_2 resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    /** Builds the request. */
    public ImageRequest l() {
        // Nothing is checked, so a null uri is accepted; the library's build throws when no source
        // is set.
        return new ImageRequest(uri, resizeOptions);
    }
}
