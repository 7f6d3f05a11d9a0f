/*
 * Stand-in for a platform class that Robolectric 4.18.1's WallpaperManager shadow names but its
 * SDK 35 android-all jar lacks: without it WallpaperManager cannot load in tests. Only the name.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
