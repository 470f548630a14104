package com.vellavio.app.image;

/**
 * This interface used to obtain a bitmap asynchronously, within the context of
 * the application.
 */
public interface BitmapLoader {

}
