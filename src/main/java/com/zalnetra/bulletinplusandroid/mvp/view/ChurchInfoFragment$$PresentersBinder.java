/*
 * Tells the MVP library which presenter field ChurchInfoFragment has and how to fill it.
 * getPresenterFields returns one field description: its providePresenter builds a new
 * ChurchInfoPresenter, and its bind casts the presenter the library hands back and stores it in
 * the fragment's mPresenter.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.zalnetra.bulletinplusandroid.mvp.presenter.ChurchInfoPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChurchInfoFragment$$PresentersBinder extends PresenterBinder<ChurchInfoFragment>
{

	public class mPresenterBinder extends PresenterField<ChurchInfoFragment> {
		public mPresenterBinder() {
			super("mPresenter", null, ChurchInfoPresenter.class);
		}

		@Override
		public void bind(ChurchInfoFragment target, MvpPresenter presenter) {
			target.mPresenter = (ChurchInfoPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ChurchInfoFragment target) {
			return new ChurchInfoPresenter();
		}
	}

	@Override
	public List<PresenterField<ChurchInfoFragment>> getPresenterFields() {
		// The capacity of 1 matches the single presenter field the fragment declares.
		List<PresenterField<ChurchInfoFragment>> presenters = new ArrayList<>(1);

		presenters.add(new mPresenterBinder());

		return presenters;
	}
}
