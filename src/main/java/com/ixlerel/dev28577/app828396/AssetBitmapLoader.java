package com.ixlerel.dev28577.app828396;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/** 
 * This class has two primary tasks: 
 * <ol>
 * <li>cache Bitmaps. This is an in-memory cache only.</li>
 * <li>Post callbacks for individual images loaded from the assets.</li>
 * </ol>
 */
public class AssetBitmapLoader {

	/** A LoadRequest holds a path to an image as well as an optional callback 
	 * to notify when the image is available. */
	final class LoadRequest {
		final String path;
		final LoadCallback callback;

		public LoadRequest(final String path, final LoadCallback callback) {
			this.path = path;
			this.callback = callback;
		}
	}

	/** A caching mechanism for Bitmaps. This interface allows multiple approaches. */
	protected interface BitmapCache {
	    
		public boolean contains(String key);
		
		public Bitmap get(String key);
		public void put(String key, Bitmap value);
	}

	/** For cross-thread communication. When bitmaps are loaded 
	 * {@link LoadCallback#onLoaded(BitmapDrawable)} will be called on the thread 
	 * that created the loader. */ 
	public interface LoadCallback {
		public void onLoaded(BitmapDrawable image);
	}
	
	/** One way in which a load request can be fulfilled is by caching Bitmap instances. 
	 * This version of the cache uses soft references to allow Bitmaps to be GC'd. */		
	protected final static class SoftBitmapCache implements BitmapCache {
	    
	    private final HashMap<String, SoftReference<Bitmap>> bitmaps;
	    
	    public SoftBitmapCache() {
	        super();
	        bitmaps = new HashMap<String, SoftReference<Bitmap>>();
	    }

		@Override
		public final synchronized boolean contains(String key) {
			return bitmaps.containsKey(key);
		}

		@Override
		public final synchronized Bitmap get(String key) {
			final SoftReference<Bitmap> bitmapRef = bitmaps.get(key);
	        // A key that contains() reports may still return null here once the soft reference is
	        // cleared; an unknown key throws a NullPointerException.
	        return bitmapRef.get();
		}

		@Override
		public final synchronized void put(String key, Bitmap value) {
	    	// Replaces any earlier entry for the same path; the soft reference lets the Bitmap be
	    	// reclaimed under memory pressure.
	    	bitmaps.put(key, new SoftReference<Bitmap>(value));
		}
	}

	/** logging identifier */
	private static final String TAG = "AssetBitmapLoader";

	/** posts events back to the creating thread */
	private final Handler handler = new Handler();
	/** Holds pending requests. */
	private final ArrayList<LoadRequest> pending;
	/** cache the bitmaps */
	final BitmapCache cache;
	private final LoadWorker worker = new LoadWorker();
	private WeakReference<Context> contextRef = null;
	/** run the requests in the background */
	private Thread thread = new Thread(worker);
	/** set by the worker, under this loader's lock, once it found the list empty and ends */
	private boolean workerDone = false;

	/**
	 * Only a weak reference to the context is kept, so a loader outliving an Activity does not
	 * hold it; loads are skipped once it is collected.
	 */
	private AssetBitmapLoader(BitmapCache cache, Context context) {
		this.cache = cache;
		pending = new ArrayList<LoadRequest>();
		this.contextRef = new WeakReference<Context>(context);
	}

	public static AssetBitmapLoader create(Context context) {
		return new AssetBitmapLoader(new SoftBitmapCache(), context);
	}

	/**
	 * Returns the drawable at once only on a cache hit with a live bitmap; otherwise queues the
	 * request, returns null and reports later through the callback.
	 */
	public synchronized BitmapDrawable load(final String path, final LoadCallback callback) {
		if (cache.contains(path)) {
			final Bitmap image = cache.get(path);
			if (image != null) {
				return new BitmapDrawable(image);
			}
		}
		
		// otherwise request a load and call back later
		LoadRequest request = new LoadRequest(path, callback);
		// The list is appended here on the calling thread and drained by the worker thread, both
		// under this loader's lock.
		pending.add(request);
		// and then make sure the thread is running 
		boolean threadIsNew = thread.getState() == Thread.State.NEW;
		boolean threadIsTerminated = workerDone || thread.getState() == Thread.State.TERMINATED;

		// A Thread cannot be restarted, so a finished worker is replaced by a new Thread before
		// start; a running one will pick up the request from the list.
		if (threadIsNew || threadIsTerminated) {
			if (threadIsTerminated) {
				thread = new Thread(worker);
			}
			workerDone = false;
			thread.start();
		}
		return null;
	}
	
	/** Pulls LoadRequests off the pending list, checks the status of the images 
	 * and either posts a callback or loads the asset. */
	final class LoadWorker implements Runnable {
		
		@Override
		public final void run() {
			// Locks the worker object; the loader is locked only while the pending list is read.
			synchronized (this) {
				// load requested images until the queue is empty
				while (true) {
					final LoadRequest request;
					synchronized (AssetBitmapLoader.this) {
						workerDone = pending.size() == 0;
						if (workerDone) {
							return;
						}
						request = pending.remove(0);
					}
					if (request == null) {
						return;
					}
					// contains() alone is not enough, since the soft reference may already be
					// cleared.
					if (cache.contains(request.path) && cache.get(request.path) != null) {
						// already in cache
						handler.post(new Runnable() {
							@Override
							public final void run() {
								if (request.callback != null) {
									// Read again on the handler thread because the bitmap may be
									// reclaimed between posting and running.
									final Bitmap bitmap = cache.get(request.path);
									if (bitmap != null) {
										request.callback.onLoaded(new BitmapDrawable(bitmap));
									}
								}
							}
						});
					}
					else {
						Context context = null;
						if (contextRef != null) {
							context = contextRef.get();
						}
						if (context != null) {
							try {
								final InputStream is = context.getResources().getAssets().open(request.path); 
								try {
					    			// Sets the decode limit once, from the initial scale value,
					    			// and only when it is positive; otherwise the existing limits
					    			// are used.
					    			if (!BitmapDecoder.hasMaxSize()) {
										final int initialScaleValue = DisplayInfo.getInitialScaleValue();
										if (initialScaleValue > 0) {
											BitmapDecoder.maxHeight =
											BitmapDecoder.maxWidth = initialScaleValue;
										}
									}
					    			final Bitmap bitmap = BitmapDecoder.decodeScaled(
					    					is, 
											BitmapDecoder.getMaxWidth(), 
											BitmapDecoder.getMaxHeight());
			                        if (bitmap != null) {
			                        	// The decoded bitmap is cached before the callback is
			                        	// posted, so later load() calls for this path can return
			                        	// it directly.
			                        	cache.put(request.path, bitmap);
			                            final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
			                            handler.post(new Runnable() {
			                                @Override
			                                public final void run() {
				                                if (request.callback != null) {
				                                    request.callback.onLoaded(drawable);
				                                }
			                                }
			                            });
					                }
							    } 
								finally {
									// Closed even when decoding fails; a failure to open or read
									// skips only this request, and the loop continues with the
									// next.
									is.close();
								}
							} 
							catch (final IOException e) {
								// unreadable asset: skip this request
							}
						}
					}
				}
			}
		}
	}

}
