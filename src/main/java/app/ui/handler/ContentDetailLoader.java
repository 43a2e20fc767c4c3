/*
 * Loads the content shown on the detail screen and picks the source table from activity.from.
 * Regular content and the user's own content are each looked up by id, and any other from value
 * leaves content unchanged.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.data.model.db.MyCollect;
import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

public class ContentDetailLoader extends LoadTask {
    private final ContentDetailActivity activity;

    public ContentDetailLoader(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        // A switch on a String compares with equals(), so activity.from must not be null here.
        switch (activity.from) {
            case "INTENT_IN_CONTENT_DETAIL_FROM_CONTENT":
                activity.content = Content.getContentById(activity.contentId);
                // The collected state is read only for regular content, and
                // ContentDetailViewUpdater relies on this.
                activity.collected = MyCollect.isCollect(activity.contentId);
                break;
            case "INTENT_IN_CONTENT_DETAIL_FROM_MY_CONTENT":
                activity.content = MyContent.getMyContentById(activity.contentId);
                break;
            default:
                break;
        }
    }
}
