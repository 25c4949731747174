/*
 * Tells the Moxy binder which presenter field AudioPodcastFragment has and how to fill it.
 * getPresenterFields returns one PresenterField for mPresenter. Moxy calls providePresenter to
 * create a new AudioPodcastPresenter when it has none stored for that field, and then calls bind
 * to assign the presenter to the fragment.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.AudioPodcastPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies AudioPodcastFragment's single presenter field to the Moxy binder.
 */
public class AudioPodcastFragment$$PresentersBinder extends PresenterBinder<AudioPodcastFragment> {
    public class mPresenterBinder extends PresenterField<AudioPodcastFragment> {
        public mPresenterBinder() {
            // The field name is passed as the tag and the presenter id is left null.
            super("mPresenter", null, AudioPodcastPresenter.class);
        }

        @Override
        public void bind(final AudioPodcastFragment target, MvpPresenter presenter) {
            // The cast is needed because the presenter arrives typed as a plain MvpPresenter.
            target.mPresenter = (com.zalnetra.bulletinplusandroid.mvp.presenter.AudioPodcastPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final AudioPodcastFragment target) {
            return new com.zalnetra.bulletinplusandroid.mvp.presenter.AudioPodcastPresenter();
        }
    }

    @Override
    public List<PresenterField<AudioPodcastFragment>> getPresenterFields() {
        // A capacity of 1 matches the single field added below.
        List<PresenterField<AudioPodcastFragment>> presenterFields = new ArrayList<PresenterField<AudioPodcastFragment>>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
