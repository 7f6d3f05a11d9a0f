/*
 * Shows a fixed set of bundled asset photos in a swipeable pager, with menus to toggle captions,
 * share the current photo, or set it as wallpaper. The photo list comes from a string array
 * resource, and both the adapter and getPhotoAssetPath prefix each entry with the gallery asset
 * folder. A wallpaper request runs through requestStoragePermission and then setAsWallpaper. That
 * either streams the asset straight into WallpaperManager, or copies it into public Pictures,
 * resolves its MediaStore URI and offers an attach-data chooser. Sharing copies the asset into
 * private storage and exposes it through a file provider. Caption visibility lives in one flag
 * that is saved across recreation and pushed to live pages through the adapter's weak fragment
 * references.
 */
package com.ixlerel.dev28577.app828396;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the pager's page-change listener so the captions on pages entering view
 * follow the current caption flag.
 */
public class Photogallery_1594473915_2919c72f2e_Content extends AndromoActivity implements ViewPager.OnPageChangeListener
{
  /**
   * Besides seeding captionsVisible, this decides whether the captions toggle stays in the options
   * menu.
   */
  private boolean captionsDefault = true;
  private boolean captionsVisible = this.captionsDefault;
  PhotoPagerAdapter adapter;
  private static SettingsHelper settingsHelper = new SettingsHelper();
  private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
  /**
   * Set just before a direct WallpaperManager write and cleared on failure or by
   * WallpaperChangeReceiver, so only that path produces the success toast.
   */
  private boolean wallpaperPending = false;
  private AssetBitmapLoader imageLoader = null;
  /**
   * It is true here, so onCreate honours the index_position extra.
   */
  private boolean scrollToStartIndex = true;
  private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();

  private boolean shareEnabled = true;
  PhotoViewPager pager;
  int startIndex = -1;
  /**
   * Holds 2 while a request is in flight, the same code onRequestPermissionsResult checks.
   */
  private int permissionRequestCode;

  private Uri saveToPictures(int position, boolean asWallpaper)
  {
    String imagePath = getPhotoAssetPath(position);
    File destImage = null;
    if (imagePath != "")
    {
      Uri imageUri = Uri.parse(imagePath);
      if (imageUri != null)
      {
        String fileName = imageUri.getLastPathSegment();
        // The extension keeps its dot, e.g. ".png" from "beach.png".
        String fileExt = fileName.substring(fileName.lastIndexOf("."));
        if (asWallpaper)
        {
          if ((fileName != null) && (!"".equals(fileName)))
          {
            fileExt = fileName.substring(fileName.lastIndexOf("."));
            fileName = "wallpaper";
          }
          else
          {
            fileName = "wallpaper";
            fileExt = ".jpg";
          }
        }
        else if ((fileName == null) || ("".equals(fileName)))
        {
          fileName = "image";
          fileExt = ".jpg";
        }
        File dest;
        // The public-directory call exists from API 8; older builds build the same Pictures path
        // from the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        {
          dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Neymar Wallpaper HD");
        }
        else
        {
          dest = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Neymar Wallpaper HD");
        }
        // mkdirs failure is not checked; the later copy then fails with an IOException, which is
        // shown as a failure.
        if (!dest.exists())
          dest.mkdirs();
        String destPath = dest.getAbsolutePath();
        if (destPath != null)
          destPath = uniqueFileUri(destPath, fileName, fileExt);
        Uri destImageUri;
        if (destPath != null)
        {
          destImageUri = Uri.parse(destPath);
          if (destImageUri != null)
            destImage = new File(destImageUri.getPath());
        }
        else
        {
          destImageUri = null;
        }
        if (destImage != null)
        {
          try
          {
            save(getResources().getAssets().openFd(imagePath), destImage);
            // The scan broadcast adds the new file to the media index, which getMediaStoreUri then
            // queries by path.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destImageUri));
          }
          catch (IOException exception)
          {
            exception.printStackTrace();
            destImage.delete();
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          }
        }
        // The URI is still returned when the copy failed, so callers may get a path to a missing
        // file; the failure has been shown and the partial copy deleted.
        return destImageUri;
      }
    }
    return null;
  }

  /**
   * Resolves an image file to a MediaStore content URI by matching its absolute path in the _data
   * column, e.g. a row with id 42 gives EXTERNAL_CONTENT_URI/42. If no row matches and the file
   * exists, it inserts a row holding only the path and returns the inserted URI. If the file is
   * missing, it returns null.
   */
  private static Uri getMediaStoreUri(Context context, File imageFile)
  {
    String imagePath = imageFile.getAbsolutePath();
    Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, "_data=? ", new String[] { imagePath }, null);
    if ((cursor != null) && (cursor.moveToFirst()))
    {
      int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
      // The cursor is closed on both the found and the not-found paths.
      cursor.close();
      return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }
    if (cursor != null)
      cursor.close();
    if (imageFile.exists())
    {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.Media.DATA, imagePath);
      return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    return null;
  }

  // Appends an increasing counter to the name until no such file exists in the directory
  private static String uniqueFileUri(String dest, String fileName, String fileExt)
  {
    String path = fileName + fileExt;
    File file = new File(dest, path);
    int count = 0;
    while (file.exists())
    {
      count += 1;
      path = fileName + count + fileExt;
      file = new File(dest, path);
    }
    return "file://" + dest + File.separator + path;
  }

  /**
   * The range check matters because onPageScrolled also passes position + 1, which equals the
   * count on the last page. instantiateItem hands back the already attached fragment when there is
   * one and also refreshes the adapter's weak reference.
   */
  private void refreshPhotoViewer(int position, boolean visible, boolean animate)
  {
    if ((position < 0) || (position >= this.adapter.getCount()))
      return;
    PhotoViewerFragment fragment = (PhotoViewerFragment)this.adapter.instantiateItem(this.pager, position);
    if (fragment == null)
      return;
    fragment.setCaptionVisible(visible, animate);
  }

  /**
   * Streams the asset's bytes into the file in 8 KiB chunks. Read, write and close errors are
   * printed and rethrown, so saveToPictures can delete the partial file and report failure.
   */
  private static void save(AssetFileDescriptor assetFD, File destImage)
    throws IOException
  {
    BufferedInputStream input = null;
    BufferedOutputStream output = null;
    try
    {
      byte[] buffer = new byte[8192];
      input = new BufferedInputStream(assetFD.createInputStream());
      output = new BufferedOutputStream(new FileOutputStream(destImage));
      while (true)
      {
        int read = input.read(buffer);
        if (read == -1)
          break;
        output.write(buffer, 0, read);
      }
    }
    catch (IOException exception)
    {
      exception.printStackTrace();
      throw exception;
    }
    finally
    {
      try
      {
        if (input != null)
          input.close();
        if (output != null)
          output.close();
      }
      catch (IOException exception)
      {
        exception.printStackTrace();
        throw exception;
      }
    }
  }

  /**
   * OK and Cancel share one listener, so each listener has to check which button it received.
   */
  private void showConfirmDialog(String message, DialogInterface.OnClickListener onClickListener)
  {
    new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, onClickListener).setNegativeButton(android.R.string.cancel, onClickListener).create().show();
  }

  /**
   * Copies the asset into the app's internal files directory as "<current millis><ext>", then
   * wraps it in a provider URI under the authority package name + ".provider". It returns null
   * when sharing is off, the position has no photo, or any step throws.
   */
  private Intent createShareIntent(int position)
  {
    if (!this.shareEnabled)
      return null;
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("image/*");
    String imagePath = getPhotoAssetPath(position);
    if (imagePath == "")
      return null;
    String fileExt = imagePath.substring(imagePath.lastIndexOf("."));
    String fileName = System.currentTimeMillis() + fileExt;
    File shareFile = new File(getFilesDir(), fileName);
    try
    {
      InputStream input = getAssets().open(imagePath);
      byte[] buffer = new byte[1024];
      FileOutputStream output = new FileOutputStream(shareFile);
      while (true)
      {
        // A zero or negative count from read ends the copy.
        int read = input.read(buffer, 0, 1024);
        if (read <= 0)
          break;
        output.write(buffer, 0, read);
      }
      output.close();
      input.close();
      Uri uri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", shareFile);
      // The read grant lets the receiving app read the provider URI.
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      return shareIntent;
    }
    catch (Exception exception)
    {
      return null;
    }
  }

  /**
   * Wraps the share intent in a titled chooser and passes on null from createShareIntent.
   */
  private Intent createShareChooser(int position)
  {
    if (!this.shareEnabled)
      return null;
    Intent shareIntent = createShareIntent(position);
    if (shareIntent == null)
      return null;
    return Intent.createChooser(shareIntent, getString(R.string.share_using));
  }

  /**
   * Maps a pager index to an asset path under the gallery folder. It returns "" for an index
   * outside the array or an empty entry, and callers treat that as no photo.
   */
  private String getPhotoAssetPath(int position)
  {
    String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_files);
    if ((position >= 0) && (position < photoFiles.length) && (photoFiles[position] != ""))
      return "Photogallery_1594473915_2919c72f2e/gallery_0/" + photoFiles[position];
    return "";
  }

  /**
   * Below Gingerbread, unless the device needs a chooser, the asset is streamed straight into
   * WallpaperManager. Every other case goes through setWallpaperViaChooser.
   */
  private void setAsWallpaper(int position)
  {
    if (!this.wallpaperEnabled)
      return;
    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) && (!DeviceQuirks.isChooserRequired()))
    {
      String imagePath = getPhotoAssetPath(position);
      if (imagePath != "")
      {
        try
        {
          // The flag is raised before setStream so the wallpaper-changed broadcast finds it set
          // and shows the success toast.
          this.wallpaperPending = true;
          InputStream stream = getResources().getAssets().open(imagePath);
          WallpaperManager.getInstance(this).setStream(stream);
          stream.close();
          return;
        }
        catch (IOException exception)
        {
          this.wallpaperPending = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
          return;
        }
      }
      return;
    }
    setWallpaperViaChooser(position);
  }

  /**
   * Saves a public copy named "wallpaper" (the flag passed on is true once the guard passes),
   * resolves its MediaStore URI, and sends an ATTACH_DATA chooser so another app can apply it. If
   * no activity handles the chooser, a device-specific fallback is tried first, then a direct
   * WallpaperManager write.
   */
  private void setWallpaperViaChooser(int position)
  {
    if (!this.wallpaperEnabled)
      return;
    String imagePath = getPhotoAssetPath(position);
    if (imagePath == "")
      return;
    Uri fileUri = saveToPictures(position, this.wallpaperEnabled);
    Uri imageUri = getMediaStoreUri(this, new File(fileUri.getPath()));
    if (imageUri == null)
      return;
    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
    intent.setDataAndType(imageUri, "image/*");
    intent.putExtra("mimeType", "image/*");
    // The read and write grants sit on the inner intent, NEW_TASK on the chooser.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try
    {
      startActivity(chooser);
      return;
    }
    catch (ActivityNotFoundException e)
    {
      // The device fallback takes priority over setting the wallpaper directly.
      if (DeviceQuirks.hasWallpaperFallback())
      {
        DeviceQuirks.openWallpaperFallback(this);
        return;
      }
      // No activity can handle the chooser: set the wallpaper directly from the asset
      try
      {
        if (imagePath != "")
        {
          try
          {
            this.wallpaperPending = true;
            InputStream stream = getResources().getAssets().open(imagePath);
            WallpaperManager.getInstance(this).setStream(stream);
            stream.close();
            return;
          }
          catch (IOException e1)
          {
            this.wallpaperPending = false;
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            return;
          }
        }
        return;
      }
      catch (NullPointerException e2)
      {
        return;
      }
    }
  }

  /**
   * With write permission already granted, the wallpaper is set at once. Otherwise it shows a
   * rationale dialog or asks directly, and the result continues in onRequestPermissionsResult
   * under code 2.
   */
  private void requestStoragePermission()
  {
    this.permissionRequestCode = 2;
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
    {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
      {
        showConfirmDialog(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener()
        {
          @Override
          public final void onClick(DialogInterface dialog, int button)
          {
            // The same listener is attached to the negative button, so only a positive tap
            // requests the permission.
            if (button == DialogInterface.BUTTON_POSITIVE)
              ActivityCompat.requestPermissions(Photogallery_1594473915_2919c72f2e_Content.this, new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
          }
        });
        return;
      }
      ActivityCompat.requestPermissions(this, new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
      return;
    }
    setAsWallpaper(this.pager.getCurrentItem());
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  /**
   * Both the page leaving view and the one entering it are updated, so their captions match during
   * a drag.
   */
  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    refreshPhotoViewer(position, this.captionsVisible, false);
    refreshPhotoViewer(position + 1, this.captionsVisible, false);
  }

  @Override
  protected final boolean isToolbarEnabled()
  {
    return true;
  }

  @Override
  public final void onPageSelected(int position)
  {
    // Clears the pager's d field on every page selection.
    this.pager.d = null;
    refreshPhotoViewer(position, this.captionsVisible, false);
  }

  @Override
  public final String[] getActivityClasses()
  {
    return getResources().getStringArray(R.array.activity_000_classes);
  }

  @Override
  protected final String getScreenName()
  {
    return "Photo";
  }

  @Override
  protected final String getActivityTitle()
  {
    return getString(R.string.Photogallery_1594473915_2919c72f2e_activity_title);
  }

  @Override
  protected final boolean shouldShowRate()
  {
    return settingsHelper.isEnabled(this, "none");
  }

  @Override
  protected final void setLayout()
  {
    setContentView(R.layout.photo_main);
  }

  /**
   * Swaps the unpinned detail themes for their pinned variants and returns any other theme
   * unchanged.
   */
  @Override
  public final int getThemeResId()
  {
    int i = super.getThemeResId();
    if (i == R.style.DetailOverrides_UnpinnedWithBackgroundImage)
      return R.style.DetailOverrides_PinnedWithBackgroundImage;
    if (i == R.style.DetailOverrides_UnpinnedNoImage)
      return R.style.DetailOverrides_PinnedNoImage;
    return i;
  }

  @Override
  public final void setupAds()
  {
    super.setupAds();
    AdBanner.setup(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdConfig.AdPlacements.CONTENT);
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }

  /**
   * Group ids match onCreateContextMenu: 1 is wallpaper and 3 is share. Group 3 falls out of the
   * switch into the share code below, and group 2 is consumed with no action.
   */
  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    int position = this.pager.getCurrentItem();
    if (position == -1)
      return super.onContextItemSelected(item);
    switch (item.getGroupId())
    {
    default:
      return super.onContextItemSelected(item);
    case 1:
      if (this.wallpaperEnabled)
        requestStoragePermission();
      return true;
    case 2:
      return true;
    case 3:
    }
    if (!this.shareEnabled)
      return true;
    Intent shareChooser = createShareChooser(position);
    if (shareChooser == null)
      return true;
    startActivity(shareChooser);
    return true;
  }

  /**
   * Order matters here. The caption flag and imageLoader are set before the adapter exists,
   * because getItem passes both to each new fragment. The wallpaper receiver registered here is
   * unregistered in onDestroy.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initViews();
    this.captionsVisible = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", true) : this.captionsDefault;
    this.imageLoader = AssetBitmapLoader.create(this);
    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
    registerReceiver(this.wallpaperReceiver, intentFilter);
    this.adapter = new PhotoPagerAdapter(getSupportFragmentManager());
    this.pager = (PhotoViewPager)findViewById(R.id.pager);
    // Page margin is 16dp converted to pixels.
    this.pager.setPageMargin((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, getResources().getDisplayMetrics()));
    this.pager.setAdapter(this.adapter);
    this.pager.setOnPageChangeListener(this);
    if (this.scrollToStartIndex)
    {
      Bundle extras = getIntent().getExtras();
      int position;
      if (extras != null)
        position = extras.getInt("index_position", -1);
      else
        position = -1;
      // An index_position extra opens the pager on that page without animation, while -1 or no
      // extras keep the first page.
      if (position != -1)
        this.pager.setCurrentItem(position, false);
    }
    AdBanner.setup(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdConfig.AdPlacements.CONTENT);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
  {
    super.onCreateContextMenu(menu, v, menuInfo);
    menu.setHeaderTitle(R.string.photo_context_menu_title);
    // The menu groups added here are the ones onContextItemSelected switches on.
    if (this.wallpaperEnabled)
      menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
    if (this.shareEnabled)
      menu.add(3, 0, 0, R.string.photo_context_menu_share);
  }

  /**
   * Inflates the menu and drops the captions and wallpaper items when those features are off.
   * Share is added in code and always shown as an action with its icon.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
    if (menu != null)
    {
      if (!this.captionsDefault)
        menu.removeItem(R.id.captions);
      if (!this.wallpaperEnabled)
        menu.removeItem(R.id.set_as_wallpaper);
    }
    if (this.shareEnabled)
    {
      MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
      if (shareItem != null)
      {
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        shareItem.setIcon(R.drawable.ic_share_black_24dp);
      }
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    unregisterReceiver(this.wallpaperReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int itemId = item.getItemId();
    if (itemId != R.id.captions)
    {
      switch (itemId)
      {
      case R.id.set_as_wallpaper:
        requestStoragePermission();
        return true;
      case R.id.share:
        // createShareChooser returns null when the copy fails; then nothing is started.
        Intent shareChooser = createShareChooser(this.pager.getCurrentItem());
        if (shareChooser != null)
          startActivity(shareChooser);
        return true;
      default:
        return super.onOptionsItemSelected(item);
      }
    }
    // Toggling animates the current page only. Other live pages update instantly through the weak
    // references, pages whose reference is gone are skipped, and fragments recreated later get the
    // new flag from getItem.
    this.captionsVisible = !this.captionsVisible;
    int currentItem = this.pager.getCurrentItem();
    refreshPhotoViewer(currentItem, this.captionsVisible, true);
    for (int position = 0; position < this.adapter.getCount(); ++position)
    {
      Fragment fragment = null;
      WeakReference<Fragment> fragmentRef = this.adapter.fragmentRefs.get(position);
      if (fragmentRef != null)
        fragment = fragmentRef.get();
      PhotoViewerFragment photoViewer = (PhotoViewerFragment)fragment;
      if ((position != currentItem) && (photoViewer != null))
        photoViewer.setCaptionVisible(this.captionsVisible, false);
    }
    return true;
  }

  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    if (requestCode != 2)
    {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }
    // A denial does nothing.
    if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
      setAsWallpaper(this.pager.getCurrentItem());
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    // A bundle without the key restores captions as visible.
    if (savedInstanceState != null)
      this.captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    if (outState != null)
      outState.putBoolean("CaptionState", this.captionsVisible);
  }

  @Override
  public void onStart()
  {
    super.onStart();
  }

  @Override
  public void onStop()
  {
    super.onStop();
  }

  /**
   * Supplies one PhotoViewerFragment per entry in the photo file array and tracks the latest
   * fragment at each position so the activity can reach live pages.
   */
  public final class PhotoPagerAdapter extends FragmentStatePagerAdapter
  {
    /**
     * Maps each position to a weak reference to its last instantiated fragment. destroyItem clears
     * the referent but keeps the key, so lookups can yield null.
     */
    Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

    public PhotoPagerAdapter(FragmentManager fragmentManager)
    {
      super(fragmentManager);
    }

    @Override
    public final int getCount()
    {
      return getResources().getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_files).length;
    }

    /**
     * Reads the file, title and caption arrays in parallel, so the title and caption arrays need
     * at least as many entries as the file array.
     */
    @Override
    public final Fragment getItem(int position)
    {
      Resources resources = getResources();
      if (resources != null)
      {
        String[] photoFiles = resources.getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_files);
        String[] titles = resources.getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_titles);
        String[] captions = resources.getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_captions);
        if ((photoFiles != null) && (titles != null) && (captions != null))
        {
          return PhotoViewerFragment.newInstance("Photogallery_1594473915_2919c72f2e/gallery_0/" + photoFiles[position], titles[position], captions[position], captionsVisible, imageLoader);
        }
      }
      return null;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
      Object item = super.instantiateItem(container, position);
      if (item != null)
      {
        PhotoViewerFragment fragment = (PhotoViewerFragment)item;
        // Any older reference for this position is cleared before being replaced.
        WeakReference<Fragment> fragmentRef = this.fragmentRefs.get(position);
        if (fragmentRef != null)
          fragmentRef.clear();
        this.fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
      }
      return item;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
      super.destroyItem(container, position, object);
      WeakReference<Fragment> fragmentRef = this.fragmentRefs.get(position);
      if (fragmentRef != null)
        fragmentRef.clear();
    }
  }

  /**
   * Shows the success toast only for a wallpaper change that this activity set directly, then
   * clears the flag so later changes stay silent.
   */
  final class WallpaperChangeReceiver extends BroadcastReceiver
  {
    private WallpaperChangeReceiver()
    {
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
      if (!wallpaperPending)
        return;
      Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
      wallpaperPending = false;
    }
  }
}
