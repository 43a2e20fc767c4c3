/*
 * Closes the content list screen on click, returning to the screen below it in the back stack.
 */
package app.ui.handler;

import android.view.View;

import com.dorvitix.juzi.ui.activity.ContentListActivity;

public class ContentListBackClickListener implements View.OnClickListener {
    private final ContentListActivity activity;

    public ContentListBackClickListener(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
