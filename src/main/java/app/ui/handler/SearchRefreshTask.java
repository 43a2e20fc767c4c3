/*
 * Redraws both search result lists after SearchDataLoader has refilled them, then hides the soft
 * keyboard.
 */
package app.ui.handler;

import app.util.LoadTask;
import app.util.ClickUtils;

import com.dorvitix.juzi.ui.activity.SearchActivity;

public class SearchRefreshTask extends LoadTask {
    private final SearchActivity activity;

    public SearchRefreshTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.categoryAdapter.notifyDataSetChanged();
        activity.contentAdapter.notifyDataSetChanged();
        ClickUtils.hideKeyboard(activity);
    }
}
