package com.ixlerel.dev28577.app828396;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

/**
 * Base screen of the app: applies the screen's theme before the window is made, and sets up the
 * layout, title and ads through the hooks that each screen overrides.
 */
public abstract class AndromoActivity extends FragmentActivity {

	/** Reads the app's on/off settings, kept in the default shared preferences; off when unset. */
	public static class SettingsHelper {
		public boolean isEnabled(Context context, String key) {
			return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
		}
	}

	protected abstract String getActivityTitle();

	/**
	 * On by default, but setupAds does nothing until a screen overrides it.
	 */
	protected boolean isAdEnabled() {
		return true;
	}

	public abstract String[] getActivityClasses();

	protected abstract String getScreenName();

	protected abstract boolean shouldShowRate();

	protected abstract void setLayout();

	public void setupAds() {
	}

	protected boolean isToolbarEnabled() {
		return false;
	}

	/** The theme that the manifest gives this screen, or the application's when it gives none. */
	public int getThemeResId() {
		try {
			return getPackageManager().getActivityInfo(getComponentName(), 0).getThemeResource();
		} catch (PackageManager.NameNotFoundException e) {
			return getApplicationInfo().theme;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keep this before super.onCreate, so the window is built with this screen's theme.
		setTheme(getThemeResId());
		super.onCreate(savedInstanceState);
	}

	/** Sets the layout and title, and the ads where this screen shows them. */
	protected void initViews() {
		setLayout();
		setTitle(getActivityTitle());
		// Screens that show no ads override isAdEnabled and leave setupAds unused.
		if (isAdEnabled()) {
			setupAds();
		}
	}
}
