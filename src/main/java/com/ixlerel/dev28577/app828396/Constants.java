package com.ixlerel.dev28577.app828396;

public final class Constants {

	/** An ad helper's status when it has nothing loaded or showing. */
	public static final int STATUS_NONE = 0;
}
