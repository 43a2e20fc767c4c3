package app.util.log;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Logs the throwable at error level.
     */
    public static void log(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
