package com.ixlerel.dev28577.app828396;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The pager of the photo screen, declared in its layout. */
public class PhotoViewPager extends ViewPager {

	/** Cleared by the photo screen on every page selection; nothing else uses it. */
	public Object d;

	/**
	 * Inflating the layout calls this two-argument constructor, and fails without it.
	 */
	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
