/*
 * Source of the cache-clearing Observable, subscribed on an I/O thread by clearCacheAsync. It
 * wipes the app cache with the fragment's context and emits one empty string, which only signals
 * CacheClearedConsumer.
 */
package com.galvivo.garbage.ui.main;

import com.galvivo.garbage.utils.CacheUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ClearCacheSource implements ObservableOnSubscribe<String> {
    final MineFragment fragment;

    ClearCacheSource(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        CacheUtil.clearAppCache(fragment.context);
        emitter.onNext("");
    }
}
