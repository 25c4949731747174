/*
 * Lists the calls MainPresenter makes on its screen; the class-level strategy runs each one once
 * on the attached view, or once later if no view is attached.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface MainView : MvpView {
    fun showToastMessage(message: String)
    fun openSplashScreen()
    fun openChurchListScreen()
    fun unregisterChurch(token: String?, churchId: String?)
    fun openAnnouncement(announcementId: String)
}
