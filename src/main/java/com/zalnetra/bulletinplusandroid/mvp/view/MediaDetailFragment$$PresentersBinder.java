/*
 * Tells the presenter framework which presenter MediaDetailFragment needs, and how to create it
 * and attach it. getPresenterFields returns a single field description. For that field,
 * providePresenter builds a new MediaDetailPresenter and bind stores it on the fragment.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.adapter.MediaDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class MediaDetailFragment$$PresentersBinder extends PresenterBinder<MediaDetailFragment> {
  @Override
  public List<PresenterField<MediaDetailFragment>> getPresenterFields() {
    List<PresenterField<MediaDetailFragment>> list = new ArrayList<>(1);
    list.add(new mPresenterBinder());

    return list;
  }

  /**
   * Presenter for view
   * presenter id: mPresenter
   * access modifier: package-local
   */
  public class mPresenterBinder extends PresenterField<MediaDetailFragment> {
    public mPresenterBinder() {
      super("mPresenter", null, MediaDetailPresenter.class);
    }

    @Override
    public void bind(MediaDetailFragment target, MvpPresenter presenter) {
      // The cast expects the presenter built by providePresenter. Because the field is assigned
      // directly from this class, mPresenter must stay non-private in MediaDetailFragment.
      target.mPresenter = (MediaDetailPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MediaDetailFragment target) {
      return new MediaDetailPresenter();
    }
  }
}
