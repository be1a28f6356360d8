/*
 * Keeps a one-column SQLite table of item ids, so a caller can ask whether an id was recorded
 * before and record new ones. SQLiteOpenHelper runs onCreate on the first open, which makes the
 * table before exists or insert touch it.
 */
package com.jalbelor.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Remembers the ids of the feed items already seen.
 */
public class FeedDatabase extends SQLiteOpenHelper {

	public FeedDatabase(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// id is the primary key, so inserting an id already stored throws a constraint error
		// instead of adding a second row.
		db.execSQL("CREATE TABLE items (id TEXT PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 is the only schema so far: nothing to migrate.
	}

	public boolean exists(String id) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM items WHERE id = ?", new String[] { id });
		try {
			// True only when the lookup matched a row. The finally closes the cursor on both
			// outcomes.
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	public void insert(String id) {
		getWritableDatabase().execSQL("INSERT INTO items (id) VALUES (?)", new Object[] { id });
	}
}
