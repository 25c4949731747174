/*
 * Connects NotificationFragment's mPresenter field to the presenter library. getPresenterFields
 * reports the single injectable field, providePresenter supplies a fresh NotificationPresenter
 * when asked, and bind writes the chosen presenter into the fragment.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.NotificationPresenter;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment$$PresentersBinder extends PresenterBinder<NotificationFragment>
{
    public class mPresenterBinder extends PresenterField<NotificationFragment>
    {
        public mPresenterBinder()
        {
            // The tag names the fragment field this entry fills.
            super("mPresenter", null, NotificationPresenter.class);
        }

        @Override
        public void bind(NotificationFragment target, MvpPresenter presenter)
        {
            // Casts to NotificationPresenter; a presenter of any other type would throw
            // ClassCastException here.
            target.mPresenter = (NotificationPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationFragment target)
        {
            // Uses the no-argument constructor, and nothing is taken from target.
            return new NotificationPresenter();
        }
    }

    @Override
    public List<PresenterField<NotificationFragment>> getPresenterFields()
    {
        // Capacity 1 matches the single injected field in NotificationFragment.
        List<PresenterField<NotificationFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
}
