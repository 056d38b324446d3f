/*
 * Delegate that claims only the footer row, which is the position just past the last item.
 */
package com.galvivo.garbage.adapter2;

import android.content.Context;

import com.galvivo.garbage.recyclerview.viewholder.ItemViewHolder;

import java.util.List;

public class FooterItemDelegate<T> extends ViewHolderDelegate<T> {

    /**
     * Total item count that DefaultFooterDelegate compares with the loaded size. It is 0 until
     * assigned.
     */
    int totalCount;

    public FooterItemDelegate(Context context, Class<? extends ItemViewHolder> holderClass) {
        super(context, holderClass);
    }

    @Override
    protected boolean isForViewType(List<T> items, int position) {
        // With 10 items, this matches only position 10.
        return position == items.size();
    }
}
