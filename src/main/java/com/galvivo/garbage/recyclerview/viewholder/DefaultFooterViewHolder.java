/*
 * Footer holder with one text view that shows a fixed "no more" or "load more" text. Its (Context,
 * ViewGroup) constructor matches the signature ViewHolderDelegate uses to create holders.
 */
package com.galvivo.garbage.recyclerview.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvivo.garbage.R;

import butterknife.BindView;

/**
 * 默认的Footer
 */
public class DefaultFooterViewHolder extends BaseFooterViewHolder {
    /**
     * Bound by ButterKnife in the ItemViewHolder constructor, so it is set before either hook
     * runs.
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    public DefaultFooterViewHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent, R.layout.view_no_data_view_holder);
    }

    @Override
    protected void noMoreData() {
        tvNoData.setText("没有更多了");
    }

    @Override
    protected void loadMoreData() {
        tvNoData.setText("加载更多");
    }
}
