/*
 * Stands between the presenter and any attached ChurchInfoView. showMap and hideMap each wrap the
 * call in a command, record it through mViewCommands, forward it to every attached view and then
 * report it as applied. With no view attached, the method returns after recording, so the command
 * can be replayed to a view that attaches later.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class ChurchInfoView$$State extends MvpViewState<ChurchInfoView> implements ChurchInfoView
{


	@Override
	public void showMap()
	{


		ShowMapCommand showMapCommand = new ShowMapCommand();
		mViewCommands.beforeApply(showMapCommand);

		if (hasNotView()) {
			return;
		}

		for(ChurchInfoView view : mViews) {
			view.showMap();
		}

		mViewCommands.afterApply(showMapCommand);
	}

	public class ShowMapCommand extends ViewCommand<ChurchInfoView>
	{
		ShowMapCommand()
		{
			// The one-execution strategy drops the command once it has been applied, so it is not
			// replayed again on a later attach.
			super("showMap", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ChurchInfoView mvpView) {
			mvpView.showMap();
		}
	}

	@Override
	public void hideMap()
	{


		HideMapCommand hideMapCommand = new HideMapCommand();
		mViewCommands.beforeApply(hideMapCommand);

		if (hasNotView()) {
			return;
		}

		for(ChurchInfoView view : mViews) {
			view.hideMap();
		}

		mViewCommands.afterApply(hideMapCommand);
	}

	public class HideMapCommand extends ViewCommand<ChurchInfoView>
	{
		HideMapCommand()
		{
			super("hideMap", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ChurchInfoView mvpView) {
			mvpView.hideMap();
		}
	}
}
