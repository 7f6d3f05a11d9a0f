package com.ixlerel.dev28577.app828396;

/** Where ads may go. */
public final class AdConfig {

	public enum AdPlacements {
		/**
		 * The only placement, and the default of the two-argument setup.
		 */
		CONTENT
	}
}
