package app.ui.home;

import app.main.core.util.BaseLoader;

/**
 * Passed to ContentLoader with MainContentLoader. It redraws the whole list.
 */
public class AdapterRefresher extends BaseLoader{

    public final MainFragment fragment;

    public AdapterRefresher(MainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void load() {
        fragment.adapter.notifyDataSetChanged();
    }

}
