package com.zalnetra.bulletinplusandroid.mvp.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zalnetra.bulletinplusandroid.mvp.model.FragmentFactory;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * One main-screen page per configuration button. The fragments are built once, here, so getItem
 * returns the same instance for a position each time and callers can act on the page shown.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page i is the fragment of configuration button i, the same index MainFragmentPresenter's tab
     * positions use.
     */
    private List<MvpAppCompatFragment> mFragments = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm, ChurchConfiguration configuration) {
        super(fm);
        // One fragment per button, in the configuration's order; an empty button list gives an
        // adapter with no pages.
        for (Button button : configuration.buttons) {
            mFragments.add(FragmentFactory.createFragment(button));
        }
    }

    /**
     * An index outside the pages throws IndexOutOfBoundsException.
     */
    @Override
    public MvpAppCompatFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
