/*
 * LoadTask step that fills the edit box with the loaded content's text and moves the cursor to its
 * end.
 */
package app.ui.handler;

import app.util.LoadTask;

import com.dorvitix.juzi.ui.activity.AddMyContentActivity;

public class SetEditTextTask extends LoadTask {
    public final AddMyContentActivity activity;

    @Override
    public void execute() {
        this.activity.contentEdit.setText(this.activity.content.getContent());
        // A selection at the text length puts the cursor after the last character; e.g. a
        // 12-character text gives selection 12.
        this.activity.contentEdit.setSelection(this.activity.content.getContent().length());
    }

    public SetEditTextTask(AddMyContentActivity addMyContentActivity) {
        this.activity = addMyContentActivity;
    }
}
