/*
 * Tells the presenter library which presenter field the video activity has and how to fill it.
 * getPresenterFields lists a single field. Its binder creates a new EmbedVideoPresenter when the
 * library asks for one and writes the presenter it is handed into the activity's mPresenter field.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.EmbedVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class EmbedVideoActivity$$PresentersBinder extends PresenterBinder<EmbedVideoActivity>
{
    
    @Override
    public List<PresenterField<EmbedVideoActivity>> getPresenterFields()
    {
        // Capacity one matches the single presenter field.
        List<PresenterField<EmbedVideoActivity>> presenters = new ArrayList<>(1);
        presenters.add(new mPresenterBinder());
        return presenters;
    }
    
    
    public class mPresenterBinder extends PresenterField<EmbedVideoActivity>
    {
        
        public mPresenterBinder()
        {
            // The tag "mPresenter" identifies this field's presenter to the library.
            super("mPresenter", null, EmbedVideoPresenter.class);
        }
        
        @Override
        public void bind(EmbedVideoActivity target, MvpPresenter presenter)
        {
            target.mPresenter = (EmbedVideoPresenter) presenter;
        }
        
        @Override
        public MvpPresenter<?> providePresenter(EmbedVideoActivity delegated)
        {
            // Returns a new presenter with no state on each call; whether an existing presenter is
            // reused instead is up to the library.
            return new EmbedVideoPresenter();
        }
    }
}
