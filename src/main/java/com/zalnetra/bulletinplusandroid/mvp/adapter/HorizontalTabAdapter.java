/*
 * Supplies a ViewPager with one page per Tab, takes its page count from the tab list and builds
 * each page through FragmentFactory.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnetra.bulletinplusandroid.mvp.model.FragmentFactory;
import com.zalnetra.bulletinplusandroid.network.model.Tab;

import java.util.List;

/**
 * One page per tab, showing the screen of the tab's first content button.
 */
public class HorizontalTabAdapter extends FragmentStatePagerAdapter {

    private List<Tab> mTabs;

    public HorizontalTabAdapter(FragmentManager fm, List<Tab> tabs) {
        super(fm);
        mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Called whenever a page must be created, and each call returns a new fragment; a tab with
        // an empty tabContent throws IndexOutOfBoundsException here.
        return FragmentFactory.createFragment(mTabs.get(position).tabContent.get(0));
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }
}
