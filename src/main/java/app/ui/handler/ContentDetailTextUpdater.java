/*
 * Copies the text of the already loaded activity.content into contentView, so a loader must set
 * content first.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

public class ContentDetailTextUpdater extends LoadTask {
    private final ContentDetailActivity activity;

    public ContentDetailTextUpdater(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.contentView.setText(activity.content.getContent());
    }
}
