/*
 * Keeps a mutable item list for a RecyclerView adapter built on AdapterDelegates, with an optional
 * extra footer slot after the last item. Callers register row delegates through addDelegate and
 * feed data page by page through appendItems. Page zero replaces the contents and later pages
 * append to them.
 */
package com.galvivo.garbage.adapter;

import android.content.Context;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.galvivo.garbage.adapter2.DefaultFooterDelegate;
import com.galvivo.garbage.adapter2.FooterItemDelegate;
import com.galvivo.garbage.adapter2.ViewHolderDelegate;

import java.util.ArrayList;
import java.util.List;

public class DelegateListAdapter<T> extends ListDelegationAdapter<List<T>> {

    /**
     * This same list object is handed to the base adapter, so clearing or appending here changes
     * what the base adapter sees.
     */
    private List<T> items;
    private boolean showFooter = true;
    private FooterItemDelegate<T> footerDelegate;

    public DelegateListAdapter(Context context, List<T> items, boolean showFooter) {
        super();
        this.items = (items == null ? new ArrayList<T>() : items);
        this.showFooter = showFooter;
        // The manager is replaced after setItems. The new manager holds only the footer delegate
        // plus whatever addDelegate registers later.
        super.setItems(this.items);
        this.delegatesManager = new AdapterDelegatesManager<>();
        if (showFooter) {
            footerDelegate = new DefaultFooterDelegate<T>(context);
            // The footer is registered before any row delegate, so it receives the first view
            // type.
            this.delegatesManager.addDelegate(footerDelegate);
        }
    }

    public void addDelegate(ViewHolderDelegate<T> delegate) {
        this.delegatesManager.addDelegate(delegate);
    }

    /**
     * Page 0 clears first. For example, with 5 items, appendItems(list of 3, 0) leaves 3 items,
     * and appendItems(list of 3, 1) then leaves 6.
     */
    public void appendItems(List<T> items, int page) {
        if (page == 0) {
            this.items.clear();
        }
        // An empty or null later page changes nothing and sends no notification. An empty page 0
        // still notifies so the cleared list is redrawn.
        if (items == null || items.size() == 0) {
            if (page == 0) {
                notifyDataSetChanged();
            }
        } else {
            this.items.addAll(items);
            super.setItems(this.items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The footer takes one position past the data. With 3 items, the count is 4 and position 3
        // is the footer.
        if (showFooter) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }
}
