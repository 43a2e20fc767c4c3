/*
 * A load task whose only job is to redraw every row of the home list once the content list has
 * been filled.
 */
package app.ui.home;

import app.util.LoadTask;

public class AdapterRefresher extends LoadTask{

    public final MainFragment fragment;

    public AdapterRefresher(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void execute() {
        fragment.adapter.notifyDataSetChanged();
    }

}
