// Stand-in for the maker's loaded native ad (not served); the stand-in AdManager never makes one.
package lib.common.core.ad;

import android.view.ViewGroup;

public class AdData {
    /**
     * Shows nothing.
     */
    public void show(ViewGroup container) {
    }
}
