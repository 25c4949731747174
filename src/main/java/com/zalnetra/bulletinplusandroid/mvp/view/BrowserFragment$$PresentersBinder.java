/*
 * Tells Moxy how to fill BrowserFragment's presenter field. getPresenterFields returns one field
 * description. providePresenter creates a BrowserPresenter, and bind stores the presenter Moxy
 * supplies into the fragment's mPresenter field.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BrowserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies BrowserFragment's single presenter field to the Moxy binder.
 */
public class BrowserFragment$$PresentersBinder extends PresenterBinder<BrowserFragment> {
    public class mPresenterBinder extends PresenterField<BrowserFragment> {
        public mPresenterBinder() {
            // The name and presenter class must agree with the mPresenter field and with the cast
            // in bind.
            super("mPresenter", null, BrowserPresenter.class);
        }

        @Override
        public void bind(final BrowserFragment target, MvpPresenter presenter) {
            // Assigns the field directly, so BrowserFragment must keep mPresenter visible within
            // the package.
            target.mPresenter = (com.zalnetra.bulletinplusandroid.mvp.presenter.BrowserPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final BrowserFragment target) {
            // The presenter is built without reading anything from the fragment.
            return new com.zalnetra.bulletinplusandroid.mvp.presenter.BrowserPresenter();
        }
    }

    @Override
    public List<PresenterField<BrowserFragment>> getPresenterFields() {
        // Capacity 1 matches the fragment's single presenter field.
        List<PresenterField<BrowserFragment>> presenterFields = new ArrayList<PresenterField<BrowserFragment>>(1);
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
