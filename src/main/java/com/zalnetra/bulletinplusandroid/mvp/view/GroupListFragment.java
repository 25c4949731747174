/*
 * Lists a group button's child buttons vertically under a header image and opens the tapped
 * child's screen. Everything is built in onViewCreated from getButton(), and a null button leaves
 * the list empty and without an adapter. The click listener is set when the adapter is attached,
 * set again on each onStart, and removed in onStop. A click replaces the content frame with the
 * fragment FragmentFactory builds for the child, recorded on the back stack under the child's
 * name.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.GroupListAdapter;
import com.zalnetra.bulletinplusandroid.mvp.model.FragmentFactory;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GroupListPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

public class GroupListFragment extends BaseButtonFragment implements GroupListView {

    @InjectPresenter
    GroupListPresenter mPresenter;

    @BindView(R.id.group_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.group_header_imageview)
    ImageView mHeaderImageView;

    private GroupListAdapter mRecyclerViewAdapter;

    private GroupListAdapter.OnItemClickListener mItemClickListener = new GroupListAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(Button button) {
            // The child's name is both the tag and the back-stack entry, so Back returns to this
            // list.
            MvpAppCompatFragment fragment = FragmentFactory.createFragment(button);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, button.name)
                    .addToBackStack(button.name)
                    .commit();
        }
    };

    public static GroupListFragment newInstance(Button button) {
        GroupListFragment fragment = new GroupListFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Button button = getButton();
        if (button != null) {
            Picasso.get().load(button.headerImg).into(mHeaderImageView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);

            // The adapter is a field of the fragment, so when the view is rebuilt after returning
            // from the back stack it is reused with its original buttons.
            if (mRecyclerViewAdapter == null) {
                mRecyclerViewAdapter = new GroupListAdapter(button.buttons, button.iconBg);
            }
            // The listener is set before the adapter is attached; onStart sets it again after each
            // onStop has cleared it.
            mRecyclerViewAdapter.setItemClickListener(mItemClickListener);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mRecyclerViewAdapter != null)
            mRecyclerViewAdapter.setItemClickListener(mItemClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared while stopped so a tap cannot start a fragment transaction then.
        if (mRecyclerViewAdapter != null)
            mRecyclerViewAdapter.setItemClickListener(null);
    }
}
