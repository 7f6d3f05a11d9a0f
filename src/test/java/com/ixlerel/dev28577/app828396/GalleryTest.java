/*
 * Drives the launcher grid through StartApp and checks it from outside: the thumbnails, the intent
 * a tap starts, the long-press menu, the wallpaper flow and sharing. Helpers here are shared with
 * PhotoPagerTest, which reuses the asset reader, the menu helpers, the pictures folder and the
 * set-as check. The wallpaper tests rest on Robolectric's shadows of permissions, broadcasts,
 * toasts and the WallpaperManager, and each test starts from a fresh launch.
 */
package com.ixlerel.dev28577.app828396;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen's jobs, run from the app's start on the placeholder photos. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	/**
	 * Asset folder of the gallery under test; AssetBitmapLoaderTest builds its paths from it too.
	 */
	static final String GALLERY = "Photogallery_1594473915_2919c72f2e/gallery_0/";

	static byte[] asset(Activity activity, String name) throws Exception {
		try (InputStream in = activity.getAssets().open(GALLERY + name)) {
			return in.readAllBytes();
		}
	}

	/**
	 * Reads through the content resolver, so a shared URI is checked by the bytes its provider
	 * really serves.
	 */
	static byte[] read(Activity activity, Uri uri) throws Exception {
		try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
			return in.readAllBytes();
		}
	}

	/** The long-press menu of the view, as Android builds it. */
	static ContextMenuBuilder longPressMenu(Activity activity, View view) {
		ContextMenuBuilder menu = new ContextMenuBuilder(activity);
		view.createContextMenu(menu);
		return menu;
	}

	/**
	 * Selects the item as a context-menu choice, then idles the main looper so work posted by the
	 * handler has run before the caller checks results; returns whether the activity handled it.
	 */
	static boolean choose(Activity activity, MenuItem item) {
		boolean handled = activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, item);
		shadowOf(Looper.getMainLooper()).idle();
		return handled;
	}

	/**
	 * First item of the long-press menu of the grid child at that position, which is the wallpaper
	 * action (group 1).
	 */
	static MenuItem wallpaperItem(Activity activity, int position) {
		View itemView = ((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(position);
		return longPressMenu(activity, itemView).getItem(0);
	}

	/**
	 * Public pictures folder with the app's own subfolder, where the wallpaper copies are written.
	 */
	static File picturesFolder() {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Neymar Wallpaper HD");
	}

	/** The "set as" chooser started by the screen, checked down to the copy it hands on. */
	static void assertSetAsChooser(Activity activity, String copyName) {
		// Takes the next started activity, so each call uses up one intent. The chooser must wrap
		// an ATTACH_DATA intent whose data is a MediaStore image URI.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.set_as_chooser_title),
				chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("android.intent.action.ATTACH_DATA", attach.getAction());
		assertTrue(attach.getData().toString().startsWith(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
		assertTrue(new File(picturesFolder(), copyName).exists());
	}

	@Test
	public void startShowsOneSquareLoadedThumbnailPerPhotoInDisplayColumns() throws Exception {
		Activity activity = StartApp.launch();
		List<ImageView> thumbnails = StartApp.awaitThumbnails(activity);
		assertEquals("Photo Gallery", activity.getTitle().toString());
		assertEquals(4, thumbnails.size());
		for (ImageView thumbnail : thumbnails) {
			assertTrue(thumbnail.getDrawable() != null);
			// A cleared tag is what ImageLoadTask leaves once it has put the image of its path
			// into the view.
			assertNull(thumbnail.getTag());
			assertEquals(thumbnail.getLayoutParams().width, thumbnail.getLayoutParams().height);
		}
		// A 320 x 470 display: columns of min(320, 470) / 3 = 106 px, rounded up to 4 columns.
		assertEquals(4, ((GridView) activity.findViewById(R.id.recycler)).getNumColumns());
	}

	@Test
	public void tapOpensThePagerOnThatPhoto() throws Exception {
		Activity activity = StartApp.launch();
		StartApp.awaitThumbnails(activity);
		((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(2).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Photogallery_1594473915_2919c72f2e_Content.class.getName(),
				intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("index_position", -1));
	}

	@Test
	public void longPressMenuOffersWallpaperAndShareForThatPosition() throws Exception {
		Activity activity = StartApp.launch();
		StartApp.awaitThumbnails(activity);
		View itemView = ((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(3);
		ContextMenuBuilder menu = longPressMenu(activity, itemView);
		assertEquals(activity.getString(R.string.photo_context_menu_title), menu.getHeaderTitle());
		assertEquals(2, menu.size());
		// Group ids tell the actions apart (1 for wallpaper, 3 for share, as the other tests
		// choose them), while the item id carries the long-pressed position, here 3.
		assertEquals(1, menu.getItem(0).getGroupId());
		assertEquals(3, menu.getItem(1).getGroupId());
		assertEquals(3, menu.getItem(0).getItemId());
		assertEquals(3, menu.getItem(1).getItemId());
	}

	@Test
	public void wallpaperCopiesThePhotoIntoPicturesAndStartsSetAs() throws Exception {
		Activity activity = StartApp.launch();
		StartApp.awaitThumbnails(activity);
		// With the storage permission granted up front, the choice goes straight to copying and no
		// request is made.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		// Position 1 is photo2.jpg: the copy must match the asset byte for byte, and a
		// media-scanner broadcast is sent for it.
		assertTrue(choose(activity, wallpaperItem(activity, 1)));
		assertArrayEquals(asset(activity, "photo2.jpg"),
				Files.readAllBytes(new File(picturesFolder(), "wallpaper.jpg").toPath()));
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertSetAsChooser(activity, "wallpaper.jpg");

		// A second copy keeps the first and adds a counter to its name, so wallpaper.jpg is
		// followed by wallpaper1.jpg.
		choose(activity, wallpaperItem(activity, 1));
		assertSetAsChooser(activity, "wallpaper1.jpg");
	}

	@Test
	public void wallpaperPermissionIsAskedForAndOnlyAGrantSetsIt() throws Exception {
		Photogallery_1594473915_2919c72f2e activity = (Photogallery_1594473915_2919c72f2e) StartApp.launch();
		StartApp.awaitThumbnails(activity);
		String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

		// Without a grant the choice requests the permission with code 2. A denial (-1,
		// PERMISSION_DENIED) starts nothing, and a grant (0, PERMISSION_GRANTED) runs the waiting
		// wallpaper flow.
		choose(activity, wallpaperItem(activity, 0));
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
		// Clears any intent already queued, so the null check below sees only what the denial
		// started.
		shadowOf(activity).getNextStartedActivity();
		activity.onRequestPermissionsResult(2, new String[] { permission }, new int[] { -1 });
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.onRequestPermissionsResult(2, new String[] { permission }, new int[] { 0 });
		assertSetAsChooser(activity, "wallpaper.jpg");

		// When a rationale is due, an explaining dialog comes first. Its negative button requests
		// nothing, so the last request stays the same object; its positive button makes a new
		// request with code 2.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
		ShadowActivity.PermissionsRequest plainRequest = shadowOf(activity).getLastRequestedPermission();
		choose(activity, wallpaperItem(activity, 0));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.file_save_permission_request),
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(plainRequest, shadowOf(activity).getLastRequestedPermission());
		choose(activity, wallpaperItem(activity, 0));
		((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(plainRequest, shadowOf(activity).getLastRequestedPermission());
		assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
	}

	@Test
	public void wallpaperSetWithoutSetAsAppToastsOnlyForItsOwnChange() throws Exception {
		Activity activity = StartApp.launch();
		StartApp.awaitThumbnails(activity);
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// With checkActivities on, no app resolves the set-as intent, so the photo goes straight
		// to the WallpaperManager.
		shadowOf(activity.getApplication()).checkActivities(true);

		// A change the app did not make shows no toast.
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());

		choose(activity, wallpaperItem(activity, 0));
		assertTrue(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
		// The test expects one toast for the two broadcasts that follow the app's own change.
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(activity.getString(R.string.wallpaper_set_successfully),
				ShadowToast.getTextOfLatestToast());

		// Where the device has its own picker, that opens instead, and its change shows no toast.
		ShadowBuild.setManufacturer("Amazon");
		// Makes ACTION_SET_WALLPAPER resolvable while checkActivities is on. With the manufacturer
		// that DeviceQuirks checks for, the choice starts that picker instead, and a later change
		// broadcast adds no toast.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_SET_WALLPAPER), new ResolveInfo());
		choose(activity, wallpaperItem(activity, 0));
		assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
		activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void shareSendsTheAssetThroughTheAssetProvider() throws Exception {
		Activity activity = StartApp.launch();
		StartApp.awaitThumbnails(activity);
		View itemView = ((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(2);
		// Position 2 is photo3.jpg. The stream's URI must use FileAssetProvider's authority, and
		// its bytes, read back through the resolver, must equal the asset.
		assertTrue(choose(activity, longPressMenu(activity, itemView).getItem(1)));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
		assertEquals("com.ixlerel.dev28577.app828396.provider.FileAssetProvider", stream.getAuthority());
		assertArrayEquals(asset(activity, "photo3.jpg"), read(activity, stream));
	}
}
