package com.ixlerel.dev28577.app828396;

import android.content.Context;

/** The app's build settings. */
public final class ConfigHelper {

	/** This build ships one gallery, in the assets folder gallery_0. */
	private static final int GALLERY_ID = 0;

	/**
	 * The context is not read, so every call returns 0.
	 */
	public static int getGalleryId(Context context) {
		return GALLERY_ID;
	}
}
