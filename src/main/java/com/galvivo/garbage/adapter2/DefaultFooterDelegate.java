/*
 * Binds the list's footer row: it compares the number of loaded items with the inherited
 * totalCount and sets a BaseFooterViewHolder to show either "no more data" or "load more".
 */
package com.galvivo.garbage.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.galvivo.garbage.recyclerview.viewholder.BaseFooterViewHolder;
import com.galvivo.garbage.recyclerview.viewholder.DefaultFooterViewHolder;

import java.util.List;

public class DefaultFooterDelegate<T> extends FooterItemDelegate<T> {
    public DefaultFooterDelegate(Context context) {
        super(context, DefaultFooterViewHolder.class);
    }

    @Override
    protected void onBindViewHolder(List<T> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // With 20 items and totalCount 20 or less, the footer shows no more data. With totalCount
        // 50, it offers to load more.
        if (items.size() >= totalCount) {
            ((BaseFooterViewHolder) holder).setFooterStatus(BaseFooterViewHolder.Status.NO_MORE_DATA);
        } else {
            ((BaseFooterViewHolder) holder).setFooterStatus(BaseFooterViewHolder.Status.LOAD_MORE_DATA);
        }
    }
}
