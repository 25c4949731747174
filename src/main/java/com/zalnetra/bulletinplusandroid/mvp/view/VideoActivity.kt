/*
 * Plays the video whose address arrives in the url_extra string of the starting intent, with
 * standard media controls, and hides the loading spinner once the player is prepared. Without that
 * extra, it hides the spinner and shows an error toast.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import com.arellomobile.mvp.MvpAppCompatActivity
import com.zalnetra.bulletinplusandroid.R

class VideoActivity : MvpAppCompatActivity() {
    @BindView(R.id.video_loading_progressbar) lateinit var progressBar: ProgressBar
    @BindView(R.id.videoview) lateinit var videoView: android.widget.VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        ButterKnife.bind(this)

        val mediaController = MediaController(this)
        mediaController.setAnchorView(videoView)
        // VideoView implements MediaPlayerControl, so the controller drives it directly.
        mediaController.setMediaPlayer(videoView)
        videoView.setMediaController(mediaController)

        val extra = intent.getStringExtra("url_extra")
        if (extra != null) {
            videoView.setVideoURI(Uri.parse(extra))

            videoView.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(player: MediaPlayer?) {
                    progressBar.visibility = View.GONE
                }
            })

            // This is called before preparation finishes; VideoView keeps the request and begins
            // playback once the media is prepared.
            videoView.start()
        } else {
            progressBar.visibility = View.GONE
            showError()
        }
    }

    fun showError() {
        Toast.makeText(this, R.string.error_video_loading_empty_link, Toast.LENGTH_LONG).show()
    }
}
