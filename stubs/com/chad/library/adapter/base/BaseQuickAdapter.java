// Stands in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (not served): one row layout,
// an optional header row and row taps, with only the members the app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.multi.listener.ItemClickCallback;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each item of data to a row inflated from layoutResId; a header, when set, takes adapter
 * position 0 and the data rows follow it.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int HEADER_VIEW = 0x10000111;

    private final int layoutResId;
    // The caller's own list, so refilling it and notifying shows the new rows.
    public List<T> data;
    private View headerView;
    private ItemClickCallback onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(VH holder, T item);

    public void setHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickCallback listener) {
        onItemClickListener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @SuppressWarnings("unchecked")
    protected VH newViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? HEADER_VIEW : 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            // The header spans the list's width, as it was inflated without a parent.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return newViewHolder(headerView);
        }
        return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (position < headerCount()) {
            return;
        }
        convert(holder, data.get(position - headerCount()));
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClicked(this, v, holder.getBindingAdapterPosition() - headerCount()));
        }
    }
}
