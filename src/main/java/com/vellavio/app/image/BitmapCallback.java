/*
 * Callback contract through which FrescoBitmapSubscriber hands a loaded or fallback bitmap back to
 * its requester.
 */
package com.vellavio.app.image;

import android.graphics.Bitmap;

public interface BitmapCallback {

    public void onBitmapLoaded(Bitmap bitmap);

}
