/*
 * Base adapter delegate that creates view holders by reflection from a given ItemViewHolder
 * subclass and binds each list item to one of them. The subclass needs a public (Context,
 * ViewGroup) constructor, which receives the stored context. An optional click listener, given to
 * the constructor or set later, is attached on each bind.
 */
package com.galvivo.garbage.adapter2;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.galvivo.garbage.recyclerview.viewholder.ItemViewHolder;

import java.util.List;

public abstract class ViewHolderDelegate<T> extends AdapterDelegate<List<T>> {

    /**
     * Holds the most recently created holder. Each create call overwrites it.
     */
    private ItemViewHolder holder;
    private Context context;
    private Class<? extends ItemViewHolder> holderClass;

    public ViewHolderDelegate(Context context, Class<? extends ItemViewHolder> holderClass) {
        this(context, holderClass, null);
    }

    public ViewHolderDelegate(Context context, Class<? extends ItemViewHolder> holderClass, ItemViewHolder.OnItemClickListener itemClickListener) {
        this.context = context;
        this.holderClass = holderClass;
        this.itemClickListener = itemClickListener;
    }

    private ItemViewHolder.OnItemClickListener itemClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // 通过反射调用 (Context, ViewGroup) 构造方法创建ViewHolder
        try {
            // getConstructor finds only public constructors, so a class without a public (Context,
            // ViewGroup) constructor ends in the catch, and null is returned.
            holder = (ItemViewHolder) holderClass.getConstructor(Context.class, ViewGroup.class).newInstance(context, parent);
        } catch (Exception e) {
            holder = null;
            e.printStackTrace();
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Positions at or past the end, such as the footer row at items.size(), get no data.
        if (items.size() > position) {
            ((ItemViewHolder) holder).setData(items.get(position));
            if (itemClickListener != null) {
                ((ItemViewHolder) holder).setOnItemClickListener(itemClickListener);
            }
        }
    }

    public void setOnItemClickListener(ItemViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
