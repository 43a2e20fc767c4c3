/*
 * LoadTask step that fetches the MyContent record for the activity's contentId and puts it in
 * MyContentDetailActivity.content, the field SetContentTextTask reads.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.data.model.db.MyContent;
import com.dorvitix.juzi.ui.activity.MyContentDetailActivity;

public class LoadMyContentTask extends LoadTask {
    public final MyContentDetailActivity activity;

    @Override
    public void execute() {
        activity.content = MyContent.getMyContentById(activity.contentId);
    }

    public LoadMyContentTask(MyContentDetailActivity myContentDetailActivity) {
        this.activity = myContentDetailActivity;
    }
}
