/*
 * Refills the fragment's shared categories list in place with the result of Category.queryAll(),
 * so the adapter keeps seeing the same list object.
 */
package app.ui.home;

import com.dorvitix.juzi.data.model.db.Category;

import app.util.LoadTask;

public class CategoryLoader extends LoadTask{

    public final CategoryFragment fragment;

    public CategoryLoader(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        fragment.categories.clear();
        fragment.categories.addAll(Category.queryAll());
    }
}
