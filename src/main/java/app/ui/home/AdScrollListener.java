/*
 * Requests one native stream ad for each marked slot. On each scroll it checks whether the last
 * visible position is a key in the fragment's adPositions map that is still set to false, and
 * passes the load result for that position to AdLoadCallback.
 */
package app.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.ui.view.ad.AdSizeHelper;

public class AdScrollListener extends RecyclerView.OnScrollListener {

    public final MainFragment fragment;

    public AdScrollListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = manager.findLastVisibleItemPosition();
        // load one stream ad the first time each marked position becomes visible
        if (fragment.adPositions.containsKey(lastVisiblePosition) && !(fragment.adPositions.get(lastVisiblePosition))) {
            // Marked true before loading so that later scroll events at this same position don't
            // request another ad.
            fragment.adPositions.put(lastVisiblePosition, true);
            fragment.adManager.loadNativeAd("ad_stream_homepage", AdSizeHelper.getAdWidth(fragment.adManager.context), 1, new AdLoadCallback(fragment, lastVisiblePosition));
        }
    }
}
