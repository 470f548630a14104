/*
 * Returns the given UriBitmapLoader unchanged, typed as a BitmapSource, and keeps no state.
 */
package com.vellavio.app.di.module;

import com.vellavio.app.image.BitmapSource;
import com.vellavio.app.image.UriBitmapLoader;

public class RepositoryModule {

    BitmapSource provideRepository(UriBitmapLoader loader) {
        return loader;
    }
}
