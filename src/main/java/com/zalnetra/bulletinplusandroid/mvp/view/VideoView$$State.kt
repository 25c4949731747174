/*
 * Implements VideoView for the presenter: each call becomes a command recorded in the view-state
 * queue and is then forwarded to every attached view. OneExecutionStateStrategy covers all three
 * commands. A command delivered to attached views is therefore dropped by afterApply and is never
 * replayed to a recreated view. With no view attached, the command stays queued and runs once on
 * the next attach.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `VideoView$$State` : MvpViewState<VideoView>(), VideoView {
    override fun playVimeoVideo(videoUrl: String?, thumbUrl: String?) {
        val command = PlayVimeoVideoCommand(videoUrl, thumbUrl)
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the queued command is kept for the next attached
        // view.
        if (hasNotView()) return

        for (view in mViews) {
            view.playVimeoVideo(videoUrl, thumbUrl)
        }

        mViewCommands.afterApply(command)
    }

    override fun playYoutubeVideo(videoId: String) {
        val command = PlayYoutubeVideoCommand(videoId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.playYoutubeVideo(videoId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError() {
        val command = ShowErrorCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showError()
        }

        mViewCommands.afterApply(command)
    }

    inner class PlayYoutubeVideoCommand constructor(val videoId: String) : ViewCommand<VideoView>("playYoutubeVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoView) {
            view.playYoutubeVideo(videoId)
        }
    }

    inner class PlayVimeoVideoCommand constructor(val videoUrl: String?, val thumbUrl: String?) : ViewCommand<VideoView>("playVimeoVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoView) {
            view.playVimeoVideo(videoUrl, thumbUrl)
        }
    }

    inner class ShowErrorCommand : ViewCommand<VideoView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: VideoView) {
            view.showError()
        }
    }
}
