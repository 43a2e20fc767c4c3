/*
 * Redraws the collect list after a load. It shows both empty-state texts when collects is empty
 * and hides them otherwise.
 */
package app.ui.home;

import android.view.View;

import app.util.LoadTask;

public class CollectRefreshTask extends LoadTask{

    public final CollectFragment fragment;
    public CollectRefreshTask(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.adapter.notifyDataSetChanged();
        if (fragment.collects.size() == 0) {
            fragment.emptyDesc1.setVisibility(View.VISIBLE);
            fragment.emptyDesc2.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so the hidden texts take no space in the layout.
            fragment.emptyDesc1.setVisibility(View.GONE);
            fragment.emptyDesc2.setVisibility(View.GONE);
        }
    }
}
