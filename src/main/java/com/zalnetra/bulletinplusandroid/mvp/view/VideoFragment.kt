/*
 * Shows the video for a button or announcement in either an embedded YouTube player or a
 * JCVideoPlayer, depending on which VideoView method is called. Once the view exists, the fragment
 * hands both objects to VideoPresenter and calls startVideo. Each play method hides the other
 * player's area. The YouTube child fragment must be looked up before either play method runs. All
 * JCVideoPlayer playback is released whenever the fragment pauses.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import com.zalnetra.bulletinplusandroid.R
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPresenter
import com.zalnetra.bulletinplusandroid.network.model.Announcement
import com.zalnetra.bulletinplusandroid.network.model.Button
import com.zalnetra.bulletinplusandroid.util.createBundledFragment
import com.squareup.picasso.Picasso

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class VideoFragment : BaseButtonFragment(), VideoView {
    @BindView(R.id.vimeo_player) lateinit var vimeoPlayer: JCVideoPlayerStandard
    @BindView(R.id.vimeo_layout) lateinit var vimeoLayout: LinearLayout
    @InjectPresenter lateinit var presenter: VideoPresenter
    private lateinit var youtubeFragment: YouTubePlayerSupportFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // The YouTube player is a child fragment declared in the layout, so it is found through
        // childFragmentManager rather than created here; the cast fails if that id holds another
        // type.
        youtubeFragment = childFragmentManager.findFragmentById(R.id.youtube_fragment) as YouTubePlayerSupportFragment

        // Both fields are set before startVideo, so the presenter has its inputs when it starts.
        presenter.button = button
        presenter.announcement = announcement
        presenter.startVideo()
    }

    override fun playVimeoVideo(videoUrl: String?, thumbUrl: String?) {
        childFragmentManager.beginTransaction()
                .hide(youtubeFragment)
                .commit()

        Picasso.get().load(thumbUrl).into(vimeoPlayer.thumbImageView)
        vimeoPlayer.setUp(videoUrl, 0, "")
    }

    override fun playYoutubeVideo(videoId: String) {
        vimeoLayout.visibility = View.GONE

        // The player can only be used inside onInitializationSuccess; initialization takes the API
        // key from the string resources.
        youtubeFragment.initialize(getString(R.string.api_key), object : YouTubePlayer.OnInitializedListener {

            override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?,
                                                 wasRestored: Boolean) {
                player?.setFullscreenControlFlags(8)
                player?.setShowFullscreenButton(true)
                // cueVideo loads the video without starting it, so playback waits for the user.
                player?.cueVideo(videoId)
            }

            override fun onInitializationFailure(provider: YouTubePlayer.Provider?, youtubeResult: YouTubeInitializationResult?) {
                Toast.makeText(context, youtubeResult?.toString(), Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun showError() {
        Toast.makeText(context, R.string.error_video_loading, Toast.LENGTH_LONG).show()
    }

    companion object {
        fun newInstance(button: Button): VideoFragment {
            val fragment = VideoFragment()
            fragment.createBundledFragment(button)
            return fragment
        }

        fun newInstance(announcement: Announcement): VideoFragment {
            val fragment = VideoFragment()
            fragment.createBundledFragment(announcement)
            return fragment
        }
    }

    /**
     * releaseAllVideos is called on the class and stops every JCVideoPlayer, so a video does not
     * keep playing after this screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        JCVideoPlayer.releaseAllVideos()
    }
}
