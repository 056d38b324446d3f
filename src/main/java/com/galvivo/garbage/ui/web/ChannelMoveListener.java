/*
 * Reorders the user's channel list while items are dragged, keeping the first channel pinned, then
 * saves the list and sets channelChanged.
 */
package com.galvivo.garbage.ui.web;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.utils.PreferenceUtil;

import java.util.Collections;

class ChannelMoveListener implements OnItemMoveListener {
    final EditChannelActivity activity;

    ChannelMoveListener(EditChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();
        // Any move that starts or ends at position 0 is refused by returning false, which keeps
        // the first channel fixed.
        if (from == 0 || to == 0) {
            return false;
        }
        // Adjacent swaps shift the item one slot at a time. For example, from 1 to 3 swaps (1,2)
        // and then (2,3), so the item lands at 3 and the old items at 2 and 3 slide to 1 and 2,
        // which matches notifyItemMoved.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(NewsCache.newsTypes, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(NewsCache.newsTypes, i, i - 1);
            }
        }
        activity.myChannelAdapter.notifyItemMoved(from, to);
        PreferenceUtil.saveUserChannelList(activity);
        activity.channelChanged = true;
        return true;
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
    }
}
