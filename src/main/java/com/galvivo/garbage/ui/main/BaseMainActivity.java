package com.galvivo.garbage.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galvivo.garbage.R;
import com.galvivo.garbage.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen: pages switched by the bottom bar. A page is added once, under the tag
 * "tab_fragment" + its position in PAGES, so initFragments finds it again after recreation.
 */
public abstract class BaseMainActivity extends BaseActivity {

    private static final List<String> PAGES = Arrays.asList("PAGE_WEATHER", "PAGE_NEWS", "PAGE_MINE");

    BottomNavigationView navigation;
    FragmentManager fragmentManager;
    final List<Fragment> mFragments = new ArrayList<>();

    /**
     * 初始化各个标签页
     */
    public abstract void initFragments();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigation = findViewById(R.id.navigation);
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    /**
     * Shows the page at index and hides the others.
     */
    final void switchToPage(String pageName, int index) {
        Fragment page = mFragments.get(index);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != page && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (!page.isAdded()) {
            transaction.add(R.id.container, page, "tab_fragment" + PAGES.indexOf(pageName));
        }
        transaction.show(page).commitNowAllowingStateLoss();
    }
}
