/*
 * Footer holder base: setFooterStatus maps a Status value to one of two hooks, which subclasses
 * implement to show the matching footer view.
 */
package com.galvivo.garbage.recyclerview.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public abstract class BaseFooterViewHolder<T> extends ItemViewHolder {
    public BaseFooterViewHolder(Context mContext, ViewGroup parent, @LayoutRes int itemLayout) {
        super(mContext, parent, itemLayout);
    }

    /**
     * 获取不到更多数据
     */
    protected abstract void noMoreData();

    /**
     * 显示加载更多
     */
    protected abstract void loadMoreData();

    @Override
    public void setData(Object data) {
        // The cast to T is unchecked, so no type check happens here.
        super.setData((T) data);
    }

    public void setFooterStatus(Status status) {
        // A null status throws NullPointerException, because a switch on an enum dereferences it.
        switch (status) {
            case LOAD_MORE_DATA:
                loadMoreData();
                break;
            case NO_MORE_DATA:
                noMoreData();
                break;
        }
    }

    public enum Status {
        LOAD_MORE_DATA,
        NO_MORE_DATA
    }


}
