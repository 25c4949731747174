/*
 * Tells the MVP framework that VideoFragment has one presenter field, named presenter, of type
 * VideoPresenter. When the framework needs that presenter, it calls providePresenter to create a
 * fresh VideoPresenter, then calls bind to store it in the fragment.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPresenter

import java.util.ArrayList

class `VideoFragment$$PresentersBinder` : PresenterBinder<VideoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<VideoFragment>> {
        val presenters = ArrayList<PresenterField<VideoFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<VideoFragment>("presenter", null, VideoPresenter::class.java) {
        override fun bind(target: VideoFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter created by providePresenter; any other type would
            // throw here.
            target.presenter = presenter as VideoPresenter
        }

        override fun providePresenter(delegateTarget: VideoFragment?): MvpPresenter<*> {
            return VideoPresenter()
        }
    }

}
