/*
 * Checks the loader on real assets of the gallery under Robolectric. A first request returns null
 * and answers later through its callback, and a repeat request returns the image at once. A path
 * with no asset gives no callback and does not stop later loads.
 */
package com.ixlerel.dev28577.app828396;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the background loader that the thumbnails and pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class AssetBitmapLoaderTest {

	private final List<String> loaded = new ArrayList<String>();

	private AssetBitmapLoader.LoadCallback callback(final String path) {
		return new AssetBitmapLoader.LoadCallback() {
			@Override
			public void onLoaded(BitmapDrawable image) {
				loaded.add(path);
			}
		};
	}

	/**
	 * Polls up to 250 times, 20 ms apart (about 5 s), running the main looper each time so
	 * callbacks posted from the background thread reach the list. On timeout it returns quietly
	 * and leaves the size check to the caller.
	 */
	private void awaitLoads(int count) throws InterruptedException {
		for (int wait = 0; wait < 250 && loaded.size() < count; wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aLoadedPathComesFromTheCacheAtOnce() throws Exception {
		AssetBitmapLoader loader = AssetBitmapLoader.create(RuntimeEnvironment.getApplication());
		String path = GalleryTest.GALLERY + "photo1.jpg";
		assertNull(loader.load(path, callback(path)));
		awaitLoads(1);
		assertEquals(1, loaded.size());
		assertNotNull(loader.load(path, callback(path)));
	}

	@Test
	public void aMissingAssetIsSkippedAndTheNextStillLoads() throws Exception {
		AssetBitmapLoader loader = AssetBitmapLoader.create(RuntimeEnvironment.getApplication());
		String missing = GalleryTest.GALLERY + "missing.jpg";
		String path = GalleryTest.GALLERY + "photo2.jpg";
		assertNull(loader.load(missing, callback(missing)));
		assertNull(loader.load(path, callback(path)));
		awaitLoads(1);
		assertEquals(List.of(path), loaded);
	}
}
