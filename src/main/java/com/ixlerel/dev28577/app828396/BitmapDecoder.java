package com.ixlerel.dev28577.app828396;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decodes images no larger than a bound, which is unset (0) until the loader first sets it. */
public final class BitmapDecoder {

	/**
	 * Either side at 0 means that no bound is set, as hasMaxSize reports.
	 */
	static int maxWidth = 0;
	static int maxHeight = 0;

	public static boolean hasMaxSize() {
		return maxWidth > 0 && maxHeight > 0;
	}

	public static int getMaxWidth() {
		return maxWidth;
	}

	public static int getMaxHeight() {
		return maxHeight;
	}

	/**
	 * Decodes the stream, halving the size as often as needed to fit within maxWidth x maxHeight;
	 * a bound of 0 or less leaves that side unbounded. Returns null when the data is no image.
	 */
	public static Bitmap decodeScaled(InputStream is, int maxWidth, int maxHeight) throws IOException {
		// The parameters shadow the static fields and the fields are not read here. The stream is
		// buffered whole because it is decoded twice, once for the size and once for the pixels.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int read; (read = is.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, read);
		}
		byte[] data = bytes.toByteArray();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sampleSize = 1;
		// With 4000 x 3000 and bounds of 1000 x 1000, 4000 / 4 = 1000 stops the loop at 4, which
		// gives 1000 x 750.
		while ((maxWidth > 0 && options.outWidth / sampleSize > maxWidth)
				|| (maxHeight > 0 && options.outHeight / sampleSize > maxHeight)) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
