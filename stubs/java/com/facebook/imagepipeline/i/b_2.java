// Stand-in for Fresco's decoded image (com.facebook.imagepipeline.i.b_2): holds the bitmap.
package com.facebook.imagepipeline.i;

import android.graphics.Bitmap;

public class b_2 {
    private final Bitmap bitmap;

    public b_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap d() {
        return bitmap;
    }
}
