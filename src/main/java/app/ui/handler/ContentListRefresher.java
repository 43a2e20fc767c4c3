/*
 * Pushes loaded list data to the screen by redrawing the content adapter and showing the category
 * name as the title. ContentListLoader must have set category first.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.ui.activity.ContentListActivity;

public class ContentListRefresher extends LoadTask {
    private final ContentListActivity activity;

    public ContentListRefresher(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.contentAdapter.notifyDataSetChanged();
        activity.titleView.setText(activity.category.getName());
    }
}
