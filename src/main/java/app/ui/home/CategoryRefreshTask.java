/*
 * Tells the category adapter that its whole data set changed, so the grid redraws from the
 * categories list the loader refilled.
 */
package app.ui.home;

import app.util.LoadTask;

public class CategoryRefreshTask extends LoadTask{

    public final CategoryFragment fragment;

    public CategoryRefreshTask(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.adapter.notifyDataSetChanged();
    }
}
