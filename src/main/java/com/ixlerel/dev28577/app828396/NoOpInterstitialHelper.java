/*
 * Interstitial helper that does nothing: show, ready, showing and initialized checks all return
 * false, getStatus returns STATUS_NONE, and destroy has nothing to release.
 */
package com.ixlerel.dev28577.app828396;

import android.app.Activity;

public final class NoOpInterstitialHelper extends InterstitialHelperBase {

    public NoOpInterstitialHelper() {
        super();
    }

    @Override
    protected boolean showInterstitial(Activity activity) {
        // Returns false without using the activity, so no interstitial is ever displayed.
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
