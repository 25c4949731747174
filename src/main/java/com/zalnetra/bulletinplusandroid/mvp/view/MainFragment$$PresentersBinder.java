/*
 * Tells Moxy how to fill MainFragment's mPresenter field. The single PresenterField describes that
 * field by name and class. providePresenter builds a fresh MainFragmentPresenter when one is
 * needed, and bind casts the presenter it is handed and assigns it to the fragment.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

public class MainFragment$$PresentersBinder extends PresenterBinder<MainFragment> {
    public class mPresenterBinder extends PresenterField<MainFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, MainFragmentPresenter.class);
        }

        @Override
        public void bind(final MainFragment target, MvpPresenter presenter) {
            // The cast fails if the presenter supplied is of another class.
            target.mPresenter = (com.zalnetra.bulletinplusandroid.mvp.presenter.MainFragmentPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final MainFragment target) {
            return new com.zalnetra.bulletinplusandroid.mvp.presenter.MainFragmentPresenter();
        }
    }

    @Override
    public List<PresenterField<MainFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field declared.
        List<PresenterField<MainFragment>> presenterFields = new ArrayList<PresenterField<MainFragment>>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
