/*
 * Handles a tap in the category grid. It looks up the tapped category by position in the
 * fragment's categories list, logs an analytics event carrying its name, and opens
 * ContentListActivity with the category id.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.data.model.db.Category;
import com.dorvitix.juzi.ui.activity.ContentListActivity;
import com.dorvitix.juzi.ui.activity.MainActivity;

import java.util.HashMap;

public class CategoryItemClickListener implements ItemClickCallback{

    public final CategoryFragment fragment;
    public CategoryItemClickListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Category category = fragment.categories.get(position);
        HashMap<String,Object> map = new HashMap<>();
        map.put("categoryName",category.getName());
        ((MainActivity)fragment.getActivity()).analytics.onEvent("um_event_group_clicked", map);

        Intent intent = new Intent(fragment.getActivity(), ContentListActivity.class);
        intent.putExtra("INTENT_CATEGORY_ID", category.getId());

        fragment.startActivity(intent);

    }
}
