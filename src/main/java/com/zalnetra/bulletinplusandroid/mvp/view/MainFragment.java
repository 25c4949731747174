/*
 * Runs the main screen: a TabLayout over a NonSwipeableViewPager whose pages come from
 * MainPagerAdapter. Its MainFragmentView methods set the title, toolbar colour and tabs, show a
 * hint dialog or a network error toast, restart the activity and reload a church. Tab navigation
 * can be requested before the view exists. mTabToSelect and mAnnouncementShowed carry such
 * requests until showMainContent runs, and mAnnouncementShowed also survives recreation through
 * the saved state. Changing page, or pausing the fragment, pauses any sermon page next to the
 * current one.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.tabs.TabLayout;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.adapter.MainPagerAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainFragmentPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;
import com.zalnetra.bulletinplusandroid.util.ScribeUtils;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import java.util.List;

import timber.log.Timber;

public class MainFragment extends MvpAppCompatFragment implements MainFragmentView {
    /**
     * Holds only the latest hint dialog; an earlier one is replaced here and is then no longer
     * dismissed in onDestroy.
     */
    private AlertDialog mAlertDialog;
    /**
     * Null until the first showMainContent, then reused by every later call, so it keeps the
     * configuration given the first time.
     */
    private MainPagerAdapter mPagerAdapter;
    private static final String ANNOUNCEMENT_SHOWED = "announcement_showed";
    /**
     * Ensures the announcement named in the launch intent opens only once, even when
     * showMainContent runs again, and, kept in the saved state, when the fragment is recreated.
     */
    private boolean mAnnouncementShowed = false;
    /**
     * The tab showMainContent selects once the pager has its adapter again, or -1.
     */
    private int mTabToSelect = -1;

    @BindView(R.id.tab_layout) TabLayout mTabLayout;
    @BindView(R.id.view_pager) NonSwipeableViewPager mNonSwipeableViewPager;
    @BindView(R.id.toolbar_title_textview) TextView mToolbarTitleTextView;
    @BindView(R.id.notification_imageview) ImageView mLeftNotificationImageView;
    @BindView(R.id.notification_center_imageview) ImageView mCenterNotificationImageView;

    @InjectPresenter MainFragmentPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            mAnnouncementShowed = savedInstanceState.getBoolean(ANNOUNCEMENT_SHOWED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ANNOUNCEMENT_SHOWED, mAnnouncementShowed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A hint dialog still showing goes with its activity.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        UtilsKt.showToolbar(this);
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views live in the activity layout, so bind against its content root.
        ButterKnife.bind(this, getActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Runs on every view creation, including when the fragment returns from the back stack.
        mPresenter.initMainPage();

        // Each page change pauses any sermon page beside the newly selected one.
        mNonSwipeableViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tryToPauseSermonCloud();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Until the token is registered, each start sends it; after that, each start sends
        // statistics instead. The timestamp check runs on every start either way.
        if (!mPresenter.isTokenRegistered()) {
            mPresenter.sendToken();
        } else {
            mPresenter.sendStatistic();
        }
        mPresenter.verifyTimestamp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // These views belong to the activity layout, so each resume resets them for this screen.
        // INVISIBLE keeps the centre icon's space in the row.
        mToolbarTitleTextView.setVisibility(View.VISIBLE);
        mLeftNotificationImageView.setVisibility(View.VISIBLE);
        mCenterNotificationImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        tryToPauseSermonCloud();
    }

    /**
     * Pauses a SermonCloudFragment on either side of the current page. Each side has its own try
     * block, so an exception on one side still lets the other be checked. Examples are a lookup at
     * index -1 when page 0 is current, or a null adapter before showMainContent. Any exception is
     * dropped.
     */
    private void tryToPauseSermonCloud () {
        Timber.d("tryToPauseSermonCloud");
        try {
            int currentIndex = mNonSwipeableViewPager.getCurrentItem();
            MvpAppCompatFragment previousFragment = mPagerAdapter.getItem(currentIndex - 1);
            if (previousFragment instanceof SermonCloudFragment) {
                ((SermonCloudFragment) previousFragment).pause();
            }
        } catch (Exception ignored) { }
        try {
            int currentIndex = mNonSwipeableViewPager.getCurrentItem();
            MvpAppCompatFragment nextFragment = mPagerAdapter.getItem(currentIndex + 1);
            if (nextFragment instanceof SermonCloudFragment) {
                ((SermonCloudFragment) nextFragment).pause();
            }
        } catch (Exception ignored) { }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Settings opens on top, but the result still comes from super, so the item isn't reported
        // as handled here.
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(getActivity().getApplicationContext(), SettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(String title) {
        UtilsKt.setTitle(this, title);
    }

    @Override
    public void setToolbarColor(String color) {
        UtilsKt.setToolbarColor(this, color);
    }

    @Override
    public void showMainContent(ChurchConfiguration configuration, List<Bitmap> iconList) {
        // Tabs are cleared first so that repeated calls don't pile up tabs.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < iconList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab());
        }
        if (mPagerAdapter == null) {
            mPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), configuration);
        }
        mNonSwipeableViewPager.setAdapter(mPagerAdapter);
        // Up to five pages on each side of the current one stay alive and keep their state.
        mNonSwipeableViewPager.setOffscreenPageLimit(5);
        mPagerAdapter.notifyDataSetChanged();
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the loop below follows
        // the adapter's count. Each tab i takes iconList entry i.
        mTabLayout.setupWithViewPager(mNonSwipeableViewPager);
        // When this is -1 (the value navigateToAnnouncement treats as no announcement tab), no
        // index matches and every tab gets a plain icon.
        int tabWithVisibleDot = mPresenter.getAnnouncementTabPosition();

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            Drawable tabIcon = new BitmapDrawable(getContext().getResources(), iconList.get(i));
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            if (i == tabWithVisibleDot) {
                int announceCount = mPresenter.getAnnounceCounter();
                // Only a positive count gets the badge view; for example, 3 shows the text "3",
                // while 0 leaves the plain icon.
                if (announceCount > 0) {
                    tab.setCustomView(R.layout.tab_item_with_dot);
                    ImageView imageView = tab.getCustomView().findViewById(R.id.tab_icon);
                    imageView.setImageDrawable(tabIcon);
                    TextView countView = tab.getCustomView().findViewById(R.id.announce_tab_red_dot);
                    countView.setText(String.valueOf(announceCount));
                } else {
                    tab.setIcon(tabIcon);
                }
            } else {
                tab.setIcon(tabIcon);
            }
        }
        // The hint needs both the presenter's setting and isScribeApp("churchScribe") to be true.
        if (mPresenter.isHintShouldDisplayed() && ScribeUtils.Companion.isScribeApp("churchScribe")) {
            mPresenter.showHint();
        }
        // A pending selection from navigateToBulletinScreen is applied once the pager has its
        // adapter, then cleared so later calls don't repeat it.
        if (mTabToSelect != -1) {
            mNonSwipeableViewPager.setCurrentItem(mTabToSelect);
            mTabToSelect = -1;
        }
        // An announcement id in the launch intent is navigated to the first time content is shown.
        String announcementId = getActivity().getIntent().getStringExtra(UtilsKt.extraAnnouncementId);
        if (announcementId != null && !mAnnouncementShowed) {
            navigateToAnnouncement(announcementId);
            mAnnouncementShowed = true;
        }
    }

    /**
     * Gives the announcement tab the badge custom view, with the tab's icon, when the count rises
     * above zero on a tab built without it.
     */
    void updateAnnounceTab() {
        // A position of -1, or one past the last tab, yields null, and nothing changes.
        TabLayout.Tab tab = mTabLayout.getTabAt(mPresenter.getAnnouncementTabPosition());
        if (tab == null) {
            return;
        }
        int announceCount = mPresenter.getAnnounceCounter();
        if (announceCount > 0) {
            // A tab built with a plain icon has no custom view yet, so its icon is moved into the
            // badge layout.
            if (tab.getCustomView() == null) {
                Drawable tabIcon = tab.getIcon();
                tab.setCustomView(R.layout.tab_item_with_dot);
                ImageView imageView = tab.getCustomView().findViewById(R.id.tab_icon);
                imageView.setImageDrawable(tabIcon);
            }
            TextView countView = tab.getCustomView().findViewById(R.id.announce_tab_red_dot);
            countView.setText(String.valueOf(announceCount));
            countView.setVisibility(View.VISIBLE);
        } else if (tab.getCustomView() != null) {
            TextView countView = tab.getCustomView().findViewById(R.id.announce_tab_red_dot);
            countView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showHint() {
        // The dialog is not cancelable, so only the OK or Cancel button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(ScribeUtils.Companion.getHintString("churchScribe"));
        builder.setCancelable(false);
        final CharSequence[] items = { getString(R.string.do_not_show_again) };
        builder.setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The option is the inverse of the box: ticking "do not show again" passes false.
                mPresenter.setHintDisplayOption(!isChecked);
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK closes the dialog and then opens the hint link with ACTION_VIEW.
                dialogInterface.dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(ScribeUtils.Companion.getHintLink("churchScribe"))));
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    @Override
    public void reopenActivity() {
        FragmentActivity fragmentActivity = getActivity();
        // Does nothing once the fragment is detached. Otherwise the current activity finishes, and
        // a new MainActivity starts from the application context with null as its second argument.
        if (fragmentActivity != null) {
            fragmentActivity.finish();
            MainActivity.Companion.start(fragmentActivity.getApplicationContext(), null);
        }
    }

    @Override
    public void reloadChurch(String churchId, String churchNotificationIcon) {
        FragmentActivity activity = getActivity();
        // Only a MainActivity host is told; under any other activity the request is dropped.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).reloadChurch(churchId, churchNotificationIcon);
        }
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_LONG).show();
    }

    public Fragment getActiveFragment() {
        // Uses the selected tab's index, and returns null until showMainContent has created the
        // adapter.
        int tabPosition = mTabLayout.getSelectedTabPosition();
        if (mPagerAdapter != null) {
            return mPagerAdapter.getItem(tabPosition);
        }

        return null;
    }

    public void navigateToBulletinScreen() {
        int bulletinPosition = mPresenter.getBulletinTabPosition();
        // A position of -1 means there is no bulletin tab, and the call does nothing.
        if (bulletinPosition != -1) {
            // From the notification list this runs before the back stack pops, while this
            // fragment has no view: showMainContent then selects the tab.
            if (getView() == null) {
                mTabToSelect = bulletinPosition;
            } else {
                mNonSwipeableViewPager.setCurrentItem(bulletinPosition);
            }
        }
    }

    public void navigateToAnnouncement(String id) {
        int announcementPosition = mPresenter.getAnnouncementTabPosition();
        // Nothing happens unless the announcement tab exists and the id matches an announcement.
        if (announcementPosition != -1) {
            Announcement announcement = mPresenter.findAnnouncementById(id);
            if (announcement != null) {
                mNonSwipeableViewPager.setCurrentItem(announcementPosition);
                // An ignored id still switches to the tab but opens no detail. Otherwise the
                // announcement is marked read, then its MediaDetailFragment replaces content_frame
                // and joins the back stack, so Back returns to this screen.
                if (!mPresenter.getIgnoredAnnouncementIds().contains(id)) {
                    mPresenter.markReadAnnouncement(announcement);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, MediaDetailFragment.newInstance(announcement),
                                    MediaDetailFragment.class.getSimpleName())
                            .addToBackStack(MediaDetailFragment.class.getSimpleName())
                            .commit();
                }
            }
        }
    }

    /**
     * Null until showMainContent first runs.
     */
    public MainPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }
}
