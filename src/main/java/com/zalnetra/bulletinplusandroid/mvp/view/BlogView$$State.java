/*
 * Stands between the presenter and its BlogView instances. showItemsList records a command, passes
 * the list to each attached view, then reports the command as applied. The command object keeps
 * the titles so the library's queue can apply them to a view attached later, as
 * OneExecutionStateStrategy allows.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

// Generated code. Do not modify!
public class BlogView$$State extends MvpViewState<BlogView> implements BlogView {

    @Override
    public void showItemsList(List<String> titles) {
        ShowItemsListCommand showItemsListCommand = new ShowItemsListCommand(titles);
        mViewCommands.beforeApply(showItemsListCommand);

        // With no view attached, the call stops here. beforeApply has already handed the command
        // to the queue, and afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        for (BlogView view : mViews) {
            view.showItemsList(titles);
        }

        mViewCommands.afterApply(showItemsListCommand);
    }

    public class ShowItemsListCommand extends ViewCommand<BlogView> {
        public final List<String> titles;

        ShowItemsListCommand(List<String> titles) {
            super("showItemsList", OneExecutionStateStrategy.class);
            this.titles = titles;
        }

        @Override
        public void apply(BlogView mvpView) {
            mvpView.showItemsList(titles);
        }
    }
}
