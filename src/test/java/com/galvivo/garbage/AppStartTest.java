package com.galvivo.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.galvivo.garbage.common.NewsCache;
import com.galvivo.garbage.ui.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithTheLauncherAndItsThreeTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(18, NewsCache.newsTypes.size());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        assertEquals(3, menu.size());
        assertEquals(R.id.navigation_weather, menu.getItem(0).getItemId());
        assertEquals(R.id.navigation_search, menu.getItem(1).getItemId());
        assertEquals(R.id.navigation_mine, menu.getItem(2).getItemId());
        assertEquals(R.id.navigation_weather, navigation.getSelectedItemId());
    }
}
