/*
 * Hands the given intent straight to the activity's startActivity.
 */
package com.ixlerel.dev28577.app828396;

import android.app.Activity;
import android.content.Intent;

/** Opens the app's screens. */
public final class Navigator {

	public static void start(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
