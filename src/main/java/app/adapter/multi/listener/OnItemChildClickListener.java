/*
 * Callback for a click on a child view inside a QuickAdapter item, given with the item's position.
 */
package app.adapter.multi.listener;

import android.view.View;

import app.adapter.kit.base.quick.QuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(QuickAdapter<?, ?> adapter, View view, int position);
}
