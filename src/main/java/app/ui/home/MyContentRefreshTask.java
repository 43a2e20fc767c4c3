/*
 * Redraws the user's content list after a load. It shows both empty-state texts when contents is
 * empty and hides them otherwise.
 */
package app.ui.home;

import android.view.View;

import app.util.LoadTask;

public class MyContentRefreshTask extends LoadTask {
    public final MyContentFragment fragment;
    public MyContentRefreshTask(MyContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.adapter.notifyDataSetChanged();
        if (fragment.contents.size() == 0) {
            fragment.emptyDesc1.setVisibility(View.VISIBLE);
            fragment.emptyDesc2.setVisibility(View.VISIBLE);

        } else {
            // GONE, not INVISIBLE, so the hidden texts take no space in the layout.
            fragment.emptyDesc1.setVisibility(View.GONE);
            fragment.emptyDesc2.setVisibility(View.GONE);
        }
    }
}
