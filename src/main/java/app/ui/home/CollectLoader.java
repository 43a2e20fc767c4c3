/*
 * Refills the fragment's shared collects list in place with MyCollect.queryAll(), so the adapter
 * keeps seeing the same list object.
 */
package app.ui.home;

import com.dorvitix.juzi.data.model.db.MyCollect;

import app.util.LoadTask;

public class CollectLoader extends LoadTask{
    public final CollectFragment fragment;

    public CollectLoader(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.collects.clear();
        fragment.collects.addAll(MyCollect.queryAll());
    }
}
