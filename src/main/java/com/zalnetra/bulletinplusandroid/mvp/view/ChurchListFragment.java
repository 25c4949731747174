/*
 * Lists churches for the user to pick, either to open one or, when built with newShortcutInstance,
 * to make a shortcut for it. The presenter drives it: loadChurches runs once after the view is
 * created and again on each swipe-to-refresh. The presenter answers with showChurches, the error
 * and refresh-indicator calls, openSplashScreen or createShortcut. Each showChurches builds a
 * fresh sorted adapter, reapplies the last search text and attaches the click listener, which
 * sends the chosen church back to the presenter. The search box in the options menu filters the
 * current adapter as the text changes.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.adapter.ChurchRecyclerViewAdapter;
import com.zalnetra.bulletinplusandroid.mvp.adapter.EmptyChurchRecyclerViewAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchListPresenter;
import com.zalnetra.bulletinplusandroid.network.model.ShortChurchInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class ChurchListFragment extends MvpAppCompatFragment implements ChurchListView, SwipeRefreshLayout.OnRefreshListener {

    @InjectPresenter
    ChurchListPresenter mPresenter;

    @BindView(R.id.church_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.church_swiperefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private ChurchRecyclerViewAdapter mRecyclerViewAdapter;

    // Text in the search box, applied again to the list each load brings
    private String mQuery;

    //In shortcut mode, selecting a church creates a shortcut instead of opening it
    private boolean mShortcutInstance = false;

    /**
     * Only this factory turns shortcut mode on; a fragment made with the plain constructor opens
     * churches.
     */
    public static ChurchListFragment newShortcutInstance() {
        ChurchListFragment fragment = new ChurchListFragment();
        fragment.mShortcutInstance = true;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and so the search box would never be set up for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_church_list, container, false);

        // Binding must precede the RecyclerView and SwipeRefreshLayout setup below.
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The divider takes the layout manager's orientation, so lines run between rows of the
        // vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation());
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mSwipeRefresh.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting delays the first load until the refresh layout has been attached, so the
        // presenter's startRefreshing call reaches a laid-out view.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.loadChurches();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The click listener is attached only while the fragment is started, and onStop removes
        // it. The null check covers a start that comes before the first load.
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setItemClickListener(mChurchClickListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.setItemClickListener(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.church_list_fragment_menu, menu);
        initSearchView(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initSearchView(Menu menu) {
        FragmentActivity activity = getActivity();
        // With no activity or no search service, the search box gets no hint and no listener, so
        // typing filters nothing.
        if (activity != null) {
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) searchItem.getActionView();

            if (searchManager != null) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                searchView.setQueryHint(getString(R.string.search));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submission to the SearchView's default handling;
                        // filtering already happens on every change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Text typed before the churches load is applied when they arrive.
                        mQuery = newText;
                        if (mRecyclerViewAdapter != null) {
                            mRecyclerViewAdapter.filter(newText);
                        }
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void showChurches(List<ShortChurchInfo> churches) {
        //Sort churches by name
        Collections.sort(churches, new Comparator<ShortChurchInfo>() {
            @Override
            public int compare(ShortChurchInfo o1, ShortChurchInfo o2) {
                // String.compareTo is case-sensitive, so "Zion" sorts before "abbey". The list
                // passed in is sorted in place.
                return o1.name.compareTo(o2.name);
            }
        });

        // A fresh adapter per load gets the text already in the search box.
        mRecyclerViewAdapter = new ChurchRecyclerViewAdapter(churches);
        if (mQuery != null) {
            mRecyclerViewAdapter.filter(mQuery);
        }

        // The listener is set here as well because a load can finish after onStart, when the
        // adapter was still null there.
        mRecyclerViewAdapter.setItemClickListener(mChurchClickListener);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @Override
    public void openSplashScreen() {
        // getFragmentManager is null when the fragment is not attached; in that case no switch to
        // the splash screen happens.
        if (getFragmentManager() != null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new SplashFragment(), SplashFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetworkNotAvailable() {
        // An empty adapter replaces any list already shown, while mRecyclerViewAdapter still
        // refers to the old one.
        mRecyclerView.setAdapter(new EmptyChurchRecyclerViewAdapter());
        Toast.makeText(getContext(), R.string.error_offline, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startRefreshing() {
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void createShortcut(ShortChurchInfo churchInfo) {
        // Only a ShortcutActivity host can create the shortcut; in any other host this call does
        // nothing.
        if (getActivity() instanceof ShortcutActivity) {
            ((ShortcutActivity) getActivity()).createShortcutIntent(churchInfo.id, churchInfo.name, churchInfo.customAppIcon);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadChurches();
    }

    /**
     * This one listener instance is created with the fragment and shared by onStart and
     * showChurches.
     */
    private ChurchRecyclerViewAdapter.OnItemClickListener mChurchClickListener = new ChurchRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(ShortChurchInfo church) {
            // Normal mode sends only the id and custom icon, while shortcut mode sends the whole
            // ShortChurchInfo, whose id, name and icon createShortcut uses.
            if (!ChurchListFragment.this.mShortcutInstance) {
                Timber.d("User selected church [%s]", church.id);
                mPresenter.onChurchSelected(church.id, church.customAppIcon);
            } else {
                Timber.d("User selected church for shortcut [%s]", church.id);
                mPresenter.onShortcutChurchSelected(church);
            }
        }
    };
}
