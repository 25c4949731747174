/*
 * Stands between a presenter and the views attached to it. Each method wraps its call in a command
 * and lets the command queue record it. It then forwards the call to every attached view and tells
 * the queue the command was applied. Both commands use OneExecutionStateStrategy, so a command
 * that has reached a view once is not run again.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

/**
 * View state of AudioPodcastView: records each call as a one-shot command and sends it to every
 * attached view.
 */
public class AudioPodcastView$$State extends MvpViewState<AudioPodcastView> implements AudioPodcastView {
    @Override
    public void showHeaderImage(String url) {
        ShowHeaderImageCommand showHeaderImageCommand = new ShowHeaderImageCommand(url);
        mViewCommands.beforeApply(showHeaderImageCommand);

        // Returning before afterApply leaves the command queued, so a view that attaches later
        // still receives it once instead of losing it.
        if (hasNotView()) return;

        for (AudioPodcastView view : mViews) {
            view.showHeaderImage(url);
        }

        mViewCommands.afterApply(showHeaderImageCommand);
    }

    @Override
    public void showList(List<String> titles) {
        ShowListCommand showListCommand = new ShowListCommand(titles);
        mViewCommands.beforeApply(showListCommand);

        if (hasNotView()) return;

        // Every attached view gets the same list instance.
        for (AudioPodcastView view : mViews) {
            view.showList(titles);
        }

        mViewCommands.afterApply(showListCommand);
    }

    public class ShowHeaderImageCommand extends ViewCommand<AudioPodcastView> {
        public final String url;

        ShowHeaderImageCommand(String url) {
            super("showHeaderImage", OneExecutionStateStrategy.class);
            this.url = url;
        }

        /**
         * Runs when the queue delivers the stored command to a view that attaches after the
         * original call.
         */
        @Override
        public void apply(AudioPodcastView mvpView) {
            mvpView.showHeaderImage(url);
        }
    }

    public class ShowListCommand extends ViewCommand<AudioPodcastView> {
        public final List<String> titles;

        ShowListCommand(List<String> titles) {
            super("showList", OneExecutionStateStrategy.class);
            this.titles = titles;
        }

        @Override
        public void apply(AudioPodcastView mvpView) {
            mvpView.showList(titles);
        }
    }
}
