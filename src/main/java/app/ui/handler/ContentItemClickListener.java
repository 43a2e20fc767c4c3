/*
 * Opens the detail screen for the tapped content row and passes its id. It marks the source as
 * regular content, which makes ContentDetailLoader read the content table and the collected flag.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.data.model.db.Content;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;
import com.dorvitix.juzi.ui.activity.ContentListActivity;

public class ContentItemClickListener implements ItemClickCallback {
    private final ContentListActivity activity;

    public ContentItemClickListener(ContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The tapped position is looked up in activity.contents, so that list has to match the
        // rows on screen.
        Content content = activity.contents.get(position);
        Intent intent = new Intent(activity.context, ContentDetailActivity.class);
        intent.putExtra("INTENT_CONTENT_ID", content.getId());
        intent.putExtra("INTENT_IN_CONTENT_DETAIL_FROM", "INTENT_IN_CONTENT_DETAIL_FROM_CONTENT");
        activity.startActivity(intent);
    }
}
