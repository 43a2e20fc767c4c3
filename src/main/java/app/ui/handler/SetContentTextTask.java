/*
 * LoadTask step that puts the loaded MyContent text into the detail screen's text view; content
 * must already be set, as LoadMyContentTask does, or this throws.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.ui.activity.MyContentDetailActivity;

public class SetContentTextTask extends LoadTask {
    public final MyContentDetailActivity activity;

    @Override
    public void execute() {
        this.activity.contentTextView.setText(this.activity.content.getContent());
    }

    public SetContentTextTask(MyContentDetailActivity myContentDetailActivity) {
        this.activity = myContentDetailActivity;
    }
}
