/*
 * Lets the presenter library create BlogFragment's presenter and attach it. getPresenterFields
 * returns a single field descriptor. That descriptor's providePresenter builds a new
 * BlogPresenter, and its bind writes the result into the fragment's mPresenter field.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.BlogPresenter;

import java.util.ArrayList;
import java.util.List;

// Generated code. Do not modify!
public class BlogFragment$$PresentersBinder extends PresenterBinder<BlogFragment> {
    @Override
    public List<PresenterField<BlogFragment>> getPresenterFields() {
        List<PresenterField<BlogFragment>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }


    public class mPresenterBinder extends PresenterField<BlogFragment> {
        public mPresenterBinder() {
            super("mPresenter", null, BlogPresenter.class);
        }

        @Override
        public void bind(BlogFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back the presenter made by providePresenter.
            // The field must stay non-private for this assignment to compile.
            target.mPresenter = (BlogPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BlogFragment target) {
            return new BlogPresenter();
        }
    }
}
