/*
 * Binds each MyCollect entry to a list row by putting its content text into the row's text view;
 * the fragment argument is accepted but not stored.
 */
package app.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyCollect;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<MyCollect, BaseViewHolder> {
    public CollectAdapter(CollectFragment fragment, int layoutResId, List<MyCollect> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyCollect item) {
        //bindView
        helper.setText(R.id.content, item.getContent());

    }
}
