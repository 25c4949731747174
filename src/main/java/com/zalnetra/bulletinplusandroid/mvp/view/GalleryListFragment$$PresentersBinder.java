/*
 * Tells the Moxy delegate how to fill GalleryListFragment's mPresenter field: getPresenterFields
 * returns one descriptor, whose providePresenter builds a GalleryListPresenter and whose bind
 * casts and stores the presenter the delegate hands back.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryListPresenter;

import java.util.ArrayList;
import java.util.List;

public class GalleryListFragment$$PresentersBinder extends PresenterBinder<GalleryListFragment> {

    @Override
    public List<PresenterField<GalleryListFragment>> getPresenterFields() {
        // One entry per @InjectPresenter field, and the fragment has one such field.
        List<PresenterField<GalleryListFragment>> list = new ArrayList<>(1);
        list.add(new mPresenterBinder());

        return list;
    }


    public class mPresenterBinder extends PresenterField<GalleryListFragment> {

        public mPresenterBinder() {
            super("mPresenter", null, GalleryListPresenter.class);
        }

        @Override
        public void bind(GalleryListFragment target, MvpPresenter presenter) {
            // The cast matches the presenter class given to the constructor above.
            target.mPresenter = (GalleryListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GalleryListFragment delegated) {
            return new GalleryListPresenter();
        }
    }
}
