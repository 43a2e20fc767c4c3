/*
 * Binds each Category row of the category grid: the name fills a text view, and Glide loads the
 * icon from app assets, using the item's icon value as a file name under my_cate_images.
 */
package app.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.Category;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    public final CategoryFragment fragment;

    public CategoryAdapter(CategoryFragment fragment, int layoutResId, List<Category> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, Category item) {
        helper.setText(R.id.category_name, item.getName());

        ImageView iconImage = helper.getView(R.id.cate_icon);
        // Glide is bound to the fragment's activity, so the fragment must be attached when rows
        // bind.
        Glide.with(fragment.getActivity())
                .load("file:///android_asset/my_cate_images/" + item.getIcon())
                .into(iconImage);
    }
}
