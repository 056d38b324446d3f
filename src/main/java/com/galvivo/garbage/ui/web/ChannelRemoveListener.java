/*
 * Removes the tapped channel from NewsCache.newsTypes, saves the list, sets channelChanged and
 * refills both channel adapters.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.utils.PreferenceUtil;

class ChannelRemoveListener implements OnItemClickListener {
    final EditChannelActivity activity;

    ChannelRemoveListener(EditChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Position 0 is ignored, which matches ChannelMoveListener's rule that the first channel
        // stays in place.
        if (position == 0) {
            return;
        }
        // The list changes before saving and before initOtherChannels runs, so both see the
        // removal.
        NewsCache.newsTypes.remove(position);
        PreferenceUtil.saveUserChannelList(activity);
        activity.channelChanged = true;
        activity.initOtherChannels();
        activity.myChannelAdapter.appendItems(NewsCache.newsTypes, 0);
        activity.myChannelAdapter.notifyDataSetChanged();
        activity.otherChannelAdapter.appendItems(activity.otherChannels, 0);
        activity.otherChannelAdapter.notifyDataSetChanged();
    }
}
