/*
 * LoadTask step that reads the MyContent record for the activity's contentId and stores it in
 * AddMyContentActivity.content, the field SetEditTextTask reads.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.AddMyContentActivity;

public class LoadAddContentTask extends LoadTask {
    public final AddMyContentActivity activity;

    @Override
    public void execute() {
        activity.content = MyContent.getMyContentById(activity.contentId);
    }

    public LoadAddContentTask(AddMyContentActivity addMyContentActivity) {
        this.activity = addMyContentActivity;
    }
}
