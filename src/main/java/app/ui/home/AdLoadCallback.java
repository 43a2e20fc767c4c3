/*
 * Handles the result of a native ad request by inserting the first returned ad as a type 2 row
 * just below the given position in the fragment's shared content list, then redrawing the whole
 * list.
 */
package app.ui.home;

import com.dorvitix.juzi.data.model.MainContent;

import java.util.List;

import lib.common.core.ad.AdData;
import lib.common.core.ad.AdListener;

public class AdLoadCallback implements AdListener {
    public final MainFragment fragment;
    /**
     * Index of the row the ad follows; position + 1 must not exceed the list size, or add throws.
     */
    public final int position;

    public AdLoadCallback(MainFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAdLoaded(boolean isAdOpen, List<AdData> data) {
        // Does nothing when ads are off or nothing came back; for position 3 the ad lands at index
        // 4, shifting later rows down by one.
        if (isAdOpen && data != null && data.size() != 0) {
            AdData adData = data.get(0);
            MainContent adData1 = new MainContent(adData, 2);
            fragment.contents.add(position + 1, adData1);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
