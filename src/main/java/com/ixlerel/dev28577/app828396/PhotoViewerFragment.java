/*
 * Builds one pager page from values stored in its argument Bundle, so path, title, caption and
 * caption state outlive a re-creation of the fragment, while the loader is only a plain field set
 * by newInstance. onCreateView inflates the page, fills in the texts, applies the stored caption
 * state without animation and asks the loader for the photo: a non-null return is shown at once,
 * otherwise the callback shows it later. setCaptionVisible records the new state in the arguments
 * before it touches the view.
 */
package com.ixlerel.dev28577.app828396;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/** One page of the photo screen: the photo, with its title and caption over it. */
public class PhotoViewerFragment extends Fragment {

	private static final String ARG_PATH = "path";
	private static final String ARG_TITLE = "title";
	private static final String ARG_CAPTION = "caption";
	private static final String ARG_CAPTION_VISIBLE = "captionVisible";

	/** Not kept across a re-creation of the screen: a page then makes its own. */
	private AssetBitmapLoader loader;
	private View captionBox;

	public static PhotoViewerFragment newInstance(String path, String title, String caption,
			boolean captionVisible, AssetBitmapLoader loader) {
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PATH, path);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_CAPTION, caption);
		args.putBoolean(ARG_CAPTION_VISIBLE, captionVisible);
		fragment.setArguments(args);
		fragment.loader = loader;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.photo_viewer, container, false);
		final ImageView photo = (ImageView) view.findViewById(R.id.photo);
		// The photo is registered on the host activity, so the activity builds and handles its
		// long-press menu.
		getActivity().registerForContextMenu(photo);
		((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
		((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
		captionBox = view.findViewById(R.id.caption_box);
		setCaptionVisible(args.getBoolean(ARG_CAPTION_VISIBLE), false);

		if (loader == null) {
			loader = AssetBitmapLoader.create(getActivity());
		}
		BitmapDrawable image = loader.load(args.getString(ARG_PATH), new AssetBitmapLoader.LoadCallback() {
			@Override
			public void onLoaded(BitmapDrawable image) {
				photo.setImageDrawable(image);
			}
		});
		if (image != null) {
			photo.setImageDrawable(image);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		captionBox = null;
	}

	/** Shows or hides the title and caption; animated, they fade in or out. */
	public void setCaptionVisible(boolean visible, boolean animate) {
		// Written first, so the state holds even while the view does not exist; onCreateView reads
		// it back when the page is made again.
		getArguments().putBoolean(ARG_CAPTION_VISIBLE, visible);
		if (captionBox == null) {
			return;
		}
		captionBox.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		if (animate) {
			AlphaAnimation fade = new AlphaAnimation(visible ? 0f : 1f, visible ? 1f : 0f);
			fade.setDuration(300);
			// Posted rather than started here, so the fade begins on a later pass of the view's
			// message queue.
			captionBox.post(new AnimationStarter(captionBox, fade));
		}
	}
}
