/*
 * Lets the MVP library fill MainActivity's mPresenter field: getPresenterFields lists a single
 * field binder, providePresenter makes a new MainPresenter when the library needs one, and bind
 * stores the presenter the library hands back into the activity.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainPresenter

//noinspection WeakerAccess
class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): List<PresenterField<MainActivity>> {
        val presenters = ArrayList<PresenterField<MainActivity>>(1)
        presenters.add(mPresenterBinder())
        return presenters
    }

    inner class mPresenterBinder : PresenterField<MainActivity>("mPresenter", null, MainPresenter::class.java) {

        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes back a MainPresenter; any other presenter type
            // throws ClassCastException here.
            target.mPresenter = presenter as MainPresenter
        }

        override fun providePresenter(delegateTarget: MainActivity): MvpPresenter<*> {
            return MainPresenter()
        }

    }
}
