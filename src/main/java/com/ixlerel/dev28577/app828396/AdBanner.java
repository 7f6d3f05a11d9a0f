/*
 * Stand-in for the ad banner: ad services are not rebuilt here, so the ad area is left empty.
 */
package com.ixlerel.dev28577.app828396;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdBanner {

	/**
	 * Same as the three-argument form, with the CONTENT placement.
	 */
	public static void setup(Activity activity, LinearLayout adLayout) {
		setup(activity, adLayout, AdConfig.AdPlacements.CONTENT);
	}

	/**
	 * Draws nothing for any placement, and adLayout is left as it is.
	 */
	public static void setup(Activity activity, LinearLayout adLayout, AdConfig.AdPlacements placement) {
		// No ad network: the ad area stays empty.
	}
}
