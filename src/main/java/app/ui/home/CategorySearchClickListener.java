/*
 * Opens SearchActivity from the category screen, tagging the intent with a source value that marks
 * the search as started from categories.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.dorvitix.juzi.ui.activity.SearchActivity;

public class CategorySearchClickListener implements View.OnClickListener{
    public final CategoryFragment fragment;

    public CategorySearchClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        intent.putExtra("INTENT_IN_SEARCH_FROM", "INTENT_IN_SEARCH_FROM_CATE");
        fragment.startActivity(intent);
    }
}
