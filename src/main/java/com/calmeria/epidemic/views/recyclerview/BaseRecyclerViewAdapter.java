/*
 * Inflates layoutResId for every row, wraps it in a BaseRecyclerViewHolder and lets the subclass
 * fill it through convert. Data changes go through setData or addData, and both notify a full
 * refresh.
 */
package com.calmeria.epidemic.views.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: subclasses fill a row in convert; clicks and long clicks go
 * to the listener set with setOnItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one so getItemCount and addData never see null; a given
        // list is kept as the same object, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(VH holder, T item, int position);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        if (more != null) {
            data.addAll(more);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // Always builds a plain BaseRecyclerViewHolder, so the unchecked cast only holds when VH
        // is BaseRecyclerViewHolder itself.
        return (VH) new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // The listeners are set again on each bind and read onItemClickListener only when clicked,
        // so a listener set after binding still applies.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is taken at click time, so it follows moved rows; it can be
                // RecyclerView.NO_POSITION for a row that is being removed.
                onItemClickListener.onItemClick(v, holder, holder.getBindingAdapterPosition());
            }
        });
        // Without a listener this returns false, leaving the long press unconsumed.
        holder.itemView.setOnLongClickListener(v -> onItemClickListener != null
                && onItemClickListener.onItemLongClick(v, holder, holder.getBindingAdapterPosition()));
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BaseRecyclerViewHolder holder, int position);

        boolean onItemLongClick(View view, BaseRecyclerViewHolder holder, int position);
    }
}
