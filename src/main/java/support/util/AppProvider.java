package support.util;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public final class AppProvider {
    /**
     * The application that blankj's Utils holds.
     */
    public static Application getApplication() {
        return Utils.getApp();
    }
}
