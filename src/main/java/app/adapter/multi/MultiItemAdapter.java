/*
 * Base adapter for lists whose items report their own view type. Each item's getItemType value
 * becomes the view type. onCreateViewHolder looks that type up in a lazily built SparseIntArray of
 * layout ids, inflates the layout and wraps it with newViewHolder. A layout id must be put in that
 * array for a type before any holder of that type is created.
 */
package app.adapter.multi;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import app.util.AppUtilsKt;
import app.adapter.kit.base.quick.QuickAdapter;
import app.adapter.multi.entity.MultiItemEntity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.LazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public abstract class MultiItemAdapter<T extends MultiItemEntity, VH extends BaseViewHolder> extends QuickAdapter<T, VH> {
    // Layout resource id for each view type.
    public final Lazy layoutIds;

    public MultiItemAdapter() {
        // Passes 0 as the single layout id because layouts come per view type from layoutIds
        // instead.
        super(0, null);
        SparseIntArrayFactory factory = SparseIntArrayFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(factory, "initializer");
        // The array is only created on the first getValue call, so an adapter that never builds a
        // holder never allocates it.
        this.layoutIds = LazyKt.lazy(factory);
    }

    @Override
    public int getItemViewType(int position) {
        return ((MultiItemEntity) this.data.get(position)).getItemType();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int layoutResId = ((SparseIntArray) this.layoutIds.getValue()).get(viewType);
        // SparseIntArray.get returns 0 for a missing key, so 0 here means no layout was registered
        // for this view type.
        if (layoutResId == 0) {
            throw new IllegalArgumentException("ViewType: " + viewType + " found layoutResId，please use addItemType() first!");
        }
        return newViewHolder(AppUtilsKt.inflateItemView(viewGroup, layoutResId));
    }

    public MultiItemAdapter(List<T> list) {
        super(0, list);
        SparseIntArrayFactory factory = SparseIntArrayFactory.INSTANCE;
        Intrinsics.checkNotNullParameter(factory, "initializer");
        this.layoutIds = LazyKt.lazy(factory);
    }
}
