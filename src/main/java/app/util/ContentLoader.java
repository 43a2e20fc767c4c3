package app.util;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvitix.juzi.InitApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.text.dialog.LoadingDialog;

public final class ContentLoader {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Runs first on a background thread while the loading dialog shows, then dismisses the dialog
     * and runs then on the main thread, unless the activity is no longer alive.
     */
    public static void load(AppCompatActivity activity, LoadTask first, LoadTask then) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        EXECUTOR.execute(() -> {
            first.execute();
            InitApp.post(() -> {
                dialog.dismiss();
                if (AppUtilsKt.isAlive(activity)) {
                    then.execute();
                }
            });
        });
    }
}
