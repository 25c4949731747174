/*
 * Gives Moxy the single presenter field of SplashFragment. getPresenterFields returns one entry.
 * That entry creates a new SplashPresenter in providePresenter and writes it into the fragment's
 * mPresenter in bind, which is the only assignment to that field in the shown code.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.SplashPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class SplashFragment$$PresentersBinder extends PresenterBinder<SplashFragment> {
    @Override
    public List<PresenterField<SplashFragment>> getPresenterFields() {
        List<PresenterField<SplashFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<SplashFragment> {
        public mPresenterBinder() {
            // The null second argument leaves the presenter tag unset, and the class argument
            // names the presenter type for mPresenter.
            super("mPresenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field only ever builds a
            // SplashPresenter.
            target.mPresenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashFragment target) {
            return new SplashPresenter();
        }
    }
}
