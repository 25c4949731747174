/*
 * Supplies three fixed pages for the church information screen: About, Information and Contact at
 * positions 0 to 2. Each page is built from the same Button object given at construction.
 */
package com.zalnetra.bulletinplusandroid.mvp.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalnetra.bulletinplusandroid.mvp.view.AboutFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.ContactFragment;
import com.zalnetra.bulletinplusandroid.mvp.view.InformationFragment;
import com.zalnetra.bulletinplusandroid.network.model.Button;

public class ChurchInfoPagerAdapter extends FragmentPagerAdapter {

    private Button mChurchInformation;
    private static final int FRAGMENT_COUNT = 3;

    public ChurchInfoPagerAdapter(FragmentManager fm, Button churchInformation) {
        super(fm);
        this.mChurchInformation = churchInformation;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 return null; while getCount returns 3 the pager does not ask
        // for them.
        switch (position) {
            case 0:
                return AboutFragment.newInstance(mChurchInformation);
            case 1:
                return InformationFragment.newInstance(mChurchInformation);
            case 2:
                return ContactFragment.newInstance(mChurchInformation);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the ViewPager on every notifyDataSetChanged that no existing page
        // keeps its place, so all pages are removed and added again.
        return POSITION_NONE;
    }

    // To handle the NullPointerException
    @Override
    public void finishUpdate(ViewGroup container) {
        // The caught exception is printed to standard output and not rethrown, so the update ends
        // normally.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
