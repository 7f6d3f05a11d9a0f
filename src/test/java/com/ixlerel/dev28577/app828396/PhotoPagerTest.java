/*
 * Opens the photo screen as a user would, by tapping a grid thumbnail, then builds the started
 * activity with Robolectric from that very intent, so the index arrives as it does in the app. It
 * checks the pages, the caption toggle across live pages and across re-creation, wallpaper and
 * share from both the options menu and the photo's long-press menu, and the permission and toast
 * rules. Pages are reached through the adapter's fragmentRefs, which hold fragments by position.
 * The controller field keeps the activity so that a test can re-create it.
 */
package com.ixlerel.dev28577.app828396;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The photo screen's jobs, opened from the app's start by a tap on a thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPagerTest {

	private ActivityController<? extends Activity> controller;

	private Photogallery_1594473915_2919c72f2e_Content openPhoto(int position) throws Exception {
		Activity grid = StartApp.launch();
		StartApp.awaitThumbnails(grid);
		((ViewGroup) grid.findViewById(R.id.recycler)).getChildAt(position).performClick();
		Intent intent = shadowOf(grid).getNextStartedActivity();
		// The class is read from the intent rather than named, so the test follows whatever screen
		// the grid starts; setup runs the activity through to resumed.
		controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		return current();
	}

	/**
	 * Idles the main looper, then reads the controller, which holds the new instance after a
	 * recreate.
	 */
	private Photogallery_1594473915_2919c72f2e_Content current() {
		shadowOf(Looper.getMainLooper()).idle();
		return (Photogallery_1594473915_2919c72f2e_Content) controller.get();
	}

	/** The live page at the position, once its photo is loaded; null when it is not live. */
	private static View page(Photogallery_1594473915_2919c72f2e_Content activity, int position)
			throws InterruptedException {
		// A position that is not live has no reference, or one whose fragment has been cleared;
		// either case gives null.
		if (activity.adapter.fragmentRefs.get(position) == null
				|| activity.adapter.fragmentRefs.get(position).get() == null) {
			return null;
		}
		View view = activity.adapter.fragmentRefs.get(position).get().getView();
		// Waits up to 250 polls of 20 ms for the photo's drawable, idling the looper so the
		// loader's callback can set it. On timeout the view is returned without its image.
		for (int wait = 0; wait < 250 && ((ImageView) view.findViewById(R.id.photo)).getDrawable() == null; wait++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view;
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private static int captionVisibility(Photogallery_1594473915_2919c72f2e_Content activity, int position)
			throws InterruptedException {
		return page(activity, position).findViewById(R.id.caption_box).getVisibility();
	}

	/**
	 * Builds a fresh options menu on each call through onCreateOptionsMenu, so items are looked up
	 * by id and never kept between steps.
	 */
	private static Menu optionsMenu(Activity activity) {
		Menu menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	private static void chooseOption(Activity activity, int id) {
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, optionsMenu(activity).findItem(id));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void chooseLongPress(Photogallery_1594473915_2919c72f2e_Content activity, int group)
			throws InterruptedException {
		// Long-presses the photo of the current page and chooses every item of the given group: 1
		// for wallpaper, 3 for share.
		View photo = page(activity, activity.pager.getCurrentItem()).findViewById(R.id.photo);
		ContextMenuBuilder menu = GalleryTest.longPressMenu(activity, photo);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getGroupId() == group) {
				GalleryTest.choose(activity, menu.getItem(i));
			}
		}
	}

	@Test
	public void pagesShowEachPhotoWithTitleAndCaptionFromTheTappedOne() throws Exception {
		Photogallery_1594473915_2919c72f2e_Content activity = openPhoto(2);
		// The photo screen's theme as getThemeResId reads it from the manifest.
		assertEquals(R.style.DetailOverrides_PinnedNoImage, activity.getThemeResId());
		assertEquals(2, activity.pager.getCurrentItem());
		assertEquals(4, activity.adapter.getCount());
		assertEquals(16, activity.pager.getPageMargin());
		View page = page(activity, 2);
		assertEquals("Blue", text(page, R.id.photo_title));
		assertEquals("A blue placeholder photo", text(page, R.id.photo_caption));
		assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());

		// Moving to page 3 makes that page live, so its fragment and image can be checked.
		activity.pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		page = page(activity, 3);
		assertEquals("Yellow", text(page, R.id.photo_title));
		assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
	}

	@Test
	public void captionsToggleOnEveryLivePageAndSurviveRecreation() throws Exception {
		Photogallery_1594473915_2919c72f2e_Content activity = openPhoto(1);
		Menu menu = optionsMenu(activity);
		assertNotNull(menu.findItem(R.id.captions));
		assertNotNull(menu.findItem(R.id.set_as_wallpaper));
		assertNotNull(menu.findItem(R.id.share));

		View box = page(activity, 1).findViewById(R.id.caption_box);
		// Chosen without idling the looper, so the hidden state is checked before any posted work
		// runs.
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, optionsMenu(activity).findItem(R.id.captions));
		assertEquals(View.INVISIBLE, box.getVisibility());
		// The fade is started by the first task posted; the frames that follow run it to its end.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertNotNull(box.getAnimation());
		shadowOf(Looper.getMainLooper()).idle();
		// The neighbouring live pages 0 and 2 change too, not only the current one.
		assertEquals(View.INVISIBLE, captionVisibility(activity, 0));
		assertEquals(View.INVISIBLE, captionVisibility(activity, 2));
		chooseOption(activity, R.id.captions);
		assertEquals(View.VISIBLE, captionVisibility(activity, 1));
		assertEquals(View.VISIBLE, captionVisibility(activity, 2));

		// Captions are off when the screen is re-created. The state must come back on page 1 and
		// on page 3, which becomes live only after the move to it.
		chooseOption(activity, R.id.captions);
		controller.recreate();
		activity = current();
		assertEquals(View.INVISIBLE, captionVisibility(activity, 1));
		activity.pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, captionVisibility(activity, 3));
	}

	@Test
	public void wallpaperFromMenuAndLongPressCopiesTheCurrentPhotoAndStartsSetAs() throws Exception {
		Photogallery_1594473915_2919c72f2e_Content activity = openPhoto(3);
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Position 3 is photo4.jpg. The menu choice copies it as wallpaper.jpg, and the long press
		// on the same page gives wallpaper1.jpg.
		chooseOption(activity, R.id.set_as_wallpaper);
		GalleryTest.assertSetAsChooser(activity, "wallpaper.jpg");
		assertArrayEquals(GalleryTest.asset(activity, "photo4.jpg"), java.nio.file.Files.readAllBytes(
				new java.io.File(GalleryTest.picturesFolder(), "wallpaper.jpg").toPath()));
		chooseLongPress(activity, 1);
		GalleryTest.assertSetAsChooser(activity, "wallpaper1.jpg");
	}

	@Test
	public void wallpaperPermissionResultAndToastRule() throws Exception {
		Photogallery_1594473915_2919c72f2e_Content activity = openPhoto(0);
		String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		// With the rationale flag set, the menu choice shows the explaining dialog first, and its
		// positive button sends the request with code 2.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
		chooseOption(activity, R.id.set_as_wallpaper);
		((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
		// Clears any started intent, so the null check after the denial sees only new activity.
		shadowOf(activity).getNextStartedActivity();
		activity.onRequestPermissionsResult(2, new String[] { permission }, new int[] { -1 });
		assertNull(shadowOf(activity).getNextStartedActivity());

		// No app takes "set as": the photo goes straight to the WallpaperManager.
		shadowOf(activity.getApplication()).grantPermissions(permission);
		// No app can take set-as, so the grant result below sets the wallpaper directly. One
		// broadcast before it gives no toast, and two after it give exactly one.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());
		activity.onRequestPermissionsResult(2, new String[] { permission }, new int[] { 0 });
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareFromMenuAndLongPressSendsACopyThroughTheFileProvider() throws Exception {
		Photogallery_1594473915_2919c72f2e_Content activity = openPhoto(1);
		// Share from the options menu and from the long press (group 3) each start one chooser.
		// Each send intent must grant read access and point under the FileProvider authority, with
		// bytes equal to photo2.jpg, the photo at position 1.
		chooseOption(activity, R.id.share);
		chooseLongPress(activity, 3);
		for (int i = 0; i < 2; i++) {
			Intent chooser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals(activity.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
			Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
			assertEquals("com.ixlerel.dev28577.app828396.provider", stream.getAuthority());
			assertArrayEquals(GalleryTest.asset(activity, "photo2.jpg"), GalleryTest.read(activity, stream));
		}
		// A file where the files folder should be makes the copy fail: nothing starts, nothing crashes.
		File files = activity.getFilesDir();
		for (File file : files.listFiles()) {
			file.delete();
		}
		// delete succeeds only on an empty folder, hence the loop above; createNewFile then puts
		// an ordinary file at that path.
		assertTrue(files.delete() && files.createNewFile());
		chooseOption(activity, R.id.share);
		// The failed copy starts no chooser, and the share choice above threw nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
