/*
 * Opens ContentDetailActivity for a tapped entry of the user's own content, passing its id and a
 * source tag that marks this list as the origin.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvitix.juzi.ui.activity.ContentDetailActivity;

public class MyContentItemClickListener implements ItemClickCallback{
    public final MyContentFragment fragment;

    public MyContentItemClickListener(MyContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the fragment's contents list, which backs the adapter, so the row
        // and the entry match.
        Long id = fragment.contents.get(position).getId();

        Intent intent = new Intent(fragment.getActivity(), ContentDetailActivity.class);
        intent.putExtra("INTENT_CONTENT_ID", id);
        intent.putExtra("INTENT_IN_CONTENT_DETAIL_FROM", "INTENT_IN_CONTENT_DETAIL_FROM_MY_CONTENT");
        fragment.startActivity(intent);
    }
}
