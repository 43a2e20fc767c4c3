/*
 * Stores the user's own sentences in my_content. saveMyContent inserts when id is null and keeps
 * the generated row id, so later saves on the same object update that row; every save stamps
 * update_ts. Reads go through one private query that maps id, text and timestamp, and the list
 * methods sort by latest change.
 */
package com.dorvitix.juzi.data.model.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A sentence the user wrote.
 */
public class MyContent extends BaseContent {

    public void setContent(String content) {
        this.content = content;
    }

    /** Inserts a new entry or updates this one, stamping updateTs with now. */
    public void saveMyContent() {
        // The same millisecond value goes into the field and the row, so the object matches what
        // was stored.
        updateTs = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("content", content);
        values.put("update_ts", updateTs);
        if (id == null) {
            id = DbHelper.db().insert("my_content", null, values);
        } else {
            DbHelper.db().update("my_content", values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    public void deleteMyContent() {
        // If id is null because the entry was never saved, the bound value is the string "null",
        // which matches no row.
        DbHelper.db().delete("my_content", "id = ?", new String[]{String.valueOf(id)});
    }

    private static List<MyContent> query(String where, String... args) {
        Cursor cursor = DbHelper.db().rawQuery("SELECT id, content, update_ts FROM my_content " + where, args);
        List<MyContent> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            MyContent content = new MyContent();
            content.id = cursor.getLong(0);
            content.content = cursor.getString(1);
            content.updateTs = cursor.getLong(2);
            list.add(content);
        }
        cursor.close();
        return list;
    }

    public static MyContent getMyContentById(Long id) {
        List<MyContent> list = query("WHERE id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    /** All entries, the latest change first. */
    public static List<MyContent> getMyContentList() {
        // id DESC breaks ties when two rows share a timestamp, so the row inserted later comes
        // first.
        return query("ORDER BY update_ts DESC, id DESC");
    }

    public static List<MyContent> getMyContentListByKeyWord(String keyWord) {
        return query("WHERE instr(content, ?) > 0 ORDER BY update_ts DESC, id DESC", keyWord);
    }
}
