/*
 * Relays the two BrowserView calls from the presenter to every attached view and records each one
 * as a command in the library's queue. Both methods follow the same order: create the command,
 * call beforeApply, return if no view is attached, deliver to each view, then call afterApply. The
 * nested command classes hold the call's argument so the queue can apply it to a view later. Both
 * commands use OneExecutionStateStrategy.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.mvp.model.CalendarReader;

// Generated code. Do not modify!
public class BrowserView$$State extends MvpViewState<BrowserView> implements BrowserView {

    @Override
    public void startAddEventScreen(CalendarReader calendarReader) {
        StartAddEventScreenCommand startAddEventScreenCommand = new StartAddEventScreenCommand(calendarReader);
        mViewCommands.beforeApply(startAddEventScreenCommand);

        // Without a view, nothing is delivered here. Only the queue, which beforeApply has already
        // given the command, can deliver it later.
        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.startAddEventScreen(calendarReader);
        }

        mViewCommands.afterApply(startAddEventScreenCommand);
    }

    public class StartAddEventScreenCommand extends ViewCommand<BrowserView> {
        public final CalendarReader calendarReader;

        StartAddEventScreenCommand(CalendarReader calendarReader) {
            // The name string identifies the command in the queue, and the strategy class decides
            // how long the queue keeps it.
            super("startAddEventScreen", OneExecutionStateStrategy.class);
            this.calendarReader = calendarReader;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.startAddEventScreen(calendarReader);
        }
    }

    @Override
    public void showErrorMessage(int stringResId) {
        // The int is an Android string resource id and is passed through unchanged.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(stringResId);
        mViewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (BrowserView view : mViews) {
            view.showErrorMessage(stringResId);
        }

        mViewCommands.afterApply(showErrorMessageCommand);
    }

    public class ShowErrorMessageCommand extends ViewCommand<BrowserView> {
        /**
         * Holds the value the caller passed as stringResId under a different name. apply hands it
         * back to showErrorMessage.
         */
        public final int stringResourceId;

        ShowErrorMessageCommand(int stringResId) {
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.stringResourceId = stringResId;
        }

        @Override
        public void apply(BrowserView mvpView) {
            mvpView.showErrorMessage(stringResourceId);
        }
    }
}
