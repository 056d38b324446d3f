package com.galvivo.garbage.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The presenters have nothing to reload, so a pull ends the refresh at once.
 */
class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseFragment fragment;

    FragmentRefreshListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onLoadingChanged(false);
    }
}
