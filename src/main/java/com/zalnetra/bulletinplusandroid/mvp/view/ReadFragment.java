/*
 * Builds its arguments with exactly one of a chapter or a date, then on each view creation hides
 * the audio button and asks ReadPresenter to load whichever was given. The presenter answers
 * through showText, showAudio or showNetworkError. showAudio stores the URL and reveals the
 * button, and a click swaps in an AudioPlayerFragment on the activity's back stack with that URL.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ReadPresenter;
import com.zalnetra.bulletinplusandroid.util.WebViewUtils;

/**
 * Shows the text of a Bible chapter, or of a reading plan day, with an audio button when the
 * text has a recording.
 */
public class ReadFragment extends MvpAppCompatFragment implements ReadView {

    /**
     * A fragment's arguments hold only one of these two keys; onViewCreated tests for the chapter
     * key and otherwise reads the date.
     */
    private static final String CHAPTER_BUNDLE_KEY = "chapter";
    private static final String DATE_BUNDLE_KEY = "date";

    @InjectPresenter
    ReadPresenter mPresenter;

    private WebView mWebView;
    private Button mAudioButton;
    /**
     * Set by showAudio and kept across view recreation, since it lives on the fragment rather than
     * the view.
     */
    private String mAudioUrl;

    public static ReadFragment newInstance(String chapter) {
        ReadFragment fragment = new ReadFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CHAPTER_BUNDLE_KEY, chapter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The date is a reading plan day in the form "yyyy-MM-dd".
     */
    public static ReadFragment newInstanceForDate(String date) {
        ReadFragment fragment = new ReadFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATE_BUNDLE_KEY, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView = view.findViewById(R.id.read_webview);
        mAudioButton = view.findViewById(R.id.read_audio_button);
        // Hidden on every view creation, so the button is never shown before an audio URL has been
        // stored.
        mAudioButton.setVisibility(View.GONE);
        mAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAudioPlayer();
            }
        });

        // Loading runs on each view creation, so the text is back after returning from the player.
        if (getArguments().containsKey(CHAPTER_BUNDLE_KEY)) {
            mPresenter.loadChapter(getArguments().getString(CHAPTER_BUNDLE_KEY));
        } else {
            // Reached whenever the chapter key is absent; a date is expected, since
            // newInstanceForDate is the other way to build the fragment.
            mPresenter.loadReadingPlan(getArguments().getString(DATE_BUNDLE_KEY));
        }
    }

    private void openAudioPlayer() {
        Bundle bundle = new Bundle();
        bundle.putString("audio_url", mAudioUrl);
        AudioPlayerFragment fragment = new AudioPlayerFragment();
        fragment.setArguments(bundle);
        // Replaces the content frame and records the step on the back stack, so Back pops the
        // player and this fragment's view is created again.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, AudioPlayerFragment.class.getSimpleName())
                .addToBackStack(AudioPlayerFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void showText(String html) {
        WebViewUtils.loadWithCustomFont(mWebView, html);
    }

    @Override
    public void showAudio(String audioUrl) {
        // The URL is stored before the button shows, so any click uses this value.
        mAudioUrl = audioUrl;
        mAudioButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.error_network, Toast.LENGTH_SHORT).show();
    }
}
