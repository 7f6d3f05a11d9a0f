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
 * Full-screen pager over the gallery's bundled asset photos, with options to set a photo as
 * wallpaper, share it, and toggle its captions.
 */
public class Photogallery_1594473915_2919c72f2e_Content extends AndromoActivity implements ViewPager.OnPageChangeListener
{
  private boolean captionsDefault = true;
  /**
   * Caption visibility is shared by every page; onCreate overwrites it from the saved state when
   * one exists.
   */
  private boolean captionsVisible = this.captionsDefault;
  Photogallery_1594473915_2919c72f2e_Content.PhotoPagerAdapter adapter;
  private static SettingsHelper adHelper = new AndromoActivity.SettingsHelper();
  private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();
  /**
   * Set just before a wallpaper stream is applied, so that only a wallpaper change started here
   * shows the success toast.
   */
  private boolean wallpaperPending = false;
  private AssetBitmapLoader imageLoader = null;
  private boolean scrollToStartIndex = true;
  private boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();

  private boolean shareEnabled = true;
  PhotoViewPager pager;
  /**
   * Also -1 when no start index was passed in the launching intent.
   */
  int startIndex = -1;
  private int permissionRequestCode;

  /**
   * Copies the photo asset into the public Pictures subfolder under a name that is not yet taken,
   * then asks the media scanner to index it. Returns the file URI, or null when the position has
   * no asset.
   */
  private Uri saveToPictures(int paramInt, boolean paramBoolean)
  {
    String str1 = getPhotoAssetPath(paramInt);
    File localFile = null;
    if (str1 != "")
    {
      Uri localUri = Uri.parse(str1);
      if (localUri != null)
      {
        String str2 = localUri.getLastPathSegment();
        // Throws when the last segment has no dot, because lastIndexOf returns -1.
        String str3 = str2.substring(str2.lastIndexOf("."));
        // A wallpaper copy keeps the asset's extension but is always saved with the base name
        // "wallpaper", so repeated saves become wallpaper1, wallpaper2 and so on.
        if (paramBoolean)
        {
          if ((str2 != null) && (!"".equals(str2)))
          {
            str3 = str2.substring(str2.lastIndexOf("."));
            str2 = "wallpaper";
          }
          else
          {
            str2 = "wallpaper";
            str3 = ".jpg";
          }
        }
        else if ((str2 == null) || ("".equals(str2)))
        {
          str2 = "image";
          str3 = ".jpg";
        }
        File localFile1;
        if (Build.VERSION.SDK_INT >= 8)
        {
          localFile1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Neymar Wallpaper HD");
        }
        else
        {
          localFile1 = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Neymar Wallpaper HD");
        }
        // mkdirs failure is not checked; the later copy then fails with an IOException, which is
        // only logged.
        if (!localFile1.exists())
          localFile1.mkdirs();
        String str4 = localFile1.getAbsolutePath();
        if (str4 != null)
          str4 = uniqueFileUri(str4, str2, str3);
        Uri localUri2;
        if (str4 != null)
        {
          localUri2 = Uri.parse(str4);
          if (localUri2 != null)
            localFile = new File(localUri2.getPath());
        }
        else
        {
          localUri2 = null;
        }
        if (localFile != null)
        {
          try
          {
            save(getResources().getAssets().openFd(str1), localFile);
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri2));
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
            localFile.delete();
            Toast.makeText(this, R.string.failed_to_set_wallpaper, 1).show();
          }
        }
        // The URI is still returned when the copy failed, so callers may get a path to a missing
        // file; the failure has been shown and the partial copy deleted.
        return localUri2;
      }
    }
    return null;
  }

  /**
   * Looks up the MediaStore row whose _data column equals the absolute path. If there is none and
   * the file exists, it inserts a new row. Returns null when neither applies.
   */
  private static Uri getMediaStoreUri(Context paramContext, File paramFile)
  {
    String str = paramFile.getAbsolutePath();
    Cursor localCursor = paramContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, "_data=? ", new String[] { str }, null);
    if ((localCursor != null) && (localCursor.moveToFirst()))
    {
      int i = localCursor.getInt(localCursor.getColumnIndex("_id"));
      localCursor.close();
      return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(i));
    }
    if (localCursor != null)
      localCursor.close();
    if (paramFile.exists())
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("_data", str);
      return paramContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
    }
    return null;
  }

  // Appends an increasing counter to the name until no such file exists in the directory
  private static String uniqueFileUri(String paramString1, String paramString2, String paramString3)
  {
    String str1 = paramString2 + paramString3;
    File localFile = new File(paramString1, str1);
    int i = 0;
    while (localFile.exists())
    {
      i += 1;
      str1 = paramString2 + i + paramString3;
      localFile = new File(paramString1, str1);
    }
    return "file://" + paramString1 + File.separator + str1;
  }

  /**
   * Ignores an out-of-range position. instantiateItem returns the existing fragment if there is
   * one, otherwise it creates the page.
   */
  private void refreshPhotoViewer(int paramInt, boolean paramBoolean1, boolean paramBoolean2)
  {
    if ((paramInt < 0) || (paramInt >= this.adapter.getCount()))
      return;
    PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)this.adapter.instantiateItem(this.pager, paramInt);
    if (localPhotoViewerFragment == null)
      return;
    localPhotoViewerFragment.setCaptionVisible(paramBoolean1, paramBoolean2);
  }

  /**
   * Streams the asset into the file in 8 KB chunks. Both streams are closed in finally, even when
   * the copy fails, and the error is then rethrown.
   */
  private static void save(AssetFileDescriptor paramAssetFileDescriptor, File paramFile)
    throws IOException
  {
    BufferedInputStream localBufferedInputStream = null;
    BufferedOutputStream localBufferedOutputStream = null;
    try
    {
      byte[] arrayOfByte = new byte[8192];
      localBufferedInputStream = new BufferedInputStream(paramAssetFileDescriptor.createInputStream());
      localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(paramFile));
      while (true)
      {
        int j = localBufferedInputStream.read(arrayOfByte);
        if (j == -1)
          break;
        localBufferedOutputStream.write(arrayOfByte, 0, j);
      }
    }
    catch (IOException localIOException2)
    {
      localIOException2.printStackTrace();
      throw localIOException2;
    }
    finally
    {
      try
      {
        if (localBufferedInputStream != null)
          localBufferedInputStream.close();
        if (localBufferedOutputStream != null)
          localBufferedOutputStream.close();
      }
      catch (IOException localIOException1)
      {
        localIOException1.printStackTrace();
        throw localIOException1;
      }
    }
  }

  private void showConfirmDialog(String paramString, DialogInterface.OnClickListener paramOnClickListener)
  {
    new android.support.v7.app.AlertDialog.Builder(this).setMessage(paramString).setPositiveButton(android.R.string.ok, paramOnClickListener).setNegativeButton(android.R.string.cancel, paramOnClickListener).create().show();
  }

  /**
   * Copies the asset into app-private storage under a millisecond timestamp name and shares it
   * through the FileProvider at <package>.provider. Returns null when sharing is disabled, the
   * asset is missing, or any copy error occurs.
   */
  private Intent createShareIntent(int paramInt)
  {
    if (!this.shareEnabled)
      return null;
    Intent localIntent1 = new Intent("android.intent.action.SEND");
    localIntent1.setType("image/*");
    String str1 = getPhotoAssetPath(paramInt);
    if (str1 == "")
      return null;
    String str3 = str1.substring(str1.lastIndexOf("."));
    String str5 = System.currentTimeMillis() + str3;
    File localFile1 = new File(getFilesDir(), str5);
    try
    {
      InputStream localInputStream = getAssets().open(str1);
      byte[] arrayOfByte = new byte[1024];
      FileOutputStream localFileOutputStream = new FileOutputStream(localFile1);
      while (true)
      {
        int j = localInputStream.read(arrayOfByte, 0, 1024);
        if (j <= 0)
          break;
        localFileOutputStream.write(arrayOfByte, 0, j);
      }
      // The streams are closed only on the success path, so an exception here leaves them open.
      localFileOutputStream.close();
      localInputStream.close();
      Uri localUri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", localFile1);
      // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the provider
      // URI.
      localIntent1.addFlags(1);
      localIntent1.putExtra("android.intent.extra.STREAM", localUri);
      return localIntent1;
    }
    catch (Exception localException)
    {
      return null;
    }
  }

  private Intent createShareChooser(int paramInt)
  {
    if (!this.shareEnabled)
      return null;
    Intent localIntent1 = createShareIntent(paramInt);
    if (localIntent1 == null)
      return null;
    return Intent.createChooser(localIntent1, getString(R.string.share_using));
  }

  /**
   * Maps a pager position to an asset path under the gallery folder. Returns "" when the index is
   * out of range. Callers compare the result by reference against "", which works only because
   * both sides are the same interned literal.
   */
  private String getPhotoAssetPath(int paramInt)
  {
    String[] arrayOfString = getResources().getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_files);
    if ((paramInt >= 0) && (paramInt < arrayOfString.length) && (arrayOfString[paramInt] != ""))
      return "Photogallery_1594473915_2919c72f2e/gallery_0/" + arrayOfString[paramInt];
    return "";
  }

  private void setAsWallpaper(int paramInt)
  {
    if (!this.wallpaperEnabled)
      return;
    // Below API 9, unless DeviceQuirks requires a chooser, the wallpaper is set directly from the
    // asset stream. Otherwise it goes through the system "set as" chooser.
    if ((Build.VERSION.SDK_INT < 9) && (!DeviceQuirks.isChooserRequired()))
    {
      String str1 = getPhotoAssetPath(paramInt);
      if (str1 != "")
      {
        try
        {
          this.wallpaperPending = true;
          InputStream localInputStream = getResources().getAssets().open(str1);
          WallpaperManager.getInstance(this).setStream(localInputStream);
          localInputStream.close();
          getString(R.string.Photogallery_1594473915_2919c72f2e_activity_title);
          return;
        }
        catch (IOException localIOException)
        {
          this.wallpaperPending = false;
          Toast.makeText(this, R.string.failed_to_set_wallpaper, 1).show();
          return;
        }
      }
      return;
    }
    setWallpaperViaChooser(paramInt);
  }

  private void setWallpaperViaChooser(int paramInt)
  {
    if (!this.wallpaperEnabled)
      return;
    String str = getPhotoAssetPath(paramInt);
    if (str == "")
      return;
    Uri localUri1 = saveToPictures(paramInt, this.wallpaperEnabled);
    // saveToPictures can return null, and this dereference would then throw.
    Uri localUri2 = getMediaStoreUri(this, new File(localUri1.getPath()));
    if (localUri2 == null)
      return;
    Intent localIntent1 = new Intent("android.intent.action.ATTACH_DATA");
    localIntent1.setDataAndType(localUri2, "image/*");
    localIntent1.putExtra("mimeType", "image/*");
    // Flag 3 grants both read and write URI permissions. 268435456 on the chooser is
    // FLAG_ACTIVITY_NEW_TASK.
    localIntent1.addFlags(3);
    Intent localIntent2 = Intent.createChooser(localIntent1, getString(R.string.set_as_chooser_title));
    localIntent2.addFlags(268435456);
    getString(R.string.Photogallery_1594473915_2919c72f2e_activity_title);
    try
    {
      startActivity(localIntent2);
      return;
    }
    catch (ActivityNotFoundException localActivityNotFoundException)
    {
      if (DeviceQuirks.hasWallpaperFallback())
      {
        DeviceQuirks.openWallpaperFallback(this);
        return;
      }
      // No activity can handle the chooser: set the wallpaper directly from the asset
      try
      {
        if (str != "")
        {
          try
          {
            this.wallpaperPending = true;
            InputStream localInputStream = getResources().getAssets().open(str);
            WallpaperManager.getInstance(this).setStream(localInputStream);
            localInputStream.close();
            getString(R.string.Photogallery_1594473915_2919c72f2e_activity_title);
            return;
          }
          catch (IOException localIOException)
          {
            this.wallpaperPending = false;
            Toast.makeText(this, R.string.failed_to_set_wallpaper, 1).show();
            return;
          }
        }
        return;
      }
      catch (NullPointerException localNullPointerException)
      {
        return;
      }
    }
  }

  /**
   * Request code 2 ties this request to the handler in onRequestPermissionsResult. Setting the
   * wallpaper proceeds only once WRITE_EXTERNAL_STORAGE is held, because the chooser path writes
   * to public Pictures.
   */
  private void requestStoragePermission()
  {
    this.permissionRequestCode = 2;
    if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
    {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE"))
      {
        showConfirmDialog(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener()
        {
          @Override
          public final void onClick(DialogInterface paramDialogInterface, int paramInt)
          {
            // -1 is DialogInterface.BUTTON_POSITIVE. The same listener is attached to the negative
            // button, so only a positive tap requests the permission.
            if (paramInt == -1)
              ActivityCompat.requestPermissions(Photogallery_1594473915_2919c72f2e_Content.this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, Photogallery_1594473915_2919c72f2e_Content.this.permissionRequestCode);
          }
        });
        return;
      }
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 2);
      return;
    }
    setAsWallpaper(this.pager.getCurrentItem());
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // While scrolling, both the current page and the next one can be visible, so caption state is
    // applied to both.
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
    return adHelper.isEnabled(this, "none");
  }

  @Override
  protected final void setLayout()
  {
    setContentView(R.layout.photo_main);
  }

  /**
   * Maps the unpinned detail themes to their pinned versions; any other theme passes through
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

  @Override
  public boolean onContextItemSelected(MenuItem item)
  {
    int i = this.pager.getCurrentItem();
    if (i == -1)
      return super.onContextItemSelected(item);
    switch (item.getGroupId())
    {
    default:
      return super.onContextItemSelected(item);
    // Group ids match those used in onCreateContextMenu: 1 is wallpaper, 3 is share. Group 2 is
    // consumed without any action.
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
    Intent localIntent = createShareChooser(i);
    if (localIntent == null)
      return true;
    startActivity(localIntent);
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initViews();
    // The default is true when the saved bundle lacks the key.
    this.captionsVisible = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", true) : this.captionsDefault;
    this.imageLoader = AssetBitmapLoader.create(this);
    IntentFilter localIntentFilter1 = new IntentFilter("android.intent.action.WALLPAPER_CHANGED");
    // Registered here and unregistered in onDestroy, so the receiver lives as long as the
    // activity.
    registerReceiver(this.wallpaperReceiver, localIntentFilter1);
    this.adapter = new Photogallery_1594473915_2919c72f2e_Content.PhotoPagerAdapter(getSupportFragmentManager());
    this.pager = (PhotoViewPager)findViewById(R.id.pager);
    // Page margin is 16dp (unit 1 is COMPLEX_UNIT_DIP) converted to pixels.
    this.pager.setPageMargin((int)TypedValue.applyDimension(1, 16.0F, getResources().getDisplayMetrics()));
    this.pager.setAdapter(this.adapter);
    this.pager.setOnPageChangeListener(this);
    if (this.scrollToStartIndex)
    {
      Bundle localBundle2 = getIntent().getExtras();
      int k;
      if (localBundle2 != null)
        k = localBundle2.getInt("index_position", -1);
      else
        k = -1;
      if (k != -1)
        this.pager.setCurrentItem(k, false);
    }
    AdBanner.setup(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdConfig.AdPlacements.CONTENT);
  }

  @Override
  public void onCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo)
  {
    super.onCreateContextMenu(paramContextMenu, paramView, paramContextMenuInfo);
    paramContextMenu.setHeaderTitle(R.string.photo_context_menu_title);
    if (this.wallpaperEnabled)
      paramContextMenu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
    if (this.shareEnabled)
      paramContextMenu.add(3, 0, 0, R.string.photo_context_menu_share);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
    if (menu != null)
    {
      // Removes the captions item only when the default is off; a later toggle does not change the
      // menu.
      if (!this.captionsDefault)
        menu.removeItem(R.id.captions);
      if (!this.wallpaperEnabled)
        menu.removeItem(R.id.set_as_wallpaper);
    }
    if (this.shareEnabled)
    {
      MenuItem localMenuItem1 = menu.add(0, R.id.share, 0, R.string.options_menu_share);
      if (localMenuItem1 != null)
      {
        localMenuItem1.setShowAsAction(2);
        if (localMenuItem1 != null)
        {
          localMenuItem1.setShowAsAction(2);
          localMenuItem1.setIcon(R.drawable.ic_share_black_24dp);
        }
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
    int i = item.getItemId();
    if (i != R.id.captions)
    {
      switch (i)
      {
      case R.id.set_as_wallpaper:
        requestStoragePermission();
        return true;
      case R.id.share:
        // createShareChooser returns null when the copy fails; then nothing is started.
        Intent localIntent = createShareChooser(this.pager.getCurrentItem());
        if (localIntent != null)
          startActivity(localIntent);
        return true;
      default:
        return super.onOptionsItemSelected(item);
      }
    }
    // Toggle the flag. The current page is refreshed with animation (true), and other live pages
    // without it.
    this.captionsVisible ^= true;
    int j = this.pager.getCurrentItem();
    refreshPhotoViewer(j, this.captionsVisible, true);
    // Only fragments still held weakly get updated. Pages created later pick up captionsVisible in
    // getItem.
    for (int m = 0; m < this.adapter.getCount(); ++m)
    {
      Fragment localFragment1 = null;
      WeakReference<Fragment> localWeakReference = this.adapter.fragmentRefs.get(m);
      if (localWeakReference != null)
        localFragment1 = localWeakReference.get();
      PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)localFragment1;
      if ((m != j) && (localPhotoViewerFragment != null))
        localPhotoViewerFragment.setCaptionVisible(this.captionsVisible, false);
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
    // 0 is PERMISSION_GRANTED. A denial does nothing.
    if ((grantResults.length > 0) && (grantResults[0] == 0))
      setAsWallpaper(this.pager.getCurrentItem());
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    // This can overwrite the value already read in onCreate; the two agree because both use the
    // same key and default.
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

  public final class PhotoPagerAdapter extends FragmentStatePagerAdapter
  {
    /**
     * Weak references keyed by position let the caption toggle reach live fragments without
     * keeping destroyed pages in memory.
     */
    Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

    public PhotoPagerAdapter(FragmentManager arg2)
    {
      super(arg2);
    }

    @Override
    public final int getCount()
    {
      // Page count equals the length of the files array. The titles and captions arrays must be at
      // least as long, or getItem will go out of bounds.
      return Photogallery_1594473915_2919c72f2e_Content.this.getResources().getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position)
    {
      Resources localResources = Photogallery_1594473915_2919c72f2e_Content.this.getResources();
      if (localResources != null)
      {
        String[] arrayOfString1 = localResources.getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_files);
        String[] arrayOfString2 = localResources.getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_titles);
        String[] arrayOfString3 = localResources.getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_captions);
        if ((arrayOfString1 != null) && (arrayOfString2 != null) && (arrayOfString3 != null))
        {
          return PhotoViewerFragment.newInstance("Photogallery_1594473915_2919c72f2e/gallery_0/" + arrayOfString1[position], arrayOfString2[position], arrayOfString3[position], Photogallery_1594473915_2919c72f2e_Content.this.captionsVisible, Photogallery_1594473915_2919c72f2e_Content.this.imageLoader);
        }
      }
      return null;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
      Object localObject = super.instantiateItem(container, position);
      if (localObject != null)
      {
        PhotoViewerFragment localPhotoViewerFragment = (PhotoViewerFragment)localObject;
        WeakReference<Fragment> localWeakReference1 = this.fragmentRefs.get(position);
        // Clears any previous reference for this position before replacing it.
        if (localWeakReference1 != null)
          localWeakReference1.clear();
        this.fragmentRefs.put(position, new WeakReference<Fragment>(localPhotoViewerFragment));
      }
      return localObject;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
      super.destroyItem(container, position, object);
      WeakReference<Fragment> localWeakReference1 = this.fragmentRefs.get(position);
      if (localWeakReference1 != null)
        localWeakReference1.clear();
    }
  }

  final class WallpaperChangeReceiver extends BroadcastReceiver
  {
    private WallpaperChangeReceiver()
    {
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      // Wallpaper changes that did not come from this activity are ignored.
      if (!Photogallery_1594473915_2919c72f2e_Content.this.wallpaperPending)
        return;
      Toast.makeText(paramContext, R.string.wallpaper_set_successfully, 1).show();
      Photogallery_1594473915_2919c72f2e_Content.this.wallpaperPending = false;
    }
  }
}
