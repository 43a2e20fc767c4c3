/*
 * Binds BaseContent rows for the search screen. Every row shows the content text. When the search
 * was opened from the user's own content, the row also shows its last update time.
 */
package app.ui.handler;

import app.adapter.kit.base.quick.QuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.BaseContent;
import com.dorvitix.juzi.ui.activity.SearchActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ContentAdapter extends QuickAdapter {
    public final SearchActivity activity;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        BaseContent baseContent = (BaseContent) obj;
        baseViewHolder.setText(R.id.content, baseContent.getContent());
        // fromType must be non-null here, or equals throws NullPointerException.
        if (this.activity.fromType.equals("INTENT_IN_SEARCH_FROM_MYCONTENT")) {
            baseViewHolder.setVisible(R.id.update_date, true);
            long time = baseContent.getUpdateTs();
            Date date = new Date(time);
            // getUpdateTs is read as epoch milliseconds and formatted as year-month-day
            // hours:minutes in the default time zone.
            baseViewHolder.setText(R.id.update_date, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date));
        }
    }

    public ContentAdapter(SearchActivity searchActivity, int layoutResId, List list) {
        super(layoutResId, list);
        this.activity = searchActivity;
    }
}
