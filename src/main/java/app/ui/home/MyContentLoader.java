/*
 * Refills the fragment's shared contents list in place with MyContent.getMyContentList(), keeping
 * the list object the adapter already holds.
 */
package app.ui.home;

import com.dorvitix.juzi.data.model.db.MyContent;

import app.util.LoadTask;

public class MyContentLoader extends LoadTask{
    public final MyContentFragment fragment;

    public MyContentLoader(MyContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.contents.clear();
        fragment.contents.addAll(MyContent.getMyContentList());
    }
}
