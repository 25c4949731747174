/*
 * Declares the gallery fragment's single presenter field to the presenter library: the nested
 * binder supplies a new GalleryPresenter on request and writes the presenter it receives into the
 * fragment's mPresenter, cast to GalleryPresenter.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.GalleryPresenter;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment$$PresentersBinder extends PresenterBinder<GalleryFragment>
{
    
    @Override
    public List<PresenterField<GalleryFragment>> getPresenterFields()
    {
        List<PresenterField<GalleryFragment>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
    
    
    public class mPresenterBinder extends PresenterField<GalleryFragment>
    {
        
        public mPresenterBinder()
        {
            super("mPresenter", null, GalleryPresenter.class);
        }
        
        @Override
        public void bind(GalleryFragment target, MvpPresenter presenter)
        {
            // The class given in the constructor is GalleryPresenter; a presenter of any other
            // class would make this cast throw.
            target.mPresenter = (GalleryPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(GalleryFragment delegated)
        {
            // Creates the presenter with no arguments; the fragment hands it the gallery later, in
            // onViewCreated.
            return new GalleryPresenter();
        }
    }
}
