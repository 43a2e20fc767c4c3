package app.adapter.multi.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Receives a tap on a row: the adapter, the row's view and its position in the adapter's data.
 */
public interface ItemClickCallback {
    void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
