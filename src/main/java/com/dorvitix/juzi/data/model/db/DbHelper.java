/*
 * Lazily opens one shared SQLite database, juzi.db, at schema version 1. On first creation it
 * builds the category, content, my_content and my_collect tables and seeds categories and their
 * sentences from catalog.json in assets. The model classes here reach it through db(), which
 * creates the helper on the application context the first time it is called.
 */
package com.dorvitix.juzi.data.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import support.util.AppProvider;

/**
 * The app's one SQLite database; on creation it is filled from assets/catalog.json.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static DbHelper instance;

    public DbHelper(Context context) {
        super(context, "juzi.db", null, 1);
    }

    /** The shared database, for the main thread and background threads alike. */
    public static synchronized SQLiteDatabase db() {
        // The method is synchronized, so two threads calling it first at the same moment cannot
        // each create a helper. getWritableDatabase opens the file, or creates it and runs
        // onCreate, on the first call.
        if (instance == null) {
            instance = new DbHelper(AppProvider.getApplication());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY, name TEXT, icon TEXT)");
        db.execSQL("CREATE TABLE content (id INTEGER PRIMARY KEY, category_id INTEGER, content TEXT)");
        db.execSQL("CREATE TABLE my_content (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, update_ts INTEGER)");
        // Each favourite keeps its own copy of the sentence text beside content_id.
        db.execSQL("CREATE TABLE my_collect (id INTEGER PRIMARY KEY AUTOINCREMENT, content_id INTEGER, content TEXT)");
        try {
            JSONArray categories = new JSONArray(ResourceUtils.readAssets2String("catalog.json"));
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                ContentValues values = new ContentValues();
                values.put("name", category.getString("name"));
                values.put("icon", category.getString("icon"));
                // The row id SQLite assigns to this category becomes the category_id of each of
                // its lines; for example, the first category inserted into the empty table gets 1.
                long categoryId = db.insert("category", null, values);
                JSONArray lines = category.getJSONArray("lines");
                for (int j = 0; j < lines.length(); j++) {
                    values = new ContentValues();
                    values.put("category_id", categoryId);
                    values.put("content", lines.getString(j));
                    db.insert("content", null, values);
                }
            }
        } catch (JSONException e) {
            // A malformed catalog aborts creation with a RuntimeException. Because
            // SQLiteOpenHelper runs onCreate in a transaction, the partial tables are rolled back
            // and creation is tried again on the next open.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
