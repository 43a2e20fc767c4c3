/*
 * Binds each row of the list by writing the item's text into the R.id.content view. Every item
 * must be a Content, since convert casts it.
 */
package app.ui.handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.ui.activity.ContentListActivity;

import java.util.List;

public class ContentListAdapter extends BaseQuickAdapter {
    public ContentListAdapter(ContentListActivity activity, int layoutResId, List<Content> contents) {
        super(layoutResId, contents);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        Content content = (Content) o;
        holder.setText(R.id.content, content.getContent());
    }
}
