// Stand-in for the maker's ad service (not served): banners show nothing and native ads never load.
package lib.common.core.ad;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AdManager {
    public Context context;

    /**
     * Shows nothing: the container stays as it is.
     */
    public void loadBanner(String name, ViewGroup container) {
    }

    /**
     * Answers at once that ads are off, with no ads.
     */
    public void loadNativeAd(String name, int width, int count, AdListener listener) {
        listener.onAdLoaded(false, new ArrayList<>());
    }
}
