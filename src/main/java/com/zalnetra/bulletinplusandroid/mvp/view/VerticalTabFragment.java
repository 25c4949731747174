/*
 * Lists the tabs of the Button read through getButton in a vertical RecyclerView and, when a tab
 * is tapped, opens a fragment for its first content entry. The click listener is attached in
 * onStart and removed in onStop, so taps are handled only while the fragment is started. The
 * opened fragment replaces whatever is in content_frame and is pushed onto the back stack, so Back
 * returns to this list.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.VerticalTabAdapter;
import com.zalnetra.bulletinplusandroid.mvp.model.FragmentFactory;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.Tab;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import timber.log.Timber;

public class VerticalTabFragment extends BaseButtonFragment {

    @BindView(R.id.vertical_tab_recyclerview)
    RecyclerView mRecyclerView;

    private VerticalTabAdapter mAdapter;

    /**
     * A tab with empty tabContent is only logged. Otherwise only element 0 is opened, and any
     * further entries are not used.
     */
    private VerticalTabAdapter.OnItemClickListener mItemClickListener = new VerticalTabAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(Tab tab) {
            if (tab.tabContent.isEmpty()) {
                Timber.d("TAB CONTENT IS EMPTY");
                return;
            }
            MvpAppCompatFragment fragment = FragmentFactory.createFragment(tab.tabContent.get(0));
            // The back stack entry is what lets Back restore this list after the tab's fragment is
            // shown.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, VerticalTabFragment.class.getSimpleName())
                    .addToBackStack(VerticalTabFragment.class.getSimpleName())
                    .commit();
        }
    };

    /**
     * The button is passed to UtilsKt.createBundledFragment before the fragment is returned;
     * onViewCreated later reads a button back through getButton.
     */
    public static BaseButtonFragment newInstance(Button button) {
        VerticalTabFragment verticalTabFragment = new VerticalTabFragment();
        UtilsKt.createBundledFragment(verticalTabFragment, button);
        return verticalTabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vertical_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Button button = getButton();
        // With no button, no adapter is built, the list stays empty, and the listener calls in
        // onStart and onStop are skipped.
        if (button != null) {
            mAdapter = new VerticalTabAdapter(button.tabs);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onViewCreated in the fragment lifecycle, so an adapter built there
        // receives the listener here.
        if (mAdapter != null) {
            mAdapter.setItemClickListener(mItemClickListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdapter != null) {
            mAdapter.setItemClickListener(null);
        }
    }

}
