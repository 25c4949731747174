/*
 * Lists the books of the Bible and opens the chapter list for a tapped book. When the view is
 * created, it sets up the list and pull-to-refresh and then asks BiblePresenter to load the books.
 * The presenter answers through the BibleView methods: they toggle the spinner, install a new
 * adapter holding the books, or show a network error toast. Pulling the list calls the same load
 * again, so a refresh swaps in a whole new adapter rather than updating the current one.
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

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.BibleRecyclerViewAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BiblePresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import java.util.List;

/**
 * Lists the books of the Bible and opens ChapterListFragment for a tapped book; pull to refresh
 * reloads the list.
 */
public class BibleFragment extends BaseButtonFragment implements BibleView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by BibleFragment$$PresentersBinder, which writes this field directly; it therefore
     * has to stay package-visible.
     */
    @InjectPresenter
    BiblePresenter mPresenter;

    private SwipeRefreshLayout mSwipeRefresh;
    private RecyclerView mRecyclerView;

    private BibleRecyclerViewAdapter.OnItemClickListener mBookClickListener = new BibleRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(String book) {
            // The tapped book name is the only input ChapterListFragment receives. The fragment
            // replaces this one in content_frame, and the transaction goes on the back stack so
            // that Back returns to the book list.
            ChapterListFragment fragment = ChapterListFragment.newInstance(book);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, ChapterListFragment.class.getSimpleName())
                    .addToBackStack(ChapterListFragment.class.getSimpleName())
                    .commit();
        }
    };

    /**
     * The button is attached to the fragment through UtilsKt.createBundledFragment, which places
     * it where BaseButtonFragment's getButton can read it.
     */
    public static BibleFragment newInstance(Button button) {
        BibleFragment fragment = new BibleFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bible, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefresh = view.findViewById(R.id.bible_swipe_refresh);
        mRecyclerView = view.findViewById(R.id.bible_recyclerview);

        // Both the layout manager and the divider must be set before an adapter arrives, or the
        // list shows nothing.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mSwipeRefresh.setOnRefreshListener(this);

        // Runs every time the view is created, including when Back pops the chapter list and the
        // view is rebuilt, so the books are loaded again then too.
        mPresenter.loadBooks();
    }

    @Override
    public void startRefreshing() {
        // Also shows the spinner for the first load, not only for a pull.
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void stopRefreshing() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showBooks(List<String> books) {
        // Each call builds a fresh adapter. The click listener is attached before the adapter
        // reaches the list, so no tap can go unhandled.
        BibleRecyclerViewAdapter adapter = new BibleRecyclerViewAdapter(books);
        adapter.setItemClickListener(mBookClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showNetworkError() {
        // Called through the one-shot view state, so an error sent while no view was attached
        // shows once the next view attaches.
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // This is the same load as on creation. The spinner the pull started is turned off only
        // when the presenter calls stopRefreshing.
        mPresenter.loadBooks();
    }
}
