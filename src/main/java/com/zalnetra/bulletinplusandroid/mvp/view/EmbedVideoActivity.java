package com.zalnetra.bulletinplusandroid.mvp.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.zalnetra.bulletinplusandroid.R;
import com.zalnetra.bulletinplusandroid.mvp.presenter.EmbedVideoPresenter;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Plays the video of an embed code passed as the "embed_code" extra: a YouTube video in a YouTube
 * player fragment, a Vimeo video in the JC video player.
 */
public class EmbedVideoActivity extends MvpAppCompatActivity implements EmbedVideoView {

    @BindView(R.id.vimeo_layout) LinearLayout mVimeoLayout;
    @BindView(R.id.vimeo_player) JCVideoPlayerStandard mVimeoPlayer;

    @InjectPresenter
    EmbedVideoPresenter mPresenter;

    private YouTubePlayerSupportFragment mYoutubeFragment;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every view this activity inflates goes through ViewPump via the wrapped context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_embed_video);
        // The views must be bound before the presenter can call playYoutubeVideo or
        // playVimeoVideo.
        ButterKnife.bind(this);
        // The YouTube player is declared in the layout under youtube_fragment.
        mYoutubeFragment = (YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment);

        // The embed code is set before startVideo, which picks the player. A missing extra passes
        // null.
        mPresenter.setEmbedCode(getIntent().getStringExtra("embed_code"));
        mPresenter.startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all JC players stops Vimeo playback when the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Hides the Vimeo player; the cued video starts when the user taps play.
     */
    @Override
    public void playYoutubeVideo(final String videoId) {
        mVimeoLayout.setVisibility(View.GONE);

        // The player is set up with the API key from string resources. Setup finishes in one of
        // the two callbacks below.
        mYoutubeFragment.initialize(getString(R.string.api_key), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                                boolean wasRestored) {
                player.setFullscreenControlFlags(8);
                player.setShowFullscreenButton(true);
                player.cueVideo(videoId);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult youtubeResult) {
                // The failure reason is shown as the result's string form.
                Toast.makeText(EmbedVideoActivity.this, String.valueOf(youtubeResult), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the YouTube player so only the Vimeo player shows.
     */
    @Override
    public void playVimeoVideo(String videoUrl, String thumbUrl) {
        // The hide is committed as a transaction, so it takes effect after this method returns.
        getSupportFragmentManager().beginTransaction()
                .hide(mYoutubeFragment)
                .commit();

        // The thumbnail loads into the player's own image view and shows until playback starts.
        Picasso.get().load(thumbUrl).into(mVimeoPlayer.thumbImageView);
        // Set up with an empty title, like the other video screens.
        mVimeoPlayer.setUp(videoUrl, 0, "");
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.error_video_loading, Toast.LENGTH_LONG).show();
    }
}
