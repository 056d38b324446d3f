package com.galvivo.garbage.ui.web;

import android.view.View;

import com.yanzhenjie.recyclerview.h;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.utils.PreferenceUtil;

class ChannelRemoveListener implements h {
    final EditChannelActivity activity;

    ChannelRemoveListener(EditChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View itemView, int position) {
        if (position == 0) {
            return;
        }
        NewsCache.newsTypes.remove(position);
        PreferenceUtil.saveUserChannelList(activity);
        activity.channelChanged = true;
        activity.initOtherChannels();
        activity.myChannelAdapter.setData(NewsCache.newsTypes, 0);
        activity.myChannelAdapter.notifyDataSetChanged();
        activity.otherChannelAdapter.setData(activity.otherChannels, 0);
        activity.otherChannelAdapter.notifyDataSetChanged();
    }
}
