package com.ixlerel.dev28577.app828396;

import android.app.Activity;

/** Base of the helpers that show full-screen ads, one per ad network. */
public abstract class InterstitialHelperBase {

	public String getNetworkName() {
		// This is the name for no network. Helpers for a network override it.
		return "none";
	}

	protected abstract boolean showInterstitial(Activity activity);

	protected abstract boolean isInterstitialReady();

	protected abstract int getStatus();

	protected abstract boolean isInterstitialShowing();

	protected abstract void destroy();

	protected abstract boolean isInitialized();
}
