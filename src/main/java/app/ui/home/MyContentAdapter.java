/*
 * Binds each of the user's own MyContent entries to a row, showing its text and its last-update
 * time formatted as year-month-day hours:minutes.
 */
package app.ui.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorvitix.juzi.R;
import com.dorvitix.juzi.data.model.db.MyContent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyContentAdapter extends BaseQuickAdapter<MyContent, BaseViewHolder> {

    public MyContentAdapter(MyContentFragment fragment, int layoutResId, List<MyContent> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyContent item) {
        //bindView
        helper.setText(R.id.content, item.getContent());

        // The timestamp is read as epoch milliseconds and formatted in the device's default time
        // zone; a new formatter is built for each row.
        long time = item.getUpdateTs();
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = sdf.format(date);
        helper.setText(R.id.update_date, dateString);
    }
}
