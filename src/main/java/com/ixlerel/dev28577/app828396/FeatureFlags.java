package com.ixlerel.dev28577.app828396;

/** Features that this build of the app turns off. */
public final class FeatureFlags {

	/**
	 * False, so this build keeps the wallpaper action.
	 */
	private static final boolean WALLPAPER_DISABLED = false;

	public static boolean isWallpaperDisabled() {
		return WALLPAPER_DISABLED;
	}
}
