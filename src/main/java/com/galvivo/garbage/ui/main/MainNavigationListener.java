/*
 * Maps bottom-navigation taps in MainActivity to pages: weather is index 0, search (tagged
 * PAGE_NEWS) is index 1 and mine is index 2. Each handled tap also resets the bar to the white
 * background.
 */
package com.galvivo.garbage.ui.main;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvivo.garbage.R;

class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_mine:
                activity.switchToPage("PAGE_MINE", 2);
                break;
            case R.id.navigation_search:
                activity.switchToPage("PAGE_NEWS", 1);
                break;
            case R.id.navigation_weather:
                activity.switchToPage("PAGE_WEATHER", 0);
                break;

            // An unknown item id still returns true, so the item shows as selected, but no page
            // switch or background change happens.
            default:
                return true;
        }
        activity.navigation.setBackgroundColor(activity.getResources().getColor(R.color.background_white));
        return true;
    }
}
