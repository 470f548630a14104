/*
 * Completes a UriBitmapLoader request by passing a bitmap to loader.callback. e passes the loaded
 * image, and f passes the bundled share_thumb mipmap decoded from resources.
 */
package com.vellavio.app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.vellavio.app.R;
import com.vellavio.app.util.AppContextUtil;

class UriBitmapSubscriber extends com.facebook.c.e_2<com.facebook.common.i.a_2<com.facebook.imagepipeline.i.b_2>> {

    /**
     * callback is read when a result arrives, so a later loadUrl on the same loader changes who
     * receives it.
     */
    final UriBitmapLoader loader;

    UriBitmapSubscriber(UriBitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public void e(com.facebook.c.f_2<com.facebook.common.i.a_2<com.facebook.imagepipeline.i.b_2>> dataSource) {
        // No bitmap is delivered from here if b() is false or d() returns null.
        if (dataSource.b()) {
            com.facebook.common.i.a_2<com.facebook.imagepipeline.i.b_2> reference = dataSource.d();
            if (reference != null) {
                com.facebook.common.i.a_2<com.facebook.imagepipeline.i.b_2> copy = reference.b();
                try {
                    final Bitmap bitmap;
                    bitmap = copy.a().d();
                    if (bitmap != null && !bitmap.isRecycled() && loader.callback != null) {
                        loader.callback.onBitmapLoaded(bitmap);
                    }
                } finally {
                    // Both handles are closed in this order even if the callback throws. The
                    // callback itself runs while copy is still open.
                    reference.close();
                    copy.close();
                }
            }
        }
    }

    @Override
    public void f(com.facebook.c.f_2 dataSource) {
        final Bitmap bitmap;
        // fallback image when loading failed
        bitmap = BitmapFactory.decodeResource(AppContextUtil.getContext().getResources(), R.mipmap.share_thumb);
        if (loader.callback != null) {
            loader.callback.onBitmapLoaded(bitmap);
        }
    }
}
