package com.ixlerel.dev28577.app828396;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Facts about the device's display. */
public final class DisplayInfo {

	/** The longer side of the display in pixels: images need not be decoded larger. */
	public static int getInitialScaleValue() {
		// The system resources give the display's metrics without any activity.
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return Math.max(metrics.widthPixels, metrics.heightPixels);
	}
}
