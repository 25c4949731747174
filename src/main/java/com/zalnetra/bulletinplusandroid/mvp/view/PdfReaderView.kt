/*
 * Declares one view command: loading a URL, which may be null.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.MvpView

interface PdfReaderView : MvpView {
    fun loadUrl(url: String?)
}
