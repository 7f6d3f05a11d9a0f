package com.ixlerel.dev28577.app828396;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Content URIs for the app's own files, served by the FileProvider of the given authority. */
public final class FileProviderWrapper {

	public static Uri getUriForFile(Context context, String authority, File file) {
		// The file must lie under a path the provider shares, or an IllegalArgumentException is
		// thrown.
		return FileProvider.getUriForFile(context, authority, file);
	}
}
