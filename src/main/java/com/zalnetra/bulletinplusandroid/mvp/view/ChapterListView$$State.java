/*
 * Relays the four ChapterListView calls from the presenter to the attached views, and records each
 * as a command in the library's queue so a view attached later can have it applied. Each method
 * builds its command, calls beforeApply, returns early when no view is attached, calls the method
 * on every view, then calls afterApply. All four commands use OneExecutionStateStrategy. They
 * carry only what apply needs: the chapter list for showChapters and nothing for the other three.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

// Generated code. Do not modify!
public class ChapterListView$$State extends MvpViewState<ChapterListView> implements ChapterListView {

    @Override
    public void startRefreshing() {
        StartRefreshingCommand startRefreshingCommand = new StartRefreshingCommand();
        mViewCommands.beforeApply(startRefreshingCommand);

        // When no view is attached, nothing is delivered now. beforeApply has already handed the
        // command to the queue.
        if (hasNotView()) {
            return;
        }

        for (ChapterListView view : mViews) {
            view.startRefreshing();
        }

        mViewCommands.afterApply(startRefreshingCommand);
    }

    public class StartRefreshingCommand extends ViewCommand<ChapterListView> {
        StartRefreshingCommand() {
            // The queue uses the name string and strategy class to identify this command and to
            // decide whether to keep it.
            super("startRefreshing", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChapterListView mvpView) {
            mvpView.startRefreshing();
        }
    }

    @Override
    public void stopRefreshing() {
        // Same steps as startRefreshing. Start and stop are separate commands, so the queue treats
        // them as distinct entries.
        StopRefreshingCommand stopRefreshingCommand = new StopRefreshingCommand();
        mViewCommands.beforeApply(stopRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for (ChapterListView view : mViews) {
            view.stopRefreshing();
        }

        mViewCommands.afterApply(stopRefreshingCommand);
    }

    public class StopRefreshingCommand extends ViewCommand<ChapterListView> {
        StopRefreshingCommand() {
            super("stopRefreshing", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChapterListView mvpView) {
            mvpView.stopRefreshing();
        }
    }

    @Override
    public void showChapters(List<String> items) {
        ShowChaptersCommand showChaptersCommand = new ShowChaptersCommand(items);
        mViewCommands.beforeApply(showChaptersCommand);

        if (hasNotView()) {
            return;
        }

        for (ChapterListView view : mViews) {
            view.showChapters(items);
        }

        mViewCommands.afterApply(showChaptersCommand);
    }

    public class ShowChaptersCommand extends ViewCommand<ChapterListView> {
        /**
         * Holds the same list reference the presenter passed, so any later change to that list
         * shows when the command is applied again.
         */
        public final List<String> chapters;

        ShowChaptersCommand(List<String> items) {
            super("showChapters", OneExecutionStateStrategy.class);
            this.chapters = items;
        }

        @Override
        public void apply(ChapterListView mvpView) {
            mvpView.showChapters(chapters);
        }
    }

    @Override
    public void showNetworkError() {
        // Carries no data; the view decides which message to show.
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ChapterListView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    public class ShowNetworkErrorCommand extends ViewCommand<ChapterListView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChapterListView mvpView) {
            // Applying this to a reattached view shows the error again, if the strategy still
            // holds the command.
            mvpView.showNetworkError();
        }
    }
}
