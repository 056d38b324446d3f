/*
 * Channel editor with two four-column grids. The upper grid lists the channels in
 * NewsCache.newsTypes, and the lower grid lists every catalogue channel not among them. Clicks on
 * either grid and drag moves in the upper grid are handed to ChannelRemoveListener,
 * ChannelAddListener and ChannelMoveListener, each of which gets this activity. channelChanged
 * decides on back press whether result code 1 is set. The catalogue must be built before
 * setupOtherChannelList, because the lower list is derived from it.
 */
package com.galvivo.garbage.ui.web;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galvivo.garbage.R;
import com.galvivo.garbage.adapter.BaseListAdapter;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.model.BaiduNewsTypeModel;
import com.galvivo.garbage.ui.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

public class EditChannelActivity extends BaseTitleActivity {
    @BindView(R.id.recyclerView_my)
    SwipeRecyclerView recyclerViewMy;
    @BindView(R.id.recyclerView_other)
    SwipeRecyclerView recyclerViewOther;

    BaseListAdapter<BaiduNewsTypeModel, EditChannelViewHolder> myChannelAdapter;
    BaseListAdapter<BaiduNewsTypeModel, EditChannelViewHolder> otherChannelAdapter;

    private List<BaiduNewsTypeModel> allChannels;
    List<BaiduNewsTypeModel> otherChannels;

    /**
     * Only onBackPressed reads it here: true sets result code 1, and false leaves the default
     * result.
     */
    boolean channelChanged = false;

    /**
     * Fixed catalogue of channel ids and names. Its order becomes the order of the lower grid.
     */
    private void initAllChannels() {
        allChannels = new ArrayList<>();
        allChannels.add(new BaiduNewsTypeModel(1001, "娱乐"));
        allChannels.add(new BaiduNewsTypeModel(1002, "体育"));
        allChannels.add(new BaiduNewsTypeModel(1003, "图片"));
        allChannels.add(new BaiduNewsTypeModel(1005, "手机"));
        allChannels.add(new BaiduNewsTypeModel(1006, "财经"));
        allChannels.add(new BaiduNewsTypeModel(1007, "汽车"));
        allChannels.add(new BaiduNewsTypeModel(1008, "房产"));
        allChannels.add(new BaiduNewsTypeModel(1009, "时尚"));
        allChannels.add(new BaiduNewsTypeModel(1012, "军事"));
        allChannels.add(new BaiduNewsTypeModel(1013, "科技"));
        allChannels.add(new BaiduNewsTypeModel(1021, "热点"));
        allChannels.add(new BaiduNewsTypeModel(1022, "推荐"));
        allChannels.add(new BaiduNewsTypeModel(1024, "美女"));
        allChannels.add(new BaiduNewsTypeModel(1025, "搞笑"));
        allChannels.add(new BaiduNewsTypeModel(1033, "视频"));
        allChannels.add(new BaiduNewsTypeModel(1034, "女人"));
        allChannels.add(new BaiduNewsTypeModel(1035, "生活"));
        allChannels.add(new BaiduNewsTypeModel(1036, "文化"));
        allChannels.add(new BaiduNewsTypeModel(1040, "游戏"));
        allChannels.add(new BaiduNewsTypeModel(1042, "母婴"));
        allChannels.add(new BaiduNewsTypeModel(1043, "健康"));
        allChannels.add(new BaiduNewsTypeModel(1047, "看点"));
        allChannels.add(new BaiduNewsTypeModel(1055, "动漫"));
    }

    /**
     * Builds a fresh list on each call. contains uses BaiduNewsTypeModel's equals, so a catalogue
     * entry is left out only if it compares equal to a cached one. Example: with newsTypes holding
     * 1001 and 1022, the list starts 1002, 1003, 1005.
     */
    final void initOtherChannels() {
        otherChannels = new ArrayList<>();
        for (BaiduNewsTypeModel channel : allChannels) {
            if (!NewsCache.newsTypes.contains(channel))
                otherChannels.add(channel);
        }
    }

    private void setupOtherChannelList() {
        initOtherChannels();

        otherChannelAdapter = new BaseListAdapter<>(this, EditChannelViewHolder.class, false);
        // Span count 4 puts four channels on each row, matching the upper grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        recyclerViewOther.setLayoutManager(gridLayoutManager);
        recyclerViewOther.setOnItemClickListener(new ChannelAddListener(this));

        otherChannelAdapter.appendItems(otherChannels, 0);
        recyclerViewOther.setAdapter(otherChannelAdapter);
    }

    @Override
    public void onBackPressed() {
        // Without changes, no result is set, so the caller gets the default RESULT_CANCELED.
        // Either way the activity finishes without calling super.onBackPressed.
        if (channelChanged)
            setResult(1);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_channel);

        setTitle("频道管理");

        myChannelAdapter = new BaseListAdapter<>(this, EditChannelViewHolder.class, false);
        GridLayoutManager gridLayoutManagerMy = new GridLayoutManager(this, 4);

        recyclerViewMy.setLayoutManager(gridLayoutManagerMy);
        recyclerViewMy.setOnItemClickListener(new ChannelRemoveListener(this));
        // Long-press drag is enabled only on the upper grid; the lower grid has no move listener.
        recyclerViewMy.setLongPressDragEnabled(true);
        recyclerViewMy.setOnItemMoveListener(new ChannelMoveListener(this));

        // The upper grid is filled from the cached channel list, in its current order.
        myChannelAdapter.appendItems(NewsCache.newsTypes, 0);
        recyclerViewMy.setAdapter(myChannelAdapter);

        // initAllChannels must run first, because initOtherChannels iterates allChannels, which is
        // null until then.
        initAllChannels();
        setupOtherChannelList();
    }
}
