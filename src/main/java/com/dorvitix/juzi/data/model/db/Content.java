/*
 * Reads catalog sentences from the content table through one private query that maps id and text
 * onto Content objects; updateTs is never read, so it stays 0. The finders filter by id, category,
 * substring or random pick. The id-list helpers resolve ids one query at a time, keep the given
 * order and skip ids with no row.
 */
package com.dorvitix.juzi.data.model.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog sentence.
 */
public class Content extends BaseContent {

    private static List<Content> query(String where, String... args) {
        Cursor cursor = DbHelper.db().rawQuery("SELECT id, content FROM content " + where, args);
        List<Content> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Content content = new Content();
            content.id = cursor.getLong(0);
            content.content = cursor.getString(1);
            list.add(content);
        }
        cursor.close();
        return list;
    }

    public static Content getContentById(Long id) {
        List<Content> list = query("WHERE id = ?", String.valueOf(id));
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<Content> getContentListByCategoryId(Long categoryId) {
        return query("WHERE category_id = ? ORDER BY id", String.valueOf(categoryId));
    }

    public static List<Content> getContentListByKerWord(String keyWord) {
        return query("WHERE instr(content, ?) > 0 ORDER BY id", keyWord);
    }

    public static List<Content> getContentListByCategoryAndKeyWord(Long categoryId, String keyWord) {
        return query("WHERE category_id = ? AND instr(content, ?) > 0 ORDER BY id", String.valueOf(categoryId), keyWord);
    }

    /** The sentences among ids whose text contains keyWord, in the order of ids. */
    public static List<Content> getContentListByCollectAndKeyWord(List<Long> ids, String keyWord) {
        List<Content> list = new ArrayList<>();
        for (Content content : getContentListByIds(ids)) {
            // The filter runs in Java with String.contains, so it is case-sensitive like instr,
            // and an empty keyWord keeps every sentence found.
            if (content.content.contains(keyWord)) {
                list.add(content);
            }
        }
        return list;
    }

    /** n distinct sentences at random. */
    public static List<Content> randomGetContentList(int n) {
        // When n is at least the table size, every row comes back in shuffled order.
        return query("ORDER BY RANDOM() LIMIT ?", String.valueOf(n));
    }

    /** The sentences of ids, in the order of ids. */
    public static List<Content> getContentListByIds(List<Long> ids) {
        List<Content> list = new ArrayList<>();
        // This runs one SELECT per id, so cost grows with the list. Ids with no row are dropped;
        // for example, [3, 99, 1] with no row 99 gives sentence 3, then sentence 1.
        for (Long id : ids) {
            Content content = getContentById(id);
            if (content != null) {
                list.add(content);
            }
        }
        return list;
    }
}
