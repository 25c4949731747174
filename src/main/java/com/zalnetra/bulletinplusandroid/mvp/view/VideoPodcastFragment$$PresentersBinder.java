/*
 * Tells Moxy that VideoPodcastFragment has one presenter field, mPresenter. That field's binder
 * builds a new VideoPodcastPresenter in providePresenter and assigns it to the fragment in bind,
 * the only assignment to mPresenter in the shown code.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.VideoPodcastPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class VideoPodcastFragment$$PresentersBinder extends PresenterBinder<VideoPodcastFragment> {
    @Override
    public List<PresenterField<VideoPodcastFragment>> getPresenterFields() {
        List<PresenterField<VideoPodcastFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());
        return presenters;
    }

    public class mPresenterBinder extends PresenterField<VideoPodcastFragment> {
        public mPresenterBinder() {
            // The null argument leaves the presenter tag unset, and the class names the type
            // stored in mPresenter.
            super("mPresenter", null, VideoPodcastPresenter.class);
        }

        @Override
        public void bind(VideoPodcastFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field returns only
            // VideoPodcastPresenter instances.
            target.mPresenter = (VideoPodcastPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VideoPodcastFragment target) {
            return new VideoPodcastPresenter();
        }
    }
}
