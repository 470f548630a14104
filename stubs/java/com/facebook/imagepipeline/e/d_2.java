// Stand-in for Fresco's resize options (com.facebook.imagepipeline.e.d_2): the largest size a
// decoded image is kept at.
package com.facebook.imagepipeline.e;

public class d_2 {
    public final int width;
    public final int height;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
