// Stand-in for Fresco's image request (built by com.facebook.imagepipeline.m.d_2): the uri to load
// and the optional resize options.
package com.facebook.imagepipeline.m;

import android.net.Uri;

public class ImageRequest {
    public final Uri uri;
    public final com.facebook.imagepipeline.e.d_2 resizeOptions;

    ImageRequest(Uri uri, com.facebook.imagepipeline.e.d_2 resizeOptions) {
        this.uri = uri;
        this.resizeOptions = resizeOptions;
    }
}
