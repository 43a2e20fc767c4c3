package app.ui.handler;

import android.content.Intent;
import android.view.View;

import app.adapter.kit.base.quick.QuickAdapter;
import app.adapter.multi.listener.OnItemChildClickListener;

import com.dorvitix.juzi.ui.activity.ContentListActivity;
import com.dorvitix.juzi.ui.activity.SearchActivity;

/**
 * Opens ContentListActivity for the tapped category.
 */
public class SearchItemClickListener implements OnItemChildClickListener {
    public final SearchActivity activity;

    @Override
    public void onItemChildClick(QuickAdapter<?, ?> adapter, View view, int i2) {
        // The position indexes activity.categories, so that list must stay in the same order as
        // the adapter's rows.
        Long id = this.activity.categories.get(i2).getId();
        Intent intent = new Intent(this.activity.context, ContentListActivity.class);
        intent.putExtra("INTENT_CATEGORY_ID", id);
        this.activity.startActivity(intent);
    }

    public SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}
