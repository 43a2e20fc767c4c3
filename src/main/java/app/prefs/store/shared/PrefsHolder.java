/*
 * Wraps a named SharedPreferences store, taken from the application context, in a small holder
 * object.
 */
package app.prefs.store.shared;

import android.content.SharedPreferences;

import support.util.AppProvider;

/**
 * Holds one of the application's SharedPreferences stores.
 */
public class PrefsHolder {
    public SharedPreferences preferences;

    /**
     * Each call builds a new holder, but calls with the same name share the same stored data,
     * since the preferences come from the same application context.
     */
    public static PrefsHolder getInstance(String name, int mode) {
        PrefsHolder holder = new PrefsHolder();
        holder.preferences = AppProvider.getApplication().getSharedPreferences(name, mode);
        return holder;
    }
}
