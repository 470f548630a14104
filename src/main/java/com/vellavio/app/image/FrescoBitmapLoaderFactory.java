/*
 * Single-constant enum whose get and createLoader each build a new FrescoBitmapLoader, so no two
 * calls share a loader.
 */
package com.vellavio.app.image;

public enum FrescoBitmapLoaderFactory implements b.a.a_2 {
    INSTANCE;

    public static b.a.a_2<FrescoBitmapLoader> getFactory() {
        return INSTANCE;
    }

    public FrescoBitmapLoader createLoader() {
        return new FrescoBitmapLoader();
    }

    @Override
    public Object get() {
        return createLoader();
    }
}
