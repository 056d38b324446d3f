/*
 * Runs on the main thread after the cache has been cleared. It refreshes the cache-size label,
 * dismisses the progress dialog opened by clearCacheAsync and shows a success toast.
 */
package com.galvivo.garbage.ui.main;

import com.galvivo.garbage.utils.ToastUtil;

import io.reactivex.functions.Consumer;

class CacheClearedConsumer implements Consumer<String> {
    final MineFragment fragment;

    CacheClearedConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String str) {
        fragment.updateCacheSize();
        fragment.getProgressDialog().dismiss();
        ToastUtil.showToast(fragment.getContext(), "清除缓存成功");
    }
}
