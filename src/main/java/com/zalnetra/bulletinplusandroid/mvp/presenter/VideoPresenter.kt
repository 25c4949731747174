/*
 * Takes an embed code from an Announcement or Button, pulls out a video id and tells the view to
 * play it. YouTube ids go straight to the view, and any other id is resolved through VimeoService,
 * on an IO thread with results on the main thread, to a progressive file URL. An empty or
 * unparsable code and a failed request show an error.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.zalnetra.bulletinplusandroid.BulletinApplication
import com.zalnetra.bulletinplusandroid.mvp.view.VideoView
import com.zalnetra.bulletinplusandroid.network.model.Announcement
import com.zalnetra.bulletinplusandroid.network.model.Button
import com.zalnetra.bulletinplusandroid.network.retrofit.VimeoService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

@InjectViewState
class VideoPresenter : MvpPresenter<VideoView>() {

    /**
     * Stays empty until a non-null announcement or button is assigned, and the last such
     * assignment wins.
     */
    private var embedCode: String = ""

    init {
        // Injection in init fills vimeoService while the presenter is being built, before
        // startVideo can use it.
        BulletinApplication.sAppComponent.inject(this)
    }

    @Inject
    lateinit var vimeoService: VimeoService

    var announcement: Announcement? = null
        set(announcement) {
            // Assigning null is ignored, so both the field and embedCode keep their earlier
            // values.
            announcement?.let {
                field = it
                embedCode = it.embedCode
            }
        }
    var button: Button? = null
        set(button) {
            button?.let {
                field = it
                embedCode = it.embedCode
            }
        }

    fun startVideo() {
        if (embedCode.isNotEmpty()) {
            Timber.i("Video url [%s]", embedCode)
            // An embed code without two quotes makes parseVideoId throw; that shows the error, as in EmbedVideoPresenter.
            val videoId = try { parseVideoId(embedCode) } catch (ex: Exception) { viewState.showError(); return }
            Timber.i("Video id [%s]", videoId)
            // Any code containing "youtube" is played as YouTube, and every other code is sent to
            // Vimeo.
            if (embedCode.contains("youtube")) {
                viewState.playYoutubeVideo(videoId)
            } else {
                vimeoService.getVideoConfiguration(videoId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // If any part of this chain is missing, nothing plays and no error is
                            // shown.
                            if (it != null &&
                                    it.request != null &&
                                    it.request!!.files != null &&
                                    it.request!!.files!!.progressive != null &&
                                    it.request!!.files!!.progressive!!.isNotEmpty()) {
                                val thumbnailPreview = it.video?.thumbs?.base
                                val progressive = it.request!!.files!!.progressive!!
                                // No quality is compared here, so the pick depends only on list
                                // order.
                                val url = progressive[progressive.size - 1].url
                                viewState.playVimeoVideo(url, thumbnailPreview)
                            }
                        }
                        .doOnError {
                            viewState.showError()
                        }
                        .subscribe({ }, { })

            }
        } else {
            viewState.showError()
        }
    }

    // Takes the first quoted URL of the embed code and returns its last path segment without the query
    private fun parseVideoId(input: String): String {
        val afterFirstQuote = input.substring(input.indexOf("\"") + 1)
        val url = afterFirstQuote.substring(0, afterFirstQuote.indexOf("\""))
        if (url.contains("?")) {
            return url.substring(url.lastIndexOf("/") + 1, url.indexOf('?'))
        } else {
            return url.substring(url.lastIndexOf("/") + 1)
        }
    }
}
