/*
 * Reads a whole asset file as UTF-8 text into a single buffer sized from the stream's available
 * count.
 */
package com.vellavio.app.util;

import android.content.Context;

import java.io.InputStream;

/**
 * The util for reading asset files.
 */
public class AssetUtil {
  public static String readAssetText(Context context, String name) {
    String text = "";
    //Return an AssetManager instance for your application's package
    try (InputStream is = context.getResources().getAssets().open(name)) {
      int size = is.available();
      byte[] buffer  =  new byte[size];
      is.read(buffer);
      text = new String(buffer, "utf-8");
    } catch (Exception e) {
      //ignore
    }
    // Any failure while opening or reading is swallowed, so the caller gets the empty string.
    return text;
  }
}
