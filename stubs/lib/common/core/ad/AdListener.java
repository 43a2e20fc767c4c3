// Stand-in for the maker's native ad callback (not served).
package lib.common.core.ad;

import java.util.List;

public interface AdListener {
    void onAdLoaded(boolean isAdOpen, List<AdData> data);
}
