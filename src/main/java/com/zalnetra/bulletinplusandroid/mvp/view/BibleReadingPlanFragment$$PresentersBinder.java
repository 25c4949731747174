/*
 * Tells Moxy how to fill BibleReadingPlanFragment's presenter field. getPresenterFields returns a
 * single field description. Its providePresenter creates a BibleReadingPlanPresenter, and its bind
 * stores the presenter Moxy supplies into the fragment's mPresenter field.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BibleReadingPlanPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies BibleReadingPlanFragment's single presenter field to the Moxy binder.
 */
public class BibleReadingPlanFragment$$PresentersBinder extends PresenterBinder<BibleReadingPlanFragment> {
    public class mPresenterBinder extends PresenterField<BibleReadingPlanFragment> {
        public mPresenterBinder() {
            // The name "mPresenter" and the presenter class must match both the field that bind
            // writes and the type it casts to.
            super("mPresenter", null, BibleReadingPlanPresenter.class);
        }

        @Override
        public void bind(final BibleReadingPlanFragment target, MvpPresenter presenter) {
            // The field is assigned directly, so mPresenter in the fragment must not be private.
            target.mPresenter = (com.zalnetra.bulletinplusandroid.mvp.presenter.BibleReadingPlanPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final BibleReadingPlanFragment target) {
            // The new presenter gets nothing from the fragment. The fragment hands over its button
            // later, in onViewCreated.
            return new com.zalnetra.bulletinplusandroid.mvp.presenter.BibleReadingPlanPresenter();
        }
    }

    @Override
    public List<PresenterField<BibleReadingPlanFragment>> getPresenterFields() {
        // Sized for the one presenter field the fragment has.
        List<PresenterField<BibleReadingPlanFragment>> presenterFields = new ArrayList<PresenterField<BibleReadingPlanFragment>>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
