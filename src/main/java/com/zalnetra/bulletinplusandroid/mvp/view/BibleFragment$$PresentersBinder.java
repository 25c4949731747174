/*
 * Tells Moxy how to fill BibleFragment's presenter field. getPresenterFields returns one field
 * description. Its providePresenter builds a new BiblePresenter, and its bind writes whichever
 * presenter Moxy passes in to the fragment's mPresenter field.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BiblePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies BibleFragment's single presenter field to the Moxy binder.
 */
public class BibleFragment$$PresentersBinder extends PresenterBinder<BibleFragment> {
    public class mPresenterBinder extends PresenterField<BibleFragment> {
        public mPresenterBinder() {
            // The field name must match the mPresenter field that bind assigns in BibleFragment.
            // The presenter class must match the cast in bind.
            super("mPresenter", null, BiblePresenter.class);
        }

        @Override
        public void bind(final BibleFragment target, MvpPresenter presenter) {
            // The field is written directly, so BibleFragment must keep mPresenter non-private.
            // The cast relies on Moxy passing the BiblePresenter declared for this field.
            target.mPresenter = (com.zalnetra.bulletinplusandroid.mvp.presenter.BiblePresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final BibleFragment target) {
            // Nothing is read from the target, so each new presenter starts from its own defaults.
            return new com.zalnetra.bulletinplusandroid.mvp.presenter.BiblePresenter();
        }
    }

    @Override
    public List<PresenterField<BibleFragment>> getPresenterFields() {
        // A capacity of 1 matches the single presenter field that BibleFragment declares.
        List<PresenterField<BibleFragment>> presenterFields = new ArrayList<PresenterField<BibleFragment>>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
