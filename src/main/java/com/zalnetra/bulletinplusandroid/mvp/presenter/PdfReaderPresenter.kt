/*
 * Builds an embedded Google Docs viewer address for the file of a Button or an Announcement and
 * tells the view to load it.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.zalnetra.bulletinplusandroid.mvp.view.PdfReaderView
import com.zalnetra.bulletinplusandroid.network.model.Announcement
import com.zalnetra.bulletinplusandroid.network.model.Button

@InjectViewState
class PdfReaderPresenter : MvpPresenter<PdfReaderView>() {

    var button: Button? = null
    var announcement: Announcement? = null

    fun loadUrl() {

        // The file URL is encoded as one query value of Google's embedded viewer address.
        val baseUrl = "https://docs.google.com/gview?embedded=true&url="

        // When both are set the view gets two loads, the button's file first and then the
        // announcement's.
        button?.let {
            viewState.loadUrl(baseUrl + Uri.encode(it.file))
        }

        announcement?.let {
            viewState.loadUrl(baseUrl + Uri.encode(it.file))
        }

    }
}
