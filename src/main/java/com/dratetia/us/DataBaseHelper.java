/*
 * Opens a SQLite file holding one items table, which is seeded with the ROWS pairs only when the
 * file is first created, and offers two read queries over it. The constructor stores the
 * application context from the first non-null context it gets, so later helpers built with null
 * reach the same file. A non-null context must therefore be passed first. queryAll gives id and
 * title for every row by id, queryOne adds text for one id, and callers must close the cursors.
 */
package com.dratetia.us;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {
    // The fragments pass null: they reach the database that MainActivity opened with itself.
    private static Context appContext;

    /**
     * Rows are inserted in this order and the primary key numbers them 1, 2, 3, so index i here
     * matches list position i and id i+1; the tests compare against this array.
     */
    static final String[][] ROWS = {{"Red", "The first entry."}, {"Green", "The second entry."},
            {"Blue", "The third entry."}};

    public DataBaseHelper(Context context) {
        super(remember(context), "data.db", null, 1);
    }

    /**
     * If no non-null context has been seen yet, this returns null.
     */
    private static Context remember(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        return appContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY, title TEXT, text TEXT)");
        for (String[] row : ROWS) {
            db.execSQL("INSERT INTO items (title, text) VALUES (?, ?)", row);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor queryAll() {
        return getReadableDatabase().rawQuery("SELECT id, title FROM items ORDER BY id", null);
    }

    public Cursor queryOne(int id) {
        return getReadableDatabase().rawQuery("SELECT id, title, text FROM items WHERE id = ?",
                new String[]{Integer.toString(id)});
    }
}
