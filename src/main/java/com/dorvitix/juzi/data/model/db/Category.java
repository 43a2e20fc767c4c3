/*
 * Reads categories from the category table. A private query helper appends a WHERE or ORDER BY
 * clause to a fixed SELECT and maps each cursor row to a Category, and the public finders build on
 * it.
 */
package com.dorvitix.juzi.data.model.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog category; icon is a file name under assets/my_cate_images.
 */
public class Category {
    public Long id;
    public String name;
    public String icon;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The where text is pasted into the SQL, while the values travel in args as bound parameters.
     * The cursor is closed once every row has been read.
     */
    private static List<Category> query(String where, String... args) {
        Cursor cursor = DbHelper.db().rawQuery("SELECT id, name, icon FROM category " + where, args);
        List<Category> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Category category = new Category();
            category.id = cursor.getLong(0);
            category.name = cursor.getString(1);
            category.icon = cursor.getString(2);
            list.add(category);
        }
        cursor.close();
        return list;
    }

    public static Category queryCategoryId(Long id) {
        List<Category> list = query("WHERE id = ?", String.valueOf(id));
        // Null when no row has that id.
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<Category> queryAll() {
        return query("ORDER BY id");
    }

    public static List<Category> queryCategoryListByKeyWord(String keyWord) {
        // instr matches keyWord anywhere in the name and is case-sensitive; an empty keyWord
        // matches every row.
        return query("WHERE instr(name, ?) > 0 ORDER BY id", keyWord);
    }
}
