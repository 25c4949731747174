/*
 * Lists the chapters of one book, with pull-to-refresh, and opens a ReadFragment for a tapped
 * chapter. The book comes from the arguments set by newInstance. onViewCreated binds the views,
 * sets up the list and asks the presenter to loadChapters, and a swipe repeats that request. The
 * presenter answers with startRefreshing, stopRefreshing, showChapters or showNetworkError. The
 * chapter-click listener is attached with each new adapter and on start, and removed on stop.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.BibleRecyclerViewAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChapterListPresenter;

import java.util.List;

public class ChapterListFragment extends BaseButtonFragment implements ChapterListView, SwipeRefreshLayout.OnRefreshListener {

    @InjectPresenter
    ChapterListPresenter mPresenter;

    private BibleRecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Argument key used by both newInstance and onViewCreated, so both read and write the same
     * entry.
     */
    private static final String BOOK = "book_bundle_key";

    /**
     * Read from the arguments, so a fragment the system recreates loads the same book.
     */
    private String mBook;

    /**
     * Reachable only while the fragment is started, since onStop removes it. The chapter string
     * goes unchanged into ReadFragment.newInstance.
     */
    private BibleRecyclerViewAdapter.OnItemClickListener mChapterClickListener = new BibleRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(String chapter) {
            ReadFragment fragment = ReadFragment.newInstance(chapter);
            // The back-stack entry lets Back return to this chapter list. The ReadFragment simple
            // name serves as both the tag and the entry name.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, ReadFragment.class.getSimpleName())
                    .addToBackStack(ReadFragment.class.getSimpleName())
                    .commit();
        }
    };

    @BindView(R.id.chapter_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.chapter_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * A null book is stored as is, and onViewCreated then passes null to loadChapters.
     */
    public static ChapterListFragment newInstance(String book) {
        ChapterListFragment fragment = new ChapterListFragment();
        Bundle args = new Bundle();
        args.putString(BOOK, book);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getArguments() returns null unless arguments were set, as newInstance does, so a
        // fragment built with the plain constructor would fail here.
        mBook = getArguments().getString(BOOK);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Draws a divider line between rows of the vertical list.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The listener is set before the first load, so a swipe during loading already reaches
        // onRefresh.
        mSwipeRefresh.setOnRefreshListener(this);

        // Runs after the views are bound, since the presenter's answers touch mSwipeRefresh and
        // mRecyclerView.
        mPresenter.loadChapters(mBook);
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start no adapter exists yet, so showChapters attaches the listener itself.
        if(mRecyclerViewAdapter != null)
            mRecyclerViewAdapter.setItemClickListener(mChapterClickListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mRecyclerViewAdapter != null)
            mRecyclerViewAdapter.setItemClickListener(null);
    }

    @Override
    public void startRefreshing() {
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so there is no
        // reload loop.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showChapters(List<String> items) {
        // Each delivered list gets its own adapter, so a refresh shows the new items.
        mRecyclerViewAdapter = new BibleRecyclerViewAdapter(items);

        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerViewAdapter.setItemClickListener(mChapterClickListener);
    }

    @Override
    public void showNetworkError() {
        // Shows only a short toast. The current list and the spinner are left as they are;
        // stopping the spinner is up to stopRefreshing.
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Refresh runs the same load as initial display, for the book in the arguments.
        mPresenter.loadChapters(mBook);
    }
}
