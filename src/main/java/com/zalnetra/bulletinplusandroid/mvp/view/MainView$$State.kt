/*
 * Sits between MainPresenter and any attached MainView so that commands survive while no view is
 * attached. Each MainView call wraps its arguments in a ViewCommand and records it through
 * mViewCommands.beforeApply, then forwards the call to every attached view and calls afterApply.
 * If no view is attached, the method returns right after beforeApply. Every command uses
 * OneExecutionStateStrategy: a queued command is replayed once to the next view that attaches,
 * then removed after it has been applied.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MainView$$State` : MvpViewState<MainView>(), MainView {

    override fun showToastMessage(message: String) {
        val showToastMessageCommand = ShowToastMessageCommand(message)
        mViewCommands.beforeApply(showToastMessageCommand)
        // Returning here skips afterApply, so the command stays queued until a view attaches, e.g.
        // a toast requested while the activity is being recreated.
        if (hasNotView()) return

        for (view in mViews) {
            view.showToastMessage(message)
        }

        // afterApply removes the command, so a view attaching later does not repeat it.
        mViewCommands.afterApply(showToastMessageCommand)
    }

    override fun openSplashScreen() {
        val openSplashScreenCommand = OpenSplashScreenCommand()
        mViewCommands.beforeApply(openSplashScreenCommand)
        if (hasNotView()) return

        for (view in mViews) {
            view.openSplashScreen()
        }

        mViewCommands.afterApply(openSplashScreenCommand)
    }

    override fun openChurchListScreen() {
        val openChurchListScreenCommand = OpenChurchListScreenCommand()
        mViewCommands.beforeApply(openChurchListScreenCommand)
        if (hasNotView()) return

        for (view in mViews) {
            view.openChurchListScreen()
        }

        mViewCommands.afterApply(openChurchListScreenCommand)
    }

    override fun unregisterChurch(token: String?, churchId: String?) {
        val unregisterChurchCommand = UnregisterChurchCommand(token, churchId)
        mViewCommands.beforeApply(unregisterChurchCommand)
        if (hasNotView()) return

        for (view in mViews) {
            view.unregisterChurch(token, churchId)
        }

        mViewCommands.afterApply(unregisterChurchCommand)
    }

    override fun openAnnouncement(announcementId: String) {
        val openAnnouncementCommand = OpenAnnouncementCommand(announcementId)
        mViewCommands.beforeApply(openAnnouncementCommand)
        if (hasNotView()) return

        for (view in mViews) {
            view.openAnnouncement(announcementId)
        }

        mViewCommands.afterApply(openAnnouncementCommand)
    }

    /**
     * The string is the command's tag, and the strategy class decides queueing; apply replays the
     * call with the captured arguments.
     */
    inner class ShowToastMessageCommand constructor(val message: String) : ViewCommand<MainView>(
            "showToastMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.showToastMessage(message)
        }
    }

    inner class OpenSplashScreenCommand constructor() : ViewCommand<MainView>(
            "openSplashScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.openSplashScreen()
        }
    }

    inner class OpenChurchListScreenCommand constructor() : ViewCommand<MainView>(
            "openChurchListScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.openChurchListScreen()
        }
    }

    /**
     * Both values are stored as received, so a replay passes the same nulls the presenter sent.
     */
    inner class UnregisterChurchCommand constructor(
            val token: String?,
            val churchId: String?
    ) : ViewCommand<MainView>(
            "unregisterChurch",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.unregisterChurch(token, churchId)
        }
    }

    inner class OpenAnnouncementCommand constructor(
            val announcementId: String
    ) : ViewCommand<MainView>(
            "openAnnouncement",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MainView) {
            mvpView.openAnnouncement(announcementId)
        }
    }
}
