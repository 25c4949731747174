/*
 * Displays, in a WebView, the address PdfReaderPresenter picks for a button or an announcement.
 * Each factory passes its source object to createBundledFragment. onViewCreated binds the view,
 * configures the WebView, copies the inherited button and announcement properties into the
 * presenter and asks it to load. The presenter answers through loadUrl.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

import butterknife.BindView
import butterknife.ButterKnife

import com.arellomobile.mvp.presenter.InjectPresenter
import com.zalnetra.bulletinplusandroid.R
import com.zalnetra.bulletinplusandroid.mvp.BaseButtonFragment
import com.zalnetra.bulletinplusandroid.mvp.presenter.PdfReaderPresenter
import com.zalnetra.bulletinplusandroid.network.model.Announcement
import com.zalnetra.bulletinplusandroid.network.model.Button
import com.zalnetra.bulletinplusandroid.util.createBundledFragment
import com.zalnetra.bulletinplusandroid.web.SimpleWebClient

class PdfReaderFragment : BaseButtonFragment(), PdfReaderView {

    companion object {

        /**
         * The system recreates fragments with the no-argument constructor, so the source goes
         * through createBundledFragment instead of a constructor parameter.
         */
        fun newInstance(button: Button): PdfReaderFragment {
            val fragment = PdfReaderFragment()
            fragment.createBundledFragment(button)
            return fragment
        }

        fun newInstance(announcement: Announcement): PdfReaderFragment {
            val fragment = PdfReaderFragment()
            fragment.createBundledFragment(announcement)
            return fragment
        }
    }

    @InjectPresenter
    lateinit var mPresenter: PdfReaderPresenter

    @BindView(R.id.pdf_web_view)
    lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pdf_reader, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before the settings below, because webView is lateinit and stays unset
        // until ButterKnife fills it.
        ButterKnife.bind(this, view)
        // WebView settings
        val settings = webView.settings
        // Pinch zoom stays on while the on-screen zoom buttons are hidden; the wide viewport with
        // overview mode fits the page width to the screen on first load.
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.saveFormData = true
        // The SetJavaScriptEnabled suppression on this method covers this setting.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        @Suppress("DEPRECATION") settings.setAppCacheEnabled(true)
        @Suppress("DEPRECATION") settings.setPluginState(WebSettings.PluginState.ON)
        // Other web view settings
        webView.webViewClient = SimpleWebClient()
        // Presenter
        mPresenter.button = button
        mPresenter.announcement = announcement
        mPresenter.loadUrl()
    }

    /**
     * Called by the presenter with the address it chose.
     */
    override fun loadUrl(url: String?) {
        webView.loadUrl(url)
    }
}
