/*
 * Tells the MVP library which presenter field ChurchListFragment has and how to fill it.
 * getPresenterFields returns one field description: its providePresenter builds a new
 * ChurchListPresenter, and its bind casts the presenter the library hands back and stores it in
 * the fragment's mPresenter.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChurchListFragment$$PresentersBinder extends PresenterBinder<ChurchListFragment>
{

	public class mPresenterBinder extends PresenterField<ChurchListFragment> {
		public mPresenterBinder() {
			super("mPresenter", null, ChurchListPresenter.class);
		}

		@Override
		public void bind(ChurchListFragment target, MvpPresenter presenter) {
			target.mPresenter = (ChurchListPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ChurchListFragment target) {
			return new ChurchListPresenter();
		}
	}

	@Override
	public List<PresenterField<ChurchListFragment>> getPresenterFields() {
		// The capacity of 1 matches the single presenter field the fragment declares.
		List<PresenterField<ChurchListFragment>> presenters = new ArrayList<>(1);

		presenters.add(new mPresenterBinder());

		return presenters;
	}
}
