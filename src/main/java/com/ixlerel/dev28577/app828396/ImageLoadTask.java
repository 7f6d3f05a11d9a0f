package com.ixlerel.dev28577.app828396;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Puts a loaded image into its view, but only while the view's tag still names the image's path:
 * a view recycled for another photo in the meantime is left alone.
 */
public class ImageLoadTask implements AssetBitmapLoader.LoadCallback {

	private final ImageView view;
	private final String path;

	public ImageLoadTask(ImageView view, String path) {
		this.view = view;
		this.path = path;
	}

	@Override
	public void onLoaded(BitmapDrawable image) {
		// A null tag never equals the path.
		if (path.equals(view.getTag())) {
			view.setImageDrawable(image);
			// The cleared tag marks the view as filled, so a late second callback no longer
			// matches.
			view.setTag(null);
		}
	}
}
