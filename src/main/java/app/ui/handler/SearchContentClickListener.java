/*
 * Opens the detail screen for a tapped search result and maps the search source to a detail
 * source. Searches over the user's own content open the item as own content, and every other
 * search opens it as regular content.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;
import com.dorvitix.juzi.ui.activity.SearchActivity;

public class SearchContentClickListener implements ItemClickCallback {
    private final SearchActivity activity;

    public SearchContentClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Long contentId = activity.contents.get(position).getId();
        Intent intent = new Intent(activity.context, ContentDetailActivity.class);
        intent.putExtra("INTENT_CONTENT_ID", contentId);
        // For example, a search from INTENT_IN_SEARCH_FROM_COLLECT still opens the item as regular
        // content, so its collected flag is loaded.
        String fromType = activity.fromType.equals("INTENT_IN_SEARCH_FROM_MYCONTENT") ? "INTENT_IN_CONTENT_DETAIL_FROM_MY_CONTENT" : "INTENT_IN_CONTENT_DETAIL_FROM_CONTENT";
        intent.putExtra("INTENT_IN_CONTENT_DETAIL_FROM", fromType);
        activity.startActivity(intent);
    }
}
