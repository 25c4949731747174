/*
 * Relays the calls BiblePresenter makes on BibleView to the attached views while recording each
 * call as a command. All four methods follow the same order: build the command, call beforeApply,
 * return early if no view is attached, call each view, then call afterApply. All four commands use
 * OneExecutionStateStrategy. A command that reached a view is not replayed to views attaching
 * later, while one issued with no view attached waits for the next one.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

/**
 * View state of BibleView: records each call as a one-shot command and sends it to every attached
 * view.
 */
public class BibleView$$State extends MvpViewState<BibleView> implements BibleView {
    @Override
    public void startRefreshing() {
        // Carries no data; the queue tells commands apart by their name and strategy.
        StartRefreshingCommand startRefreshingCommand = new StartRefreshingCommand();
        mViewCommands.beforeApply(startRefreshingCommand);

        // Skipping afterApply here leaves the command queued. For example, a startRefreshing
        // issued while the fragment has no view attached still reaches the next view that
        // attaches.
        if (hasNotView()) return;

        for (BibleView view : mViews) {
            view.startRefreshing();
        }

        // Runs only after every attached view has shown the spinner.
        mViewCommands.afterApply(startRefreshingCommand);
    }

    @Override
    public void stopRefreshing() {
        StopRefreshingCommand stopRefreshingCommand = new StopRefreshingCommand();
        mViewCommands.beforeApply(stopRefreshingCommand);

        if (hasNotView()) return;

        for (BibleView view : mViews) {
            view.stopRefreshing();
        }

        mViewCommands.afterApply(stopRefreshingCommand);
    }

    @Override
    public void showBooks(List<String> books) {
        // The books list is held by reference inside the command and is not copied.
        ShowBooksCommand showBooksCommand = new ShowBooksCommand(books);
        mViewCommands.beforeApply(showBooksCommand);

        // With no view attached, the books wait in the queue, so the list still appears when a
        // view attaches later.
        if (hasNotView()) return;

        for (BibleView view : mViews) {
            view.showBooks(books);
        }

        mViewCommands.afterApply(showBooksCommand);
    }

    @Override
    public void showNetworkError() {
        // Because the early return keeps the command queued, a network error raised while detached
        // shows its toast later, once a view attaches.
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) return;

        for (BibleView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * The name string passed to super must match the view method that apply calls; the queue
     * tracks commands by that name.
     */
    public class StartRefreshingCommand extends ViewCommand<BibleView> {
        StartRefreshingCommand() {
            super("startRefreshing", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BibleView mvpView) {
            mvpView.startRefreshing();
        }
    }

    public class StopRefreshingCommand extends ViewCommand<BibleView> {
        StopRefreshingCommand() {
            super("stopRefreshing", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BibleView mvpView) {
            mvpView.stopRefreshing();
        }
    }

    public class ShowBooksCommand extends ViewCommand<BibleView> {
        /**
         * This is the same list object the presenter passed, and apply replays it unchanged.
         */
        public final List<String> books;

        ShowBooksCommand(List<String> books) {
            super("showBooks", OneExecutionStateStrategy.class);
            this.books = books;
        }

        @Override
        public void apply(BibleView mvpView) {
            mvpView.showBooks(books);
        }
    }

    /**
     * Like the other no-argument commands, it exists only to replay one call with the same
     * one-shot strategy.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<BibleView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(BibleView mvpView) {
            mvpView.showNetworkError();
        }
    }
}
