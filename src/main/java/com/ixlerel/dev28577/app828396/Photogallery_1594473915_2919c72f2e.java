/*
 * Shows bundled asset images as a RecyclerView of square thumbnails and offers a long-press menu
 * to set one as wallpaper or share it. Tapping a thumbnail goes through
 * PhotoClickListener.openPhoto, which starts a content screen with the tapped index. Setting a
 * wallpaper needs the write-storage permission, so the chosen position is kept in selectedPosition
 * until the permission answer arrives. The image is then either streamed straight into
 * WallpaperManager, or copied to public Pictures storage, registered with MediaStore and offered
 * to other apps through a "set as" chooser. wallpaperPending ties the direct path to a receiver,
 * registered in onCreate and removed in onDestroy, that shows a success toast when the system
 * reports a wallpaper change.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1594473915_2919c72f2e extends AndromoActivity implements PhotoClickListener {
	
		
	// share flag
	private static boolean shareEnabled = true;
	private static SettingsHelper settingsHelper = new SettingsHelper();
	// set wallpaper feature flag
	private static boolean wallpaperEnabled = !FeatureFlags.isWallpaperDisabled();
	/**
	 * Position waiting on a permission answer; onRequestPermissionsResult reads it again because
	 * the answer arrives later, in a separate callback.
	 */
	private int selectedPosition;
	/**
	 * Request code used by the rationale dialog's OK button; it is set to 2 before each wallpaper
	 * request so it matches the case handled in onRequestPermissionsResult.
	 */
	int permissionRequestCode;
    /**
     * -1 means not loaded yet; onCreate fills it from ConfigHelper only in that case.
     */
    int galleryId = -1;
	private int lastIndex = -1;
	
	    
	protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    ThumbnailAdapter adapter;
    
	
	@Override
	protected String getActivityTitle() {
		return getString(R.string.Photogallery_1594473915_2919c72f2e_activity_title);
	}


	@Override
	protected boolean isAdEnabled() {
		return false;
	}


	@Override
	public String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}


	@Override
	protected String getScreenName() {
		return "Photo Index";
	}

	
	@Override
	protected boolean shouldShowRate() {
		return settingsHelper.isEnabled(this, "none");
	}

	
	@Override
	protected void setLayout() {
		setContentView(R.layout.photo_index_main);
	}

	
	@Override
	public void setupAds() {
		super.setupAds();
		AdBanner.setup(this, (LinearLayout) findViewById(R.id.contentAdLayout));
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		// PhotoViewHolder puts the adapter position in the item id and the action in the group id
		// (1 wallpaper, 3 share). -1 is RecyclerView's no-position value, so such items go to the
		// superclass.
		int position = item.getItemId();
		if (position == -1) {
			return super.onContextItemSelected(item);
		}
		switch (item.getGroupId()) {
		case 1:
			if (wallpaperEnabled) {
				// Code and position are stored before asking, since the permission result comes
				// back asynchronously.
				permissionRequestCode = 2;
				selectedPosition = position;
				if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) 
	        					!= PackageManager.PERMISSION_GRANTED) {
					// Android returns true here after an earlier denial; the dialog explains
					// first, only OK sends the request, and Cancel leaves the wallpaper unset.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						String message = getString(R.string.file_save_permission_request);
						DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int button) {
								if (button == DialogInterface.BUTTON_POSITIVE) {
									ActivityCompat.requestPermissions(
											Photogallery_1594473915_2919c72f2e.this, 
											new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 
											permissionRequestCode);
								}
							}
						};
						AlertDialog dialog = new AlertDialog.Builder(this)
								.setMessage(message)
								.setPositiveButton(android.R.string.ok, onClickListener)
								.setNegativeButton(android.R.string.cancel, onClickListener)
								.create();
						dialog.show();
					} else {
						ActivityCompat.requestPermissions(
								this, 
								new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 
								2);
					}
				}
				else {
					// Permission already held, so the wallpaper is set at once with no round trip.
					setWallpaper(selectedPosition);
				}
			}
			break;
		case 3:
			String imagePath = null;
			Intent shareIntent;
			// The shared Uri points at the app's FileAssetProvider with the asset-relative path
			// from getImagePath, and it is wrapped in a chooser so the user picks the target app.
			if (shareEnabled) {
				shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("image/jpeg");
				imagePath = getImagePath(position);
				if (imagePath != "") {
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.ixlerel.dev28577.app828396.provider.FileAssetProvider/" + imagePath));
					shareIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
				} else
					shareIntent = null;
			} else
				shareIntent = null;
			if (shareIntent != null) {
				startActivity(shareIntent);
			}
			break;
		// Group 2 is consumed without any action.
		case 2:
			break;
		default:
			return super.onContextItemSelected(item);
		}
		// Returning true marks the menu item as handled for every group that reaches here.
		return true;
	}

    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, intentFilter);

        if (galleryId == -1) {
            galleryId = ConfigHelper.getGalleryId(this);
        }
        initViews();
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        if (recyclerView != null) { 
        	Display display = 
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        	// Worked example on a 1000x1800 display: width = min(333, 600) = 333 and count = 1000
        	// / 333 = 3, but 1000 / 333.0 is about 3.003, so count rounds up to 4 and the final
        	// width is 1000 / 4 = 250. On 1080x1920 it stays at 3 columns of 360.
        	columnWidth = Math.min(display.getWidth() / 3, display.getHeight() / 3);
        	columnCount = display.getWidth() / columnWidth;
            // Round the column count up
            if (columnCount < (double)display.getWidth() / (double)columnWidth) {
                columnCount ++;
            }
            // Width is recomputed from the rounded-up count so the columns fit the screen width
            // rather than overflow it.
            columnWidth = display.getWidth() / columnCount;

            recyclerView.setHasFixedSize(true);

            // layoutType is initialised to GRID_LAYOUT_TYPE; any unknown value falls back to a
            // single-column list.
            switch (layoutType) {
            case LINEAR_LAYOUT_TYPE:
                layoutManager = new LinearLayoutManager(this);
                break;
            case GRID_LAYOUT_TYPE:
                layoutManager = new GridLayoutManager(this, columnCount);
                break;
            default:
                layoutManager = new LinearLayoutManager(this);
            }
            recyclerView.setLayoutManager(layoutManager);

            // The activity is passed both as context and as the PhotoClickListener that thumbnail
            // taps call back into.
            adapter = new ThumbnailAdapter(this, columnWidth, this);
            if (layoutType == GRID_LAYOUT_TYPE) {
                // Spacing is added only in grid mode, between cells.
                recyclerView.addItemDecoration(new SpacingDecoration(this, 4f));
            }
            recyclerView.setAdapter(adapter);
        }
        
        AdBanner.setup(this, (LinearLayout) findViewById(R.id.contentAdLayout));
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

    
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(wallpaperReceiver);
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	
	@Override
	public void onRequestPermissionsResult (int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		// Code 2 matches both request paths in onContextItemSelected. An empty result array means
		// the request was interrupted, so nothing is set.
		case 2: {
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				setWallpaper(selectedPosition);
			}
			break;
		}

		default: {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			break;
		}
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onStart() {
		super.onStart();
	}
	
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	
	private String getImagePath(int position) {
		// Maps a position to an asset path under the gallery_0 folder, e.g. "x.jpg" becomes
		// "Photogallery_1594473915_2919c72f2e/gallery_0/x.jpg". An empty array entry yields "".
		// The position must lie inside the array bounds.
		String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1594473915_2919c72f2e_photo_files);
		String image = "";
		if (photoFiles[position] != "") {
			image = "Photogallery_1594473915_2919c72f2e/gallery_0/" + photoFiles[position];
		}
		return image;
	}
	
	private void setWallpaper(int position) {
		if (!wallpaperEnabled) {
			return;
		}
		// For API 9 and later, or when DeviceQuirks reports a chooser, the image is handed to
		// another app. Otherwise the asset is streamed straight into WallpaperManager.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || DeviceQuirks.isChooserRequired()) {
			applyWallpaper(position);
		}
		else {
			String imagePath = getImagePath(position);
			if (imagePath != "") {
				try {
		            // Set before setStream so the WALLPAPER_CHANGED broadcast that follows
		            // triggers the success toast; it is cleared on failure so a later unrelated
		            // change does not toast.
		            wallpaperPending = true;
		            InputStream stream = getResources().getAssets().open(imagePath);
		            WallpaperManager.getInstance(this).setStream(stream);
		            stream.close();
		        } catch (IOException e) {
		            wallpaperPending = false;
		            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
		        }
			}
		}
	}

	private void applyWallpaper(int position) {
		if (!wallpaperEnabled) {
			return;
		}
        // Copies the asset to external storage, looks up or creates its MediaStore entry, then
        // launches an ACTION_ATTACH_DATA chooser on that content Uri.
        String wallpaperPath = getImagePath(position);
		if (wallpaperPath != "") {
			Uri uri = saveImageFile(position, wallpaperEnabled);
			Uri imageUri = findOrInsertMediaUri(this, new File(uri.getPath()));
			if (imageUri != null) {
				Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
				intent.setDataAndType(imageUri, "image/*");
				intent.putExtra("mimeType", "image/*");
				// The grant flags let the chosen app open the MediaStore Uri it is given.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				intent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// Runs when no app can take the chooser intent: a device-specific fallback if
					// DeviceQuirks has one, otherwise the same direct stream into WallpaperManager
					// as in setWallpaper.
					if (DeviceQuirks.hasWallpaperFallback()) {
						DeviceQuirks.openWallpaperFallback(this);
					} else {
						try {
							try {
					            wallpaperPending = true;
					            InputStream stream = getResources().getAssets().open(wallpaperPath);
					            WallpaperManager.getInstance(this).setStream(stream);
					            stream.close();
					        } catch (IOException e1) {
					            wallpaperPending = false;
					            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					        }
						} catch (NullPointerException e2) {
							
						}
					}
				}
			}
		}
	}
	
	private Uri saveImageFile(int index, boolean asWallpaper) {
		String imagePath = getImagePath(index);
		if (imagePath != "") {
			Uri imageUri = Uri.parse(imagePath);
			if (imageUri != null) {
				String fileNameWithExt = imageUri.getLastPathSegment();
				// The extension includes the dot and is taken from the last dot, so "a.b.jpg"
				// gives ".jpg".
				String fileExt = fileNameWithExt.substring(fileNameWithExt.lastIndexOf("."));
				String fileName = fileNameWithExt; 
				if (asWallpaper) {
					fileName = "wallpaper";
					if (fileNameWithExt == null || "".equals(fileNameWithExt)) {
						fileName = "wallpaper";
						fileExt = ".jpg";
					} else {
						fileExt = fileNameWithExt.substring(fileNameWithExt.lastIndexOf("."));
					}
				} else {
					if (fileNameWithExt == null || "".equals(fileNameWithExt)) {
						fileName = "image";
						fileExt = ".jpg";
					}
				}
				File dest;
				// API 8 and later ask the system for the public Pictures directory; older builds
				// assemble the same location from the storage root by hand.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					dest = new File(
							Environment.getExternalStoragePublicDirectory(
									Environment.DIRECTORY_PICTURES), File.separator + "Neymar Wallpaper HD");
				}
				else {
					dest = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + 
						File.separator + "Neymar Wallpaper HD");
				}
				// The folder is created on first use, along with any missing parent folders.
				if (!dest.exists()) {
					dest.mkdirs();
				}
				String destPath = dest.getAbsolutePath();
				if (destPath != null) {
					destPath = uniqueFilePath(destPath, fileName, fileExt);
				}
				Uri destImageUri = null;
				File destImage = null;
				if (destPath != null) {
					destImageUri = Uri.parse(destPath);
					if (destImageUri != null) {
						destPath = destImageUri.getPath();
						destImage = new File(destPath);
					}
				}
				if (destImage != null) {
					try {
				    	// openFd works only on assets stored uncompressed in the package. A
				    	// compressed asset throws IOException: the failure is shown, the partial
				    	// copy is deleted, and the Uri of the missing file is still returned.
				    	AssetFileDescriptor assetFD = this.getResources().getAssets().openFd(imagePath);
						copyAssetToFile(assetFD, destImage);
				    	// The media scanner broadcast makes the new file visible to gallery apps.
				    	this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destImageUri));
					} catch (IOException exception) {
						exception.printStackTrace();
						destImage.delete();
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
				// The Uri is returned even after a failed copy; findOrInsertMediaUri then finds no
				// file and applyWallpaper launches nothing.
				return destImageUri;
			}
		}
		return null;
	}

	// Copies the asset's contents into the given file
	private static void copyAssetToFile(AssetFileDescriptor assetFD, File destImage) throws IOException {
		InputStream input = null;
		OutputStream output = null;
		try {
			byte[] buffer = new byte[8192];
			input = new BufferedInputStream(assetFD.createInputStream());
			output = new BufferedOutputStream(new FileOutputStream(destImage));
			int read;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
		} catch (IOException exception) {
			exception.printStackTrace();
			throw exception;
		} finally {
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
				throw exception;
			}
		}
	}

	/**
	 * Returns the MediaStore Uri for imageFile, e.g. ".../images/media/42" for an existing row
	 * with id 42. Otherwise it inserts a new row holding only the path, and returns null when the
	 * file does not exist.
	 */
	private static Uri findOrInsertMediaUri(Context context, File imageFile) {
	    final String imagePath = imageFile.getAbsolutePath();

	    // The file is matched by its absolute path in the _data column. The first row wins.
	    Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
		        new String[]{Media._ID}, "_data=? ",
		        new String[]{imagePath}, null);
		if (cursor != null && cursor.moveToFirst()) {
			int idIndex = cursor.getColumnIndex(Media._ID);
			int id = cursor.getInt(idIndex);
			cursor.close();
		    return Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
		}
		if (cursor != null) {
			cursor.close();
		}

		// A row is inserted only for a file that exists, so a failed copy yields null rather than
		// a dangling entry.
		if (imageFile.exists()) {
		    ContentValues values = new ContentValues();
		    values.put(Media.DATA, imagePath);
		    return context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
		}
		return null;
	}
	
	
	private static String uniqueFilePath(String dest, String fileName, String fileExt) {
		String path = fileName + fileExt;
		int count = 0;
		File file = new File(dest, path);
		while (file.exists()) {
			path = fileName + ++count + fileExt;
			file = new File(dest, path);
		}
		return "file://" + dest + File.separator + path;
	}

	
	@Override
	public void openPhoto(int position) {
		try {
			// The content screen is looked up by name; if the class cannot be found, a tap does
			// nothing.
			Class<?> contentClass = Class.forName("com.ixlerel.dev28577.app828396.Photogallery_1594473915_2919c72f2e_Content");
			Intent intent = new Intent(this, contentClass);
			// CLEAR_TOP reuses an open content screen instead of stacking another; the screen
			// reads the tapped index from "index_position".
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			Navigator.start(this, intent);
		} catch (ClassNotFoundException exception) {
			
		}
	}
	

	private int columnWidth = 0;
	private int columnCount = 0;
	
    private int layoutType = 1;
    private static final int LINEAR_LAYOUT_TYPE = 0;
    private static final int GRID_LAYOUT_TYPE = 1;

	/**
	 * Kept in a final field so onDestroy unregisters the same instance that onCreate registered.
	 */
	private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
	/**
	 * True only while this activity is writing a wallpaper directly; it stays false on the chooser
	 * path.
	 */
	private boolean wallpaperPending = false;
	final class WallpaperReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Only changes started through the pending flag are toasted; any other wallpaper
            // change is ignored.
            if (wallpaperPending) {
            	Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
    			wallpaperPending = false;
            }
        }
    }

	/**
	 * Supplies one square thumbnail per entry of the photo index array, inflating index_grid_entry
	 * for each and loading images from assets through AssetBitmapLoader.
	 */
	public static final class ThumbnailAdapter extends RecyclerView.Adapter {

        public static final class PhotoViewHolder extends RecyclerView.ViewHolder 
                implements View.OnClickListener, View.OnCreateContextMenuListener {
            
            private PhotoClickListener clickListener;
            ImageView thumbnail = null;

            public PhotoViewHolder(View itemView, int columnWidth, PhotoClickListener listener) {
                super(itemView);
                this.clickListener = listener;
                itemView.setOnClickListener(this);
                // The long-press menu is attached only when at least one of its two actions is
                // enabled.
                if (wallpaperEnabled || shareEnabled) {
                	itemView.setOnCreateContextMenuListener(this);
                }
                thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
                    // Square cells: both sides use the column width computed in onCreate.
                    thumbnail.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, columnWidth));
                }
            }

            
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    int position = getAdapterPosition();
                    clickListener.openPhoto(position);
                }
            }
            
            
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            	int position = getAdapterPosition();
            	menu.setHeaderTitle(R.string.photo_context_menu_title);
            	if (wallpaperEnabled)
            		menu.add(1, position, 0, R.string.photo_context_menu_wallpaper);
            	if (shareEnabled)
            		menu.add(3, position, 0, R.string.photo_context_menu_share);
            }
        }
        
        int photoFilesArrayId = R.array.Photogallery_1594473915_2919c72f2e_photo_index_files;

        private final LayoutInflater inflater;
		private AssetBitmapLoader imageLoader = null;
		
        String[] photoFiles;
        Resources resources;
		
		private int thumbnailWidth;
        
        private PhotoClickListener clickListener;
        
        public ThumbnailAdapter(Context context, int columnWidth, PhotoClickListener listener) {
        	super();

            inflater = LayoutInflater.from(context);
            imageLoader = AssetBitmapLoader.create(context);

            resources = context.getResources();
            photoFiles = resources.getStringArray(photoFilesArrayId);

            this.thumbnailWidth = columnWidth;
            this.clickListener = listener;
        }
        
		@Override
		public int getItemCount() {
			return photoFiles.length;
		}

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            
        	PhotoViewHolder pvh = (PhotoViewHolder) holder;
            if (pvh != null && pvh.thumbnail != null) {
            
        		String thumbPath = "Photogallery_1594473915_2919c72f2e/gallery_0/" + photoFiles[position];

        		ImageLoadTask task = new ImageLoadTask(pvh.thumbnail, thumbPath);
        		// The path is stored as the view's tag while the load task may still run; a
        		// drawable returned at once is shown and the tag is cleared.
        		pvh.thumbnail.setTag(thumbPath);

        		BitmapDrawable im = imageLoader.load(thumbPath, task);
            
        		if (im != null) {
        			pvh.thumbnail.setImageDrawable(im);
        			pvh.thumbnail.setTag(null);
        		} 
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        	Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            View photoView = inflater.inflate(R.layout.index_grid_entry, parent, false);
            return new PhotoViewHolder(photoView, thumbnailWidth, clickListener);
        }
	}
	
}
