/*
 * Mirrors every call on VideoPodcastView into a command object and queues it in mViewCommands
 * before forwarding it to each attached view. The queue lets views that attach later receive
 * commands they missed by calling apply on the stored command. Each public method follows the same
 * sequence: build the command, call beforeApply, return early when no view is attached, and
 * otherwise deliver the call and call afterApply.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class VideoPodcastView$$State extends MvpViewState<com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView> implements com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView
{
    @Override
    public void showHeaderImage(String imageUrl)
    {
        VideoPodcastView$$State.ShowHeaderImageCommand showHeaderImageCommand = new VideoPodcastView$$State.ShowHeaderImageCommand(imageUrl);
        mViewCommands.beforeApply(showHeaderImageCommand);

        // Returning here skips afterApply, so the command stays queued as beforeApply left it and
        // can be replayed to a view that attaches later.
        if (hasNotView()) return;

        for (com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView view : mViews)
        {
            view.showHeaderImage(imageUrl);
        }

        mViewCommands.afterApply(showHeaderImageCommand);
    }

    @Override
    public void showContent(List<String> items)
    {
        VideoPodcastView$$State.ShowContentCommand showContentCommand = new VideoPodcastView$$State.ShowContentCommand(items);
        mViewCommands.beforeApply(showContentCommand);

        if (hasNotView()) return;

        // The same list reference goes to every attached view, so a view that changes it affects
        // the others and the queued command.
        for (com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView view : mViews)
        {
            view.showContent(items);
        }

        mViewCommands.afterApply(showContentCommand);
    }

    public class ShowHeaderImageCommand extends ViewCommand<com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView>
    {
        public final String imageUrl;

        ShowHeaderImageCommand(String imageUrl)
        {
            // The name and strategy class tell the command queue how to keep or drop this command
            // when views attach and apply it.
            super("showHeaderImage", OneExecutionStateStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView view)
        {
            view.showHeaderImage(imageUrl);
        }
    }

    public class ShowContentCommand extends ViewCommand<com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView>
    {
        public final List<String> items;

        ShowContentCommand(List<String> items)
        {
            super("showContent", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView view)
        {
            view.showContent(items);
        }
    }
}
