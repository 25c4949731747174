/*
 * Shows a video podcast screen with a header image and a list of entries. Both are filled by
 * VideoPodcastPresenter after onViewCreated hands it the Button from getButton, and the presenter
 * answers through showHeaderImage and showContent. Tapping an entry asks the presenter for that
 * position's url and, unless it is EMPTY_URL, starts VideoActivity with it. The list click
 * listener is attached in onStart and removed in onStop, so taps count only while the fragment is
 * started.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.SimpleListAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPodcastPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoPodcastFragment extends BaseButtonFragment implements VideoPodcastView {

    @BindView(R.id.video_podcast_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.video_podcast_header_imageview)
    ImageView mHeaderImage;

    @InjectPresenter
    VideoPodcastPresenter mPresenter;

    private SimpleListAdapter mAdapter;

    private SimpleListAdapter.OnItemClickListener mItemClickListener = new SimpleListAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(int position) {
            String url = mPresenter.getSelectedUrl(position);
            // EMPTY_URL is the value the presenter returns for an entry without a video; such
            // taps do nothing.
            if (!url.equals(UtilsKt.EMPTY_URL)) {
                Intent videoIntent = new Intent(getContext(), VideoActivity.class);
                // The url travels under the key "url_extra", and VideoActivity must read it with
                // the same key.
                videoIntent.putExtra("url_extra", url);
                startActivity(videoIntent);
            }
        }
    };

    public static VideoPodcastFragment newInstance(Button button) {
        VideoPodcastFragment fragment = new VideoPodcastFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_podcast, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // setButton comes first so the two loads that follow run with the button already set.
        mPresenter.setButton(getButton());
        mPresenter.loadHeaderImage();
        // Only the layout manager is set here; the adapter is attached later by showContent when
        // the content arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter.loadContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check follows super.onStart(), so an adapter created during that call also gets the
        // listener. If mAdapter is still null, no listener is set until the next start.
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

    @Override
    public void showHeaderImage(String url) {
        Picasso.get().load(url).into(mHeaderImage);
    }

    @Override
    public void showContent(List<String> data) {
        // Only the first list builds the adapter, and later calls reuse it with the list it was
        // built from. It is still set on the RecyclerView each time, which matters when the view
        // has been recreated with a new RecyclerView.
        if (mAdapter == null) {
            mAdapter = new SimpleListAdapter(data);
        }
        mRecyclerView.setAdapter(mAdapter);
    }
}
