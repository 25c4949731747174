/*
 * Lets the MVP library fill PdfReaderFragment's mPresenter field: getPresenterFields lists a
 * single field binder, providePresenter creates a new PdfReaderPresenter when the library needs
 * one, and bind stores the presenter it receives into the fragment.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.zalnetra.bulletinplusandroid.mvp.presenter.PdfReaderPresenter

//noinspection WeakerAccess
class `PdfReaderFragment$$PresentersBinder` : PresenterBinder<PdfReaderFragment>() {

    override fun getPresenterFields(): List<PresenterField<PdfReaderFragment>> {
        val presenters = ArrayList<PresenterField<PdfReaderFragment>>(1)
        presenters.add(mPresenterBinder())
        return presenters
    }

    inner class mPresenterBinder : PresenterField<PdfReaderFragment>("mPresenter", null, PdfReaderPresenter::class.java) {

        override fun bind(target: PdfReaderFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if any presenter other than a PdfReaderPresenter is passed
            // in.
            target.mPresenter = presenter as PdfReaderPresenter
        }

        override fun providePresenter(delegateTarget: PdfReaderFragment): MvpPresenter<*> {
            return PdfReaderPresenter()
        }

    }
}
