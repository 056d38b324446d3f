/*
 * Bottom-navigation handler for MainNoNewsActivity. The mine item shows page 1 on a white bar, and
 * the weather item shows page 0 on a light grey bar.
 */
package com.galvivo.garbage.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvivo.garbage.R;

class NoNewsNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainNoNewsActivity activity;

    NoNewsNavigationListener(MainNoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_mine:
                activity.switchToPage("PAGE_MINE", 1);
                activity.navigation.setBackgroundColor(activity.getResources().getColor(R.color.background_white));
                break;
            case R.id.navigation_weather:
                activity.switchToPage("PAGE_WEATHER", 0);
                activity.navigation.setBackgroundColor(activity.getResources().getColor(R.color.background_grey_shallow));
                break;
            // Unknown ids fall through to return true, so the item is still marked selected while
            // the page and the bar color stay as they were.
            default:
                break;
        }
        return true;
    }
}
