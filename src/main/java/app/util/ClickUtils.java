package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;

public final class ClickUtils {
    public static long lastClickTime;

    /**
     * True when this tap comes within 500 ms of the last one.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static void hideSoftInput(View view) {
        KeyboardUtils.hideSoftInput(view);
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static int dpToPx(Context context, float dp) {
        return SizeUtils.dp2px(dp);
    }

    /**
     * Hides the keyboard so it does not cover a sheet that has just shown.
     */
    public static void onDialogShown(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Hides the keyboard again when a colour page shows or resumes.
     */
    public static void refresh(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Closes the keyboard a finished activity may leave open.
     */
    public static void onActivityFinish(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
