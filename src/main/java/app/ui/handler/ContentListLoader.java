/*
 * Fills the data for the content list screen. It looks up the category for categoryId, then
 * replaces activity.contents with that category's content list.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.data.model.db.Category;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.ui.activity.ContentListActivity;

public class ContentListLoader extends LoadTask {
    private final ContentListActivity activity;

    public ContentListLoader(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.category = Category.queryCategoryId(activity.categoryId);
        // Clearing first keeps repeated loads from stacking duplicate rows.
        activity.contents.clear();
        activity.contents.addAll(Content.getContentListByCategoryId(activity.categoryId));
    }
}
