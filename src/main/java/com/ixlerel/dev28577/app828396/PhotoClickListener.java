package com.ixlerel.dev28577.app828396;

/** Told when a photo of the index is tapped. */
public interface PhotoClickListener {
	void openPhoto(int position);
}
