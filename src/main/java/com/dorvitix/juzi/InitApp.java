package com.dorvitix.juzi;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * The application: readies blankj's Utils and posts work to the main thread.
 */
public class InitApp extends Application {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs the runnable later on the main thread.
     */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
