/*
 * Stores favourites in my_collect, each pairing a catalog sentence id with a copy of its text.
 * Callers set both fields and then call insertCollect. Lookups and deletes key on content_id
 * rather than on the table's own id, and queryAll returns rows newest first by that autoincrement
 * id.
 */
package com.dorvitix.juzi.data.model.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A favourite: the id and text of a catalog sentence.
 */
public class MyCollect {
    public Long contentId;
    public String content;

    public Long getContentId() {
        return contentId;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Nothing here prevents a second row for the same contentId. isCollect still returns true in
     * that case, and deleteCollectByContentId removes every such row.
     */
    public void insertCollect() {
        ContentValues values = new ContentValues();
        values.put("content_id", contentId);
        values.put("content", content);
        DbHelper.db().insert("my_collect", null, values);
    }

    public static boolean isCollect(Long contentId) {
        // Counts the matching rows instead of fetching them; any count above zero means the
        // sentence is collected.
        return DatabaseUtils.queryNumEntries(DbHelper.db(), "my_collect", "content_id = ?", new String[]{String.valueOf(contentId)}) > 0;
    }

    public static void deleteCollectByContentId(Long contentId) {
        DbHelper.db().delete("my_collect", "content_id = ?", new String[]{String.valueOf(contentId)});
    }

    /** All favourites, the latest first. */
    public static List<MyCollect> queryAll() {
        Cursor cursor = DbHelper.db().rawQuery("SELECT content_id, content FROM my_collect ORDER BY id DESC", null);
        List<MyCollect> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            MyCollect collect = new MyCollect();
            collect.contentId = cursor.getLong(0);
            collect.content = cursor.getString(1);
            list.add(collect);
        }
        cursor.close();
        return list;
    }

    /**
     * The ids keep queryAll's newest-first order.
     */
    public static List<Long> queryAllContentIds() {
        List<Long> ids = new ArrayList<>();
        for (MyCollect collect : queryAll()) {
            ids.add(collect.contentId);
        }
        return ids;
    }
}
