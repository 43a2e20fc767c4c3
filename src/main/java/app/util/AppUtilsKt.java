/*
 * Static helpers: a string write to the private smart_pref preferences, and checks of whether a
 * context's activity is still alive. It also builds names prefixed with the app's version code and
 * inflates list item views into a parent without attaching them.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.prefs.store.shared.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import support.util.AppProvider;

public final class AppUtilsKt {
    public static void putPref(String key, String value) {
        // commit writes synchronously and blocks the calling thread until the write finishes; its
        // boolean result is dropped.
        getSmartPrefs().preferences.edit().putString(key, value).commit();
    }

    /**
     * Contexts that are not activities, and wrappers not directly around an activity, count as
     * alive; only one wrapper level is unwrapped.
     */
    public static boolean isAlive(Context context) {
        if (context instanceof Activity) {
            return !isActivityFinished((Activity) context);
        }
        if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isActivityFinished((Activity) contextWrapper.getBaseContext());
            }
        }
        return true;
    }

    public static boolean isActivityFinished(Activity activity) {
        // A null activity counts as finished.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * On NameNotFoundException the name is returned without a tag; e.g. version code 5 turns notes
     * into db_v5_notes.
     */
    public static String getVersionedName(String name) {
        try {
            return getDbVersionTag() + name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return name;
        }
    }

    public static String getDbVersionTag() throws PackageManager.NameNotFoundException {
        String tag;
        Application application = AppProvider.getApplication();
        PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        if (packageInfo != null) {
            tag = "db_v" + packageInfo.versionCode + "_";
        } else {
            tag = "";
        }
        return tag;
    }

    public static final View inflateItemView(ViewGroup viewGroup, int layoutResId) {
        Intrinsics.checkNotNullParameter(viewGroup, "$this$getItemView");
        // attachToRoot false applies the parent's layout params but leaves adding the view to the
        // caller, such as a RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(this…layoutResId, this, false)");
        return itemView;
    }

    public static PrefsHolder getSmartPrefs() {
        return PrefsHolder.getInstance("smart_pref", Context.MODE_PRIVATE);
    }
}
