/*
 * Generic base adapter that hands a row layout id and its backing data list straight to
 * BaseQuickAdapter and adds no behaviour of its own.
 */
package app.adapter.kit.base.quick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The project's base for list adapters.
 */
public abstract class QuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public QuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
