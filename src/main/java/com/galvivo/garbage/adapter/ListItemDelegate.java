/*
 * Handles the ordinary data rows of a BaseListAdapter. It claims only positions that index into
 * the item list, which leaves the position past the end for the footer delegate.
 */
package com.galvivo.garbage.adapter;

import android.content.Context;

import com.galvivo.garbage.adapter2.ViewHolderDelegate;

import java.util.List;

class ListItemDelegate extends ViewHolderDelegate {

    final BaseListAdapter owner;

    ListItemDelegate(BaseListAdapter adapter, Context context, Class holderClass) {
        super(context, holderClass);
        owner = adapter;
    }

    @Override
    protected boolean isForViewType(Object items, int position) {
        // The items object is the adapter's List, cast without generics.
        return hasItemAt((List) items, position);
    }

    protected boolean hasItemAt(List items, int position) {
        // With 3 items, positions 0 to 2 return true and position 3, the footer slot, returns
        // false.
        return position < items.size();
    }
}
