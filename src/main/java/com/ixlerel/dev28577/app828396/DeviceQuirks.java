package com.ixlerel.dev28577.app828396;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

/** How the running device takes a new wallpaper. */
public final class DeviceQuirks {

	/** True where the system offers the "set as" chooser (Android 2.3 and later). */
	public static boolean isChooserRequired() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	/** Amazon's devices have no "set as" target, but open their own wallpaper picker. */
	public static boolean hasWallpaperFallback() {
		// The check ignores case. With the literal first, a null manufacturer gives false.
		return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
	}

	/** Opens the system's wallpaper picker. */
	public static void openWallpaperFallback(Activity activity) {
		// If no activity handles ACTION_SET_WALLPAPER, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
	}
}
