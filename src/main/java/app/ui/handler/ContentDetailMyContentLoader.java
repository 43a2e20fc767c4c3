/*
 * Reloads activity.content from the user's own content table by contentId. It skips the source
 * check that ContentDetailLoader makes and does not touch the collected flag.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

public class ContentDetailMyContentLoader extends LoadTask {
    private final ContentDetailActivity activity;

    public ContentDetailMyContentLoader(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.content = MyContent.getMyContentById(activity.contentId);
    }
}
