/*
 * Encodes a Bitmap as PNG bytes and can recycle the bitmap afterwards.
 */
package com.vellavio.app.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
	/**
	 * 转化bitmap为字节数组，needRecycle 为 true 时回收bitmap
	 */
	public static byte[] compressToBytes(Bitmap bitmap, boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		// The bytes are copied out before any recycling, so the returned array stays valid after
		// the bitmap is freed.
		byte[] result = output.toByteArray();

		if (needRecycle) {
			bitmap.recycle();
		}

		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
