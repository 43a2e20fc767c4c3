/*
 * Reads the display width in pixels from a context's resource display metrics.
 */
package app.photo.editor.ui.view.util;

import android.content.Context;

public final class ScreenUtils {
    /**
     * The screen's width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
