/*
 * Stands between ReadPresenter and its views. Each of the three methods wraps its call in a
 * command, hands it to mViewCommands.beforeApply, calls every attached view, and then calls
 * afterApply. Under OneExecutionStateStrategy, Moxy keeps a command queued while no view is
 * attached and drops it once applied. A text, audio or error call made while no view is present
 * therefore reaches the next view that attaches, once.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of ReadView: records each call as a one-shot command and sends it to every attached
 * view.
 */
public class ReadView$$State extends MvpViewState<ReadView> implements ReadView {
    @Override
    public void showText(String html) {
        ShowTextCommand showTextCommand = new ShowTextCommand(html);
        mViewCommands.beforeApply(showTextCommand);

        // Returning here skips afterApply, so the command stays queued for replay when a view
        // attaches.
        if (hasNotView()) return;

        for (ReadView view : mViews) {
            view.showText(html);
        }

        mViewCommands.afterApply(showTextCommand);
    }

    @Override
    public void showAudio(String audioUrl) {
        ShowAudioCommand showAudioCommand = new ShowAudioCommand(audioUrl);
        mViewCommands.beforeApply(showAudioCommand);

        if (hasNotView()) return;

        for (ReadView view : mViews) {
            view.showAudio(audioUrl);
        }

        mViewCommands.afterApply(showAudioCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) return;

        for (ReadView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    /**
     * Holds the call's argument so the command can be replayed later; its method name and strategy
     * go to Moxy with it.
     */
    public class ShowTextCommand extends ViewCommand<ReadView> {
        public final String html;

        ShowTextCommand(String html) {
            super("showText", OneExecutionStateStrategy.class);
            this.html = html;
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showText(html);
        }
    }

    public class ShowAudioCommand extends ViewCommand<ReadView> {
        public final String audioUrl;

        ShowAudioCommand(String audioUrl) {
            super("showAudio", OneExecutionStateStrategy.class);
            this.audioUrl = audioUrl;
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showAudio(audioUrl);
        }
    }

    /**
     * Carries no data; a replay just calls showNetworkError again.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<ReadView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReadView mvpView) {
            mvpView.showNetworkError();
        }
    }
}
