/*
 * Opens the search screen scoped to the current category. The from value
 * INTENT_IN_SEARCH_FROM_CONTENT tells SearchDataLoader to search only within the passed
 * categoryId.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import com.dorvitix.juzi.ui.activity.ContentListActivity;
import com.dorvitix.juzi.ui.activity.SearchActivity;

public class ContentListSearchClickListener implements View.OnClickListener {
    private final ContentListActivity activity;

    public ContentListSearchClickListener(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SearchActivity.class);
        intent.putExtra("INTENT_IN_SEARCH_FROM", "INTENT_IN_SEARCH_FROM_CONTENT");
        // Without this id the category-scoped search would have nothing to filter by.
        intent.putExtra("INTENT_CATEGORY_ID", activity.categoryId);
        activity.startActivity(intent);
    }
}
