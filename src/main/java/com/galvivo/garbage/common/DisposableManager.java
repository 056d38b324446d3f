/*
 * Counts pending requests per tag and turns a loading indicator on and off through a callback.
 * addDisposable and removeDisposable must be called in pairs for the same tag. While inactive,
 * counts are still kept but no callback fires. activate replays the current state once the screen
 * can show it again.
 */
package com.galvivo.garbage.common;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DisposableManager {

    public interface Callback {

        void onLoadingChanged(boolean loading);
    }

    private static class Entry {

        /**
         * Holds the disposables registered under one tag. hideLoading clears it.
         */
        Set<Disposable> disposables = new HashSet<Disposable>();

        /**
         * The number of pending requests for the tag. It can go negative if a remove arrives
         * without a matching add.
         */
        int count;
    }

    private Callback callback;

    /**
     * Whether the last callback reported loading. It is shared across all tags, not kept per tag.
     */
    private boolean loadingShown = false;

    private boolean active = false;

    /**
     * Keyed by tag. A null tag is allowed, since HashMap accepts a null key.
     */
    private Map<Object, Entry> entries = new HashMap<Object, Entry>();

    public DisposableManager(Callback callback) {
        super();
        this.callback = callback;
    }

    public void addDisposable(Disposable disposable, Object tag) {
        Entry entry = getEntry(tag);
        entry.count++;
        // Only the first pending request of a tag shows loading. Adding twice to tag A gives count
        // 1, which shows, and then count 2, which does nothing.
        if (entry.count == 1 && active) {
            showLoading(tag);
        }
        if (disposable != null) {
            entry.disposables.add(disposable);
        }
    }

    private Entry getEntry(Object tag) {
        Entry result = entries.get(tag);
        if (result == null) {
            result = new Entry();
            entries.put(tag, result);
        }
        return result;
    }

    public void removeDisposable(Disposable disposable, Object tag) {
        Entry entry = getEntry(tag);
        entry.count--;
        // Removing twice from count 2 gives 1 and then 0, and only the second removal hides.
        if (entry.count <= 0 && active) {
            hideLoading(tag);
        }
        // hideLoading may already have cleared the set, in which case this removal finds nothing.
        entry.disposables.remove(disposable);
    }

    public void deactivate() {
        active = false;
    }

    /**
     * Tags with pending requests show loading unless it shows already. Emptied tags hide only while
     * it shows, which lasts from a show until the next hide.
     */
    public void activate() {
        active = true;

        for (Map.Entry<Object, Entry> mapEntry : entries.entrySet()) {
            Entry entry = mapEntry.getValue();
            Object tag = mapEntry.getKey();
            if (entry.count > 0 && !loadingShown) {
                showLoading(tag);
            } else if (entry.count <= 0 && loadingShown) {
                hideLoading(tag);
            }
        }
    }

    private void hideLoading(Object tag) {
        Entry entry = getEntry(tag);
        // The count is reset to zero, so one hide fully settles the tag even after extra removals
        // drove it below zero.
        entry.count = 0;
        if (callback != null) {
            callback.onLoadingChanged(false);
        }
        loadingShown = false;
        entry.disposables.clear();
    }

    private void showLoading(Object tag) {
        if (callback != null) {
            callback.onLoadingChanged(true);
        }
        loadingShown = true;
    }
}
