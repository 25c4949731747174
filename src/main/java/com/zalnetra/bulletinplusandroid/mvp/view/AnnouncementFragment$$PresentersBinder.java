/*
 * Tells the Moxy framework which presenter field AnnouncementFragment has, how to create its
 * AnnouncementPresenter and how to hand it back. getPresenterFields returns a one-element list
 * whose single entry creates the presenter and assigns it to mPresenter.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.AnnouncementPresenter;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementFragment$$PresentersBinder extends PresenterBinder<AnnouncementFragment> {
    @Override
    public List<PresenterField<AnnouncementFragment>> getPresenterFields() {
        List<PresenterField<AnnouncementFragment>> presenters = new ArrayList<>(1);
        // The list is sized for exactly this one field, since the fragment declares only one
        // injected presenter.
        presenters.add(new mPresenterBinder());
        return presenters;
    }


    public class mPresenterBinder extends PresenterField<AnnouncementFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, AnnouncementPresenter.class);
        }

        @Override
        public void bind(AnnouncementFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always creates an
            // AnnouncementPresenter.
            target.mPresenter = (AnnouncementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AnnouncementFragment target) {
            // Builds a new presenter on each call and does not read anything from the target.
            return new AnnouncementPresenter();
        }
    }
}
