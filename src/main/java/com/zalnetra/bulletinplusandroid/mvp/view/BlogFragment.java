/*
 * Shows a list of blog entries for the button the fragment was created with, and opens a detail
 * screen for a tapped entry. onViewCreated binds the views, hands the button to the injected
 * presenter and calls initAdapter. The presenter answers through showItemsList, which builds the
 * adapter. A click asks the presenter for the BlogItem at that position and puts its content into
 * the arguments of a BlogDetailFragment, which replaces the content frame. The click listener is
 * attached while the fragment is started and removed in onStop.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.SimpleListAdapter;
import com.zalnetra.bulletinplusandroid.mvp.model.BlogItem;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BlogPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import java.util.List;

public class BlogFragment extends BaseButtonFragment implements BlogView {

    /**
     * Key under which a tapped item's content goes into the detail fragment's arguments.
     */
    private final String CONTENT_BUNDLE_KEY = "content";

    @InjectPresenter
    BlogPresenter mPresenter;

    /**
     * Null until the presenter first calls showItemsList, which is why onStart and onStop check
     * it.
     */
    private SimpleListAdapter mAdapter;

    @BindView(R.id.blog_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Factory used instead of the constructor, so the button goes in through
     * UtilsKt.createBundledFragment.
     */
    public static BlogFragment newInstance(Button button) {
        BlogFragment fragment = new BlogFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    private SimpleListAdapter.OnItemClickListener mItemClickListener = new SimpleListAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(int position) {
            // The position comes from the adapter, and the presenter maps it to one of the
            // BlogItem objects it holds.
            BlogItem blogItem = mPresenter.getSelectedBlogItem(position);

            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putString(CONTENT_BUNDLE_KEY, blogItem.getContent());

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

            BaseButtonFragment fragment = new BlogDetailFragment();
            fragment.setArguments(fragmentBundle);

            // replace plus addToBackStack means Back pops the detail fragment and brings this list
            // back. The class's simple name serves as both the tag and the back-stack entry name.
            transaction.replace(R.id.content_frame, fragment, BlogDetailFragment.class.getSimpleName())
                    .addToBackStack(BlogDetailFragment.class.getSimpleName())
                    .commit();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the RecyclerView is configured below and before showItemsList
        // can use mRecyclerView.
        ButterKnife.bind(this, view);
        mPresenter.setButton(getButton());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Called last, after the layout manager is set, so a list delivered straight away lands in
        // a configured RecyclerView.
        mPresenter.initAdapter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reattaches the listener after a stop. On the first start the adapter may not exist yet.
        if(mAdapter != null)
            mAdapter.setItemClickListener(mItemClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mAdapter != null)
            mAdapter.setItemClickListener(null);
    }

    @Override
    public void showItemsList(List<String> items) {
        mAdapter = new SimpleListAdapter(items);
        // Set here too, because showItemsList can arrive after onStart has already run with a null
        // adapter.
        mAdapter.setItemClickListener(mItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }
}
