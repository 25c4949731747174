/*
 * Sits between BibleReadingPlanPresenter and its views. initAdapter wraps the items in an
 * InitAdapterCommand, records it in the command queue, forwards the call to every attached view
 * and then reports the command as applied. The command uses OneExecutionStateStrategy, so once it
 * has reached the views it is not replayed to views that attach later.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.mvp.model.BibleReadingPlanItem;

import java.util.List;

/**
 * View state of BibleReadingPlanView: records each call as a one-shot command and sends it to
 * every attached view.
 */
public class BibleReadingPlanView$$State extends MvpViewState<BibleReadingPlanView> implements BibleReadingPlanView {
    @Override
    public void initAdapter(List<BibleReadingPlanItem> items) {
        InitAdapterCommand initAdapterCommand = new InitAdapterCommand(items);
        // The command is recorded before any view is checked, so the call is never lost even with
        // no view attached.
        mViewCommands.beforeApply(initAdapterCommand);

        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (hasNotView()) return;

        for (BibleReadingPlanView view : mViews) {
            view.initAdapter(items);
        }

        // Reached only after every attached view has the items. For a one-shot command, this is
        // what clears it from the queue.
        mViewCommands.afterApply(initAdapterCommand);
    }

    public class InitAdapterCommand extends ViewCommand<BibleReadingPlanView> {
        /**
         * The list is stored by reference, not copied, so later changes to it are visible if the
         * command is replayed.
         */
        public final List<BibleReadingPlanItem> items;

        InitAdapterCommand(List<BibleReadingPlanItem> items) {
            super("initAdapter", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(BibleReadingPlanView mvpView) {
            mvpView.initAdapter(items);
        }
    }
}
