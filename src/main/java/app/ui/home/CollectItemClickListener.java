/*
 * Opens ContentDetailActivity for a tapped collected item. It passes the content id stored on the
 * MyCollect entry at that position, plus a source tag marking the collect list as the origin.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

public class CollectItemClickListener implements ItemClickCallback {

    public final CollectFragment fragment;

    public CollectItemClickListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the fragment's collects list, which backs the adapter, so row and
        // entry line up.
        Long contentId = fragment.collects.get(position).getContentId();
        Intent intent = new Intent(fragment.getActivity(), ContentDetailActivity.class);
        intent.putExtra("INTENT_CONTENT_ID", contentId);
        intent.putExtra("INTENT_IN_CONTENT_DETAIL_FROM", "INTENT_IN_CONTENT_DETAIL_FROM_CONTENT");
        fragment.startActivity(intent);
    }
}
