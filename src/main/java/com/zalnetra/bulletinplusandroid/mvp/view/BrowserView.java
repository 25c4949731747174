package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.mvp.model.CalendarReader;

/**
 * View of a web page screen: opens the add-event screen for a downloaded calendar file or shows an error.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface BrowserView extends MvpView {
    /**
     * The one-shot strategy keeps the add-event screen from reopening when the view is recreated.
     */
    void startAddEventScreen(CalendarReader calendarReader);

    void showErrorMessage(int stringResId);
}
