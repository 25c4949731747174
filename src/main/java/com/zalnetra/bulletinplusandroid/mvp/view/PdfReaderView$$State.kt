/*
 * Records each loadUrl call as a queued command and forwards it to every attached view;
 * AddToEndStrategy keeps the command queued, so views that attach later receive it too.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `PdfReaderView$$State` : MvpViewState<PdfReaderView>(), PdfReaderView {
    override fun loadUrl(url: String?) {
        val command = LoadUrlCommand(url)
        mViewCommands.beforeApply(command)
        // With no view attached, the queued command waits for the next attach.
        if (hasNotView()) return
        for (view in mViews) {
            view.loadUrl(url)
        }
        mViewCommands.afterApply(command)
    }

    inner class LoadUrlCommand(val url: String?) : ViewCommand<PdfReaderView>("loadUrl", AddToEndStrategy::class.java) {
        override fun apply(view: PdfReaderView) {
            view.loadUrl(url)
        }

    }

}
