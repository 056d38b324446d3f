/*
 * Moves a tapped channel from the activity's other-channel list into the shared
 * NewsCache.newsTypes list, saves it, sets channelChanged and refills both adapters.
 */
package com.galvivo.garbage.ui.web;

import android.view.View;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.utils.PreferenceUtil;

class ChannelAddListener implements OnItemClickListener {
    final EditChannelActivity activity;

    ChannelAddListener(EditChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The add comes before saving and before initOtherChannels, so both work on the list that
        // already holds the new channel.
        NewsCache.newsTypes.add(activity.otherChannels.get(position));
        PreferenceUtil.saveUserChannelList(activity);
        activity.initOtherChannels();
        activity.channelChanged = true;
        activity.myChannelAdapter.appendItems(NewsCache.newsTypes, 0);
        activity.myChannelAdapter.notifyDataSetChanged();
        activity.otherChannelAdapter.appendItems(activity.otherChannels, 0);
        activity.otherChannelAdapter.notifyDataSetChanged();
    }
}
