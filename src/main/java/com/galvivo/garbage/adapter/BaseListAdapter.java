/*
 * Builds a list adapter whose ordinary rows are drawn by a single ListItemDelegate that creates
 * holders of the given ItemViewHolder class. The footer row and the item storage come from
 * DelegateListAdapter, and click listeners are passed through to the row delegate.
 */
package com.galvivo.garbage.adapter;

import android.content.Context;

import com.galvivo.garbage.adapter2.ViewHolderDelegate;
import com.galvivo.garbage.recyclerview.viewholder.ItemViewHolder;

import java.util.List;

public class BaseListAdapter<T, VH extends ItemViewHolder> extends DelegateListAdapter<T> {

    private ViewHolderDelegate delegate;

    public BaseListAdapter(Context context, Class<VH> clz, boolean showFooter) {
        // A null list is replaced by a fresh ArrayList in the superclass constructor, so this form
        // starts empty.
        this(context, null, clz, showFooter);
    }

    public BaseListAdapter(Context context, List<T> items, Class<VH> clz, boolean showFooter) {
        super(context, items, showFooter);
        // The superclass constructor must run first, because it creates the delegates manager that
        // addDelegate registers into.
        delegate = new ListItemDelegate(this, context, clz);
        addDelegate(delegate);
    }

    /**
     * Forwards to the row delegate, so the listener applies to every ordinary row but not to the
     * footer.
     */
    public void setOnItemClickListener(ItemViewHolder.OnItemClickListener onItemClickListener) {
        delegate.setOnItemClickListener(onItemClickListener);
    }
}
