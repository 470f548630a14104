// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view.SimpleDraweeView): an ImageView
// whose setImageURI loads the image through the image pipeline.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.c.e_2;
import com.facebook.c.f_2;
import com.facebook.common.c.k;
import com.facebook.common.i.a_2;
import com.facebook.imagepipeline.i.b_2;

public class SimpleDraweeView extends ImageView {
    private Uri currentUri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the image, then shows the uri's image once it has loaded (unless another uri was set since). */
    @Override
    public void setImageURI(Uri uri) {
        currentUri = uri;
        setImageDrawable(null);
        if (uri == null) {
            return;
        }
        final Uri requested = uri;
        com.facebook.drawee.a.a.a_2.b()
                .b(com.facebook.imagepipeline.m.d_2.a(uri).l(), this)
                .a(new e_2<a_2<b_2>>() {
                    @Override
                    protected void e(f_2<a_2<b_2>> dataSource) {
                        a_2<b_2> reference = dataSource.d();
                        if (reference == null) {
                            return;
                        }
                        try {
                            Bitmap bitmap = reference.a().d();
                            // An earlier load is never cancelled: it still runs and its bitmap is
                            // dropped here, whereas the library's controller releases the old
                            // request when a new uri is set.
                            if (requested.equals(currentUri)) {
                                setImageBitmap(bitmap);
                            }
                        } finally {
                            reference.close();
                        }
                    }

                    @Override
                    protected void f(f_2<a_2<b_2>> dataSource) {
                        Log.w("SimpleDraweeView", "failed to load " + requested);
                    }
                }, k.b());
    }
}
