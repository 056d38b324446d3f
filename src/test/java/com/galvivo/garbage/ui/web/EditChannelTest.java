/*
 * Tests the channel editing screen. It has two SwipeRecyclerView grids: recyclerViewMy mirrors
 * NewsCache.newsTypes and recyclerViewOther holds the rest. The helpers tap an item, drag through
 * the grid's item-move listener, and read names back from bound view holders, idling the main
 * looper after each action. After every change the test checks that the list saved by
 * PreferenceUtil and both grids agree. The back key's result code then reports whether anything
 * changed. NewsCache.newsTypes is static state that the screen mutates and the asserts read.
 */
package com.galvivo.garbage.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.galvivo.garbage.R;
import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.model.BaiduNewsTypeModel;
import com.galvivo.garbage.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditChannelTest {

    /**
     * Set by open() and read by assertSavedAndShown, so each test must call open() first.
     */
    private EditChannelActivity activity;

    private EditChannelActivity open() {
        activity = Robolectric.buildActivity(EditChannelActivity.class).setup().get();
        // Idling lets the posted adapter work bind the grids before any view holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(SwipeRecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // position must already be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean move(SwipeRecyclerView grid, int from, int to) {
        // The drag helper is taken as the grid's first item decoration. Calling its listener
        // directly moves items without touch events, and its boolean says whether the move was
        // accepted.
        OnItemMoveListener listener = ((DefaultItemTouchHelper) grid.getItemDecorationAt(0)).getOnItemMoveListener();
        boolean moved = listener.onItemMove(grid.findViewHolderForAdapterPosition(from), grid.findViewHolderForAdapterPosition(to));
        shadowOf(Looper.getMainLooper()).idle();
        return moved;
    }

    private static List<String> names(SwipeRecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Every adapter position is read, so the whole grid must be laid out. Otherwise a holder
        // is null and the lookup throws.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_channel_name)).getText().toString());
        }
        return names;
    }

    private static List<String> names(List<BaiduNewsTypeModel> channels) {
        List<String> names = new ArrayList<>();
        for (BaiduNewsTypeModel channel : channels) {
            names.add(channel.name);
        }
        return names;
    }

    /** The saved list, the upper grid and the lower grid all follow NewsCache.newsTypes. */
    private void assertSavedAndShown() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(names(NewsCache.newsTypes), names(PreferenceUtil.getUserChannelList(context)));
        assertEquals(names(NewsCache.newsTypes), names(activity.recyclerViewMy));
        List<String> others = names(activity.recyclerViewOther);
        for (String name : names(NewsCache.newsTypes)) {
            assertFalse(others.contains(name));
        }
        // The channels total 23, and no name of mine appears among the others. So each channel is
        // in exactly one grid: 19 of mine leave 4 others.
        assertEquals(23, NewsCache.newsTypes.size() + others.size());
    }

    @Test
    public void addRemoveAndMoveAreSavedAndBackReturnsOne() {
        open();
        // Starting state: 18 channels of mine and the 5 listed others, 23 in all.
        assertEquals(18, NewsCache.newsTypes.size());
        assertEquals(names(NewsCache.newsTypes), names(activity.recyclerViewMy));
        assertEquals(Arrays.asList("生活", "游戏", "母婴", "看点", "动漫"), names(activity.recyclerViewOther));

        // Tapping other position 1, "游戏", appends it to my channels. It lands at index 18 with id
        // 1040.
        click(activity.recyclerViewOther, 1);
        assertEquals(19, NewsCache.newsTypes.size());
        assertEquals(1040, NewsCache.newsTypes.get(18).id);
        assertSavedAndShown();

        // Tapping my position 1 removes 军事, id 1012. The removed channel goes to the front of the
        // other grid, not its end.
        click(activity.recyclerViewMy, 1);
        assertEquals(18, NewsCache.newsTypes.size());
        assertFalse(NewsCache.newsTypes.contains(new BaiduNewsTypeModel(1012, "军事")));
        assertEquals("军事", names(activity.recyclerViewOther).get(0));
        assertSavedAndShown();

        // 推荐 视频 养生 娱乐 ... : drag 视频 (1) behind 娱乐 (3), then back to the front of the rest.
        assertTrue(move(activity.recyclerViewMy, 1, 3));
        // Moving index 1 to 3 shifts the items in between up one place rather than swapping the
        // two ends. 养生 and 娱乐 move forward and 视频 lands at index 3.
        assertEquals(Arrays.asList("推荐", "养生", "娱乐", "视频", "热点"), names(NewsCache.newsTypes).subList(0, 5));
        assertSavedAndShown();
        assertTrue(move(activity.recyclerViewMy, 3, 1));
        assertEquals(Arrays.asList("推荐", "视频", "养生", "娱乐", "热点"), names(NewsCache.newsTypes).subList(0, 5));
        assertSavedAndShown();

        // Changes were made, so back finishes the screen with result code 1.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    @Test
    public void firstChannelStaysAndBackWithoutChangeReturnsNoResult() {
        open();
        // The list is copied and the saved string read before any action, so they can be compared
        // afterwards.
        List<BaiduNewsTypeModel> before = new ArrayList<>(NewsCache.newsTypes);
        String saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("SHARED_PREFERENCES_WEATHER", 0).getString("KEY_USER_CHANNEL_LIST", "");

        // Position 0 is pinned. Tapping it removes nothing, and moves out of it or into it are
        // refused, so nothing new is saved.
        click(activity.recyclerViewMy, 0);
        assertFalse(move(activity.recyclerViewMy, 0, 2));
        assertFalse(move(activity.recyclerViewMy, 2, 0));

        assertEquals(names(before), names(NewsCache.newsTypes));
        assertEquals(names(before), names(activity.recyclerViewMy));
        assertEquals(saved, RuntimeEnvironment.getApplication()
                .getSharedPreferences("SHARED_PREFERENCES_WEATHER", 0).getString("KEY_USER_CHANNEL_LIST", ""));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Nothing changed, so no result was set and the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
