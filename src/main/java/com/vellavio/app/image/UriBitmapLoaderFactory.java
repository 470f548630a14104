/*
 * Single-constant enum whose get and createLoader each return a new UriBitmapLoader rather than a
 * shared one.
 */
package com.vellavio.app.image;

public enum UriBitmapLoaderFactory implements b.a.a_2 {
    INSTANCE;

    public static b.a.a_2<UriBitmapLoader> getFactory() {
        return INSTANCE;
    }

    public UriBitmapLoader createLoader() {
        return new UriBitmapLoader();
    }

    @Override
    public Object get() {
        return createLoader();
    }
}
