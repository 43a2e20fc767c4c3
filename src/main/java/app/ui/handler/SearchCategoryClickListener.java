/*
 * Opens ContentListActivity for a tapped category on the search screen, passing that category's id
 * as the INTENT_CATEGORY_ID extra.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.ui.activity.ContentListActivity;
import com.dorvitix.juzi.ui.activity.SearchActivity;

public class SearchCategoryClickListener implements ItemClickCallback {
    public final SearchActivity activity;

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes activity.categories, so that list must hold the adapter's items in the
        // same order.
        Long id = this.activity.categories.get(position).getId();
        Intent intent = new Intent(this.activity.context, ContentListActivity.class);
        intent.putExtra("INTENT_CATEGORY_ID", id);
        this.activity.startActivity(intent);
    }

    public SearchCategoryClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
