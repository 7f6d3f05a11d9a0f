/*
 * Interstitial helper named "appbrain" in which every operation is inert: it never shows an ad or
 * reports one ready, showing or initialized, and its status is always STATUS_NONE.
 */
package com.ixlerel.dev28577.app828396;

import android.app.Activity;

public final class AppBrainInterstitialHelper extends InterstitialHelperBase {

    @Override
    public String getNetworkName() {
        return "appbrain";
    }

    @Override
    protected boolean showInterstitial(Activity activity) {
        // Always false and ignores the activity, so callers learn that nothing was shown.
        return false;
    }

    @Override
    protected boolean isInterstitialReady() {
        return false;
    }

    @Override
    protected int getStatus() {
        return Constants.STATUS_NONE;
    }

    @Override
    protected boolean isInterstitialShowing() {
        return false;
    }

    @Override
    protected void destroy() {

    }

    @Override
    protected boolean isInitialized() {
        return false;
    }

}
