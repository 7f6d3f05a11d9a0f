/*
 * Abstract content provider base that keeps a per-thread in-transaction flag.
 */
package com.ixlerel.dev28577.app828396;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {

	private final ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();

}
