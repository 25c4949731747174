/*
 * Displays an audio podcast button as a header image above a list of episode titles, and a tapped
 * title opens AudioPlayerFragment for that episode's URL. onViewCreated finds the views, gives the
 * presenter the button from getButton and asks it for content. showHeaderImage and showList are
 * this fragment's side of AudioPodcastView, which Moxy applies through the view state. The click
 * listener depends on the presenter's URL list lining up with the titles passed to showList.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment;
import com.zalnetra.bulletinplusandroid.mvp.adapter.SimpleListAdapter;
import com.zalnetra.bulletinplusandroid.mvp.presenter.AudioPodcastPresenter;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows a header image and the titles of an audio podcast feed; a tapped title plays in
 * AudioPlayerFragment.
 */
public class AudioPodcastFragment extends BaseButtonFragment implements AudioPodcastView {

    /**
     * Package-private so that AudioPodcastFragment$$PresentersBinder can assign it; Moxy binds it
     * during onCreate, before onViewCreated uses it.
     */
    @InjectPresenter
    AudioPodcastPresenter mPresenter;

    private ImageView mHeaderImageView;
    private RecyclerView mRecyclerView;

    private SimpleListAdapter.OnItemClickListener mItemClickListener = new SimpleListAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(int position) {
            // The presenter's url list is index-aligned with the titles shown.
            Bundle bundle = new Bundle();
            // The URL is handed to the player under the "audio_url" argument key.
            bundle.putString("audio_url", mPresenter.getUrls().get(position));
            AudioPlayerFragment fragment = new AudioPlayerFragment();
            fragment.setArguments(bundle);
            // The replace swaps the podcast list out of content_frame, and the back-stack entry
            // lets Back return to the list.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, fragment, AudioPlayerFragment.class.getSimpleName())
                    .addToBackStack(AudioPlayerFragment.class.getSimpleName())
                    .commit();
        }
    };

    public static AudioPodcastFragment newInstance(Button button) {
        AudioPodcastFragment fragment = new AudioPodcastFragment();
        UtilsKt.createBundledFragment(fragment, button);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_podcast, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeaderImageView = view.findViewById(R.id.audio_podcast_header_imageview);
        mRecyclerView = view.findViewById(R.id.audio_podcast_recyclerview);
        // The RecyclerView lays out no rows without a layout manager; this one gives a vertical
        // list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The button is set first because the content shown in the next call comes from it.
        mPresenter.setButton(getButton());
        mPresenter.showContent();
    }

    @Override
    public void showHeaderImage(String url) {
        // Picasso loads the image off the main thread and sets it into the view when it is ready.
        Picasso.get().load(url).into(mHeaderImageView);
    }

    @Override
    public void showList(List<String> titles) {
        // Each call builds a new adapter, replacing the previous list and attaching the same click
        // listener.
        SimpleListAdapter adapter = new SimpleListAdapter(titles);
        adapter.setItemClickListener(mItemClickListener);
        mRecyclerView.setAdapter(adapter);
    }
}
