/*
 * Receives the answer from the clear-cache confirmation dialog that
 * MineFragment.showClearCacheConfirm opens, and passes a confirmed choice on to
 * MineFragment.clearCacheAsync.
 */
package com.galvivo.garbage.ui.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

/**
 * Clearing starts only for DialogInterface.BUTTON_POSITIVE. Any other button does nothing here.
 */
class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final MineFragment fragment;

    ClearCacheConfirmListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClick(DialogInterface dialogInterface, int which) {
        // 点击了确定按钮
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The progress dialog and the background clearing both start inside clearCacheAsync,
            // so nothing more is needed here.
            fragment.clearCacheAsync();
        }
    }
}
