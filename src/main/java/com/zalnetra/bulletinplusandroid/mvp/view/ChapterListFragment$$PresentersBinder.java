/*
 * Lets the presenter library create ChapterListFragment's presenter and attach it. A single field
 * descriptor is returned. Its providePresenter builds a new ChapterListPresenter, and its bind
 * stores that presenter in the fragment's package-visible mPresenter.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChapterListPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code. Do not modify!
public class ChapterListFragment$$PresentersBinder extends PresenterBinder<ChapterListFragment> {
    @Override
    public List<PresenterField<ChapterListFragment>> getPresenterFields() {
        List<PresenterField<ChapterListFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }


    public class mPresenterBinder extends PresenterField<ChapterListFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, ChapterListPresenter.class);
        }

        @Override
        public void bind(ChapterListFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing the presenter produced for this field.
            // mPresenter must stay non-private for this assignment to compile.
            target.mPresenter = (ChapterListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChapterListFragment target) {
            return new ChapterListPresenter();
        }
    }
}
