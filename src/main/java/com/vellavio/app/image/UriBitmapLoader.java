package com.vellavio.app.image;

import android.net.Uri;

import com.facebook.common.c.k;
import com.vellavio.app.util.AppContextUtil;

/**
 * This class enables the extraction of the raw bitmap content from the Fresco
 * library.
 */
public class UriBitmapLoader implements BitmapSource {

    /**
     * Read by the subscriber only when a result arrives, so a later loadUrl on this loader also
     * redirects any pending result.
     */
    BitmapConsumer callback;

    /**
     * Initiate a request to load the image asynchronously.
     */
    public void load(Uri uri) {
        loadWithSubscriber(uri, new UriBitmapSubscriber(this));
    }

    public void loadWithSubscriber(Uri uri, com.facebook.c.i subscriber) {
        com.facebook.c.f_2 dataSource;
        com.facebook.imagepipeline.f.c_2 imagePipeline;
        com.facebook.imagepipeline.m.d_2 builder;

        imagePipeline = com.facebook.drawee.a.a.a_2.b();
        builder = com.facebook.imagepipeline.m.d_2.a(uri);
        builder.a(new com.facebook.imagepipeline.e.d_2(96, 96));
        dataSource = imagePipeline.b(builder.l(), AppContextUtil.getContext());
        dataSource.a(subscriber, k.b());
    }

    /**
     * The callback is stored before load starts the request, so an early result never finds it
     * unset.
     */
    public void loadUrl(BitmapConsumer callback, String url) {
        this.callback = callback;
        load(Uri.parse(url));
    }

}
