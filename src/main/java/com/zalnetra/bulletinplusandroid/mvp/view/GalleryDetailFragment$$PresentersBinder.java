/*
 * Lets Moxy create and inject the fragment's GalleryDetailPresenter. getPresenterFields hands over
 * one field descriptor, providePresenter builds the presenter, and bind writes it into the
 * fragment's package-private mPresenter field, which is why this class sits in the same package as
 * the fragment.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies GalleryDetailFragment's single presenter field to the Moxy binder.
 */
public class GalleryDetailFragment$$PresentersBinder extends PresenterBinder<GalleryDetailFragment> {
    /**
     * Describes the mPresenter field by that name, with GalleryDetailPresenter as the class it
     * holds.
     */
    public class mPresenterBinder extends PresenterField<GalleryDetailFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, GalleryDetailPresenter.class);
        }

        @Override
        public void bind(final GalleryDetailFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever creates this type.
            target.mPresenter = (com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryDetailPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final GalleryDetailFragment target) {
            // The target is not consulted, and the presenter is built with no arguments.
            return new com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryDetailPresenter();
        }
    }

    @Override
    public List<PresenterField<GalleryDetailFragment>> getPresenterFields() {
        List<PresenterField<GalleryDetailFragment>> presenterFields = new ArrayList<PresenterField<GalleryDetailFragment>>(1);
        // Each call builds a new list and a new descriptor, sized for the one field.
        presenterFields.add(new mPresenterBinder());
        return presenterFields;
    }

}
