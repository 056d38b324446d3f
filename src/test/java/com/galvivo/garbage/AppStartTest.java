/*
 * Robolectric tests of app start-up and channel storage. The first test checks that the custom
 * application class is used, that the channel list starts with 18 entries, and that the launcher
 * shows three tabs with the first one selected. The second saves channel lists through
 * PreferenceUtil and reloads them with BaiduNewsTypeModel.init. It checks that a saved list keeps
 * its ids and order, and that an empty list is replaced by the defaults, which are then saved
 * back.
 */
package com.galvivo.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Menu;

import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.model.BaiduNewsTypeModel;
import com.galvivo.garbage.ui.main.MainActivity;
import com.galvivo.garbage.utils.PreferenceUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithTheLauncherAndItsThreeTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // Same count as the defaults that an empty saved list gets in the second test.
        assertEquals(18, NewsCache.newsTypes.size());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        assertEquals(3, menu.size());
        assertEquals(R.id.navigation_weather, menu.getItem(0).getItemId());
        assertEquals(R.id.navigation_search, menu.getItem(1).getItemId());
        assertEquals(R.id.navigation_mine, menu.getItem(2).getItemId());
        // The first item is selected, matching the setSelectedItemId call in
        // MainActivity.onCreate.
        assertEquals(R.id.navigation_weather, navigation.getSelectedItemId());
    }

    @Test
    public void savedChannelsAreKeptAndOnlyAnEmptyListGetsTheDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        NewsCache.newsTypes = new ArrayList<>(Arrays.asList(new BaiduNewsTypeModel(1033, "视频"), new BaiduNewsTypeModel(1022, "推荐")));
        PreferenceUtil.saveUserChannelList(app);
        BaiduNewsTypeModel.init(app);
        // The expected models keep the saved ids and their order but have empty names.
        assertEquals(Arrays.asList(new BaiduNewsTypeModel(1033, ""), new BaiduNewsTypeModel(1022, "")), NewsCache.newsTypes);

        NewsCache.newsTypes = new ArrayList<>();
        PreferenceUtil.saveUserChannelList(app);
        BaiduNewsTypeModel.init(app);
        assertEquals(18, NewsCache.newsTypes.size());
        // The defaults are also written back to preferences, so the next load reads them.
        assertEquals(NewsCache.newsTypes, PreferenceUtil.getUserChannelList(app));
    }
}
