/*
 * Debounced click handler built with a BaiduNewsFragment_ViewBinding. Each click calls
 * BaiduNewsFragment.manageChannel on the stored fragment.
 */
package com.galvivo.garbage.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManageChannelClickListener extends DebouncingOnClickListener {
    final BaiduNewsFragment_ViewBinding binding;
    final BaiduNewsFragment fragment;

    ManageChannelClickListener(BaiduNewsFragment_ViewBinding binding, BaiduNewsFragment baiduNewsFragment) {
        this.binding = binding;
        this.fragment = baiduNewsFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.manageChannel();
    }
}
