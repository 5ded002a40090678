package com.oblevio.android.RestApi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local cache vado2.sqlite (timezone, users, groups, posts). Its tables come with the bundled
 * copy that SplashActivity copies from the assets; groups rows are kept per tab in group_for_tab.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "vado2.sqlite";

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema is not created here: the bundled copy replaces this file (see SplashActivity).
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 of the bundled copy exists.
    }

    public Cursor getAllData(String table) {
        return getReadableDatabase().query(table, null, null, null, null, null, null);
    }

    public Cursor getAllDataWhere(String table, String tab) {
        return getReadableDatabase().query(table, null, "group_for_tab = ?", new String[]{tab}, null, null, null);
    }

    public void insertData(String table, ContentValues values) {
        getWritableDatabase().insertOrThrow(table, null, values);
    }

    public void DeleteData(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    public void DeleteSelectedData(String table, String tab) {
        getWritableDatabase().delete(table, "group_for_tab = ?", new String[]{tab});
    }
}
