// Stand-in for the maker's ad size helper (not served).
package common.ui.view.ad;

import android.content.Context;

public final class AdSizeHelper {
    /**
     * The display's width in px.
     */
    public static int getAdWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
