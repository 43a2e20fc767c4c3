/*
 * Binds each item, a file name string, to the row's image view. The file is loaded with Glide from
 * the bundled my_images asset folder, scoped to the owning activity.
 */
package app.ui.handler;

import android.widget.ImageView;

import app.adapter.kit.base.quick.QuickAdapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.ui.activity.ClassicsImageListActivity;

import java.util.List;

public class ClassicsImageAdapter extends QuickAdapter {
    public final ClassicsImageListActivity activity;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        Glide.with(this.activity).load("file:///android_asset/my_images/" + ((String) obj)).into((ImageView) baseViewHolder.getView(R.id.img));
    }

    public ClassicsImageAdapter(ClassicsImageListActivity classicsImageListActivity, int layoutResId, List list) {
        super(layoutResId, list);
        this.activity = classicsImageListActivity;
    }
}
