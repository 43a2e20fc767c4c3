/*
 * Binds Category rows for the search screen. Each row shows the category name and gets its icon,
 * loaded with Glide from the bundled my_cate_images asset folder.
 */
package app.ui.handler;

import android.widget.ImageView;

import app.adapter.kit.base.quick.QuickAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.Category;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import java.util.List;

public class CategoryAdapter extends QuickAdapter {
    public final SearchActivity activity;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Items arrive as raw Objects; any item that is not a Category throws ClassCastException
        // here.
        Category category = (Category) obj;
        baseViewHolder.setText(R.id.category_name, category.getName());
        ImageView imageView = baseViewHolder.getView(R.id.cate_icon);
        Glide.with(this.activity).load("file:///android_asset/my_cate_images/" + category.getIcon()).into(imageView);
    }

    public CategoryAdapter(SearchActivity searchActivity, int layoutResId, List list) {
        super(layoutResId, list);
        this.activity = searchActivity;
    }
}
