/*
 * Launches the manifest's launcher screen on Robolectric with native graphics and waits until
 * every thumbnail in the photo grid has an image. It then draws the window into a PNG under target
 * and prints the file's path, the title and the thumbnail count. Nothing is asserted, so the test
 * fails only if a step throws.
 */
package com.ixlerel.dev28577.app828396;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, on Robolectric's stand-in phone: the manifest's launcher screen,
 * created, started and shown. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// A manifest with no launcher activity yields a null intent, and the next line then throws
		// NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start, post-create, resume and visible, as a
		// real launch would.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs the main thread until each thumbnail of the grid shows its photo, for 10 s at most. */
	static List<ImageView> awaitThumbnails(Activity activity) throws InterruptedException {
		List<ImageView> thumbnails = new ArrayList<ImageView>();
		// 500 rounds with 20 ms sleeps give the 10 s bound; on timeout the partial list is
		// returned rather than an error.
		for (int wait = 0; wait < 500; wait++) {
			shadowOf(Looper.getMainLooper()).idle();
			thumbnails.clear();
			boolean loaded = true;
			ViewGroup grid = (ViewGroup) activity.findViewById(R.id.recycler);
			for (int i = 0; i < grid.getChildCount(); i++) {
				ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
				thumbnails.add(thumbnail);
				// One child with no drawable keeps the whole round unfinished, and an empty grid
				// also counts as not loaded below.
				loaded &= thumbnail.getDrawable() != null;
			}
			if (loaded && !thumbnails.isEmpty()) {
				break;
			}
			Thread.sleep(20);
		}
		return thumbnails;
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		List<ImageView> thumbnails = awaitThumbnails(activity);
		View screen = activity.getWindow().getDecorView();
		// If the window has not been laid out, its size is 0 and createBitmap throws
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start-screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png);
		System.out.println("title: " + activity.getTitle());
		System.out.println("thumbnails: " + thumbnails.size());
	}
}
