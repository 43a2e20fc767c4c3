/*
 * Kotlin Function0 that returns a new, empty SparseIntArray on each invoke; MultiItemAdapter
 * passes the shared INSTANCE to lazy() to build its layout-id table.
 */
package app.adapter.multi;

import android.util.SparseIntArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SparseIntArrayFactory extends Lambda implements Function0 {
    public static final SparseIntArrayFactory INSTANCE = new SparseIntArrayFactory();

    @Override
    public Object invoke() {
        return new SparseIntArray();
    }

    public SparseIntArrayFactory() {
        super(0);
    }
}
