/*
 * Shows the loaded content text. For regular content only, it sets the collect icon to
 * R.drawable.xh_1 when collected and R.drawable.xh otherwise.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

public class ContentDetailViewUpdater extends LoadTask {
    private final ContentDetailActivity activity;

    public ContentDetailViewUpdater(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.contentView.setText(activity.content.getContent());
        // Own content has no collected state loaded, so its icon is left as it is.
        if (activity.from.equals("INTENT_IN_CONTENT_DETAIL_FROM_CONTENT")) {
            if (activity.collected) {
                activity.collectIcon.setImageResource(R.drawable.xh_1);
            } else {
                activity.collectIcon.setImageResource(R.drawable.xh);
            }
        }
    }
}
