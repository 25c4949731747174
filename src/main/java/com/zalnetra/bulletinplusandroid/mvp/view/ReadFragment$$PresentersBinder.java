/*
 * Lets Moxy create and inject ReadFragment's presenter. getPresenterFields returns one descriptor,
 * providePresenter builds a ReadPresenter, and bind stores it in the fragment's package-private
 * mPresenter field, which this class can reach because it shares the package.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ReadPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies ReadFragment's single presenter field to the Moxy binder.
 */
public class ReadFragment$$PresentersBinder extends PresenterBinder<ReadFragment> {
    /**
     * Describes the mPresenter field by that name, holding a ReadPresenter.
     */
    public class mPresenterBinder extends PresenterField<ReadFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ReadPresenter.class);
        }

        @Override
        public void bind(final ReadFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only creates this type.
            target.mPresenter = (com.zalnetra.bulletinplusandroid.mvp.presenter.ReadPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final ReadFragment target) {
            // Built with no arguments; the target fragment is not read.
            return new com.zalnetra.bulletinplusandroid.mvp.presenter.ReadPresenter();
        }
    }

    @Override
    public List<PresenterField<ReadFragment>> getPresenterFields() {
        List<PresenterField<ReadFragment>> presenterFields = new ArrayList<PresenterField<ReadFragment>>(1);
        // A fresh list and descriptor on every call, sized for the single field.
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
