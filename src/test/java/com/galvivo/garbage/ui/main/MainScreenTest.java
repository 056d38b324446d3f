/*
 * Tests the bottom-navigation main screens. Each bar item shows one page fragment and hides the
 * others, and pages are reused rather than added again. Pages restored after recreation are picked
 * up again. When the stored flag turns the news tab off, the launcher hands off to a screen with
 * two items. The helpers find the pages by their tab_fragment tag prefix and check which class is
 * visible; the bar's background colour is also checked against the selected page.
 */
package com.galvivo.garbage.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.Fragment;

import com.galvivo.garbage.R;
import com.galvivo.garbage.common.AppFlags;
import com.galvivo.garbage.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Only fragments tagged with the tab_fragment prefix count as pages; any other fragment in the
     * manager is left out.
     */
    private static List<Fragment> pages(BaseMainActivity activity) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("tab_fragment")) {
                pages.add(fragment);
            }
        }
        return pages;
    }

    private static void assertShown(BaseMainActivity activity, Class<?> pageClass, String tag) {
        for (Fragment page : pages(activity)) {
            // Each page must be hidden exactly when its class differs from the expected one; the
            // tag serves as the failure message so that the wrong page is named.
            assertEquals(page.getTag(), page.getClass() != pageClass, page.isHidden());
        }
        // This ties the class to its slot, for example MineFragment must sit under tab_fragment2.
        assertEquals(pageClass, activity.getSupportFragmentManager().findFragmentByTag(tag).getClass());
    }

    @Test
    public void barItemsSwitchPagesAndBarColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(activity, MainFragment.class, "tab_fragment0");

        activity.navigation.setSelectedItemId(R.id.navigation_search);
        assertShown(activity, BaiduNewsFragment.class, "tab_fragment1");
        activity.navigation.setSelectedItemId(R.id.navigation_mine);
        assertShown(activity, MineFragment.class, "tab_fragment2");
        activity.navigation.setSelectedItemId(R.id.navigation_weather);
        assertShown(activity, MainFragment.class, "tab_fragment0");
        // After all three items have been visited the count is still 3, so returning to a tab
        // reuses its page.
        assertEquals(3, pages(activity).size());
        // In this screen the bar stays white even on the weather page, unlike the no-news screen
        // below.
        assertEquals(activity.getResources().getColor(R.color.background_white),
                ((ColorDrawable) activity.navigation.getBackground()).getColor());
    }

    @Test
    public void recreatingReusesThePagesItRestored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().navigation.setSelectedItemId(R.id.navigation_search);
        controller.get().navigation.setSelectedItemId(R.id.navigation_mine);

        // recreate saves state, destroys the activity and rebuilds it, and the fragment manager
        // restores the three pages from the saved state.
        controller.recreate();
        MainActivity activity = controller.get();
        // Selecting the tabs again must find the restored pages by tag rather than add duplicates,
        // which keeps the count at 3.
        activity.navigation.setSelectedItemId(R.id.navigation_search);
        activity.navigation.setSelectedItemId(R.id.navigation_mine);
        assertEquals(3, pages(activity).size());
        assertShown(activity, MineFragment.class, "tab_fragment2");
    }

    @Test
    public void withoutTheNewsTabTheNoNewsScreenOpensWithSearchAndMine() {
        Application app = RuntimeEnvironment.getApplication();
        // AppFlags.newsTabShown holds a copy of the preference, so it is refreshed after the
        // write; otherwise the launcher would still read the old value.
        app.getSharedPreferences("SHARED_PREFERENCES_OTHER", 0).edit().putBoolean("KEY_IS_SHOW_NEWS_TAB", false).commit();
        AppFlags.newsTabShown = PreferenceUtil.isNewsTabShown(app);

        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the news tab off, the launcher finishes itself and starts the no-news screen.
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainNoNewsActivity.class.getName(), next.getComponent().getClassName());

        // The no-news screen is built from the intent that was actually started, so it runs as it
        // would when launched.
        MainNoNewsActivity activity = Robolectric.buildActivity(MainNoNewsActivity.class, next).setup().get();
        assertEquals(2, activity.navigation.getMenu().size());
        assertShown(activity, MainFragment.class, "tab_fragment0");
        activity.navigation.setSelectedItemId(R.id.navigation_mine);
        assertShown(activity, MineFragment.class, "tab_fragment2");
        // Slots keep their numbers, so tab_fragment1 is skipped rather than renumbered.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tab_fragment1"));
        assertEquals(activity.getResources().getColor(R.color.background_white),
                ((ColorDrawable) activity.navigation.getBackground()).getColor());
        // In this screen weather turns the bar grey, while the mine page leaves it white.
        activity.navigation.setSelectedItemId(R.id.navigation_weather);
        assertEquals(activity.getResources().getColor(R.color.background_grey_shallow),
                ((ColorDrawable) activity.navigation.getBackground()).getColor());
    }
}
