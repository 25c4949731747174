/*
 * Lists the three calls a video screen accepts; the annotation makes each one run once on an
 * attached view, with no replay after recreation.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface VideoView : MvpView {
    fun playVimeoVideo(videoUrl: String?, thumbUrl: String?)
    fun playYoutubeVideo(videoId: String)
    fun showError()
}
