/*
 * Opens SearchActivity from the collect screen, putting a source value in the intent that marks
 * the search as started from the collect list.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.dorvitix.juzi.ui.activity.SearchActivity;

public class CollectSearchClickListener implements View.OnClickListener {

    public final CollectFragment fragment;

    public CollectSearchClickListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), SearchActivity.class);
        intent.putExtra("INTENT_IN_SEARCH_FROM", "INTENT_IN_SEARCH_FROM_COLLECT");
        fragment.startActivity(intent);
    }
}
