/*
 * Base RecyclerView holder that inflates its item layout, binds ButterKnife views, and keeps the
 * context and the current data item. setData stores the item, and setOnItemClickListener makes a
 * tap on the whole row report that item to the listener.
 */
package com.galvivo.garbage.recyclerview.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    OnItemClickListener<T> onItemClickListener;
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 数据
     */
    public T item;

    public ItemViewHolder(Context mContext, ViewGroup parent, @LayoutRes int itemLayout) {
        this(mContext, parent, itemLayout, null);
    }

    public ItemViewHolder(Context mContext, ViewGroup parent, @LayoutRes int itemLayout, OnItemClickListener onItemClickListener) {
        // Inflated against parent for its layout params but not attached (false), because
        // RecyclerView attaches the view itself.
        super(LayoutInflater.from(mContext).inflate(itemLayout, parent, false));
        // Views are bound here, before any subclass constructor body runs, so subclass view fields
        // are ready once super returns.
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        setOnItemClickListener(this.onItemClickListener);
    }

    public void setData(T data) {
        this.item = data;
    }

    /**
     * A null listener leaves any earlier click handler in place, and that handler then does nothing.
     */
    public void setOnItemClickListener(final OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        if (this.onItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is read at tap time, so a tap reports whatever setData stored last.
                    if (ItemViewHolder.this.onItemClickListener != null) {
                        ItemViewHolder.this.onItemClickListener.onItemClick(ItemViewHolder.this.item);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }
}
