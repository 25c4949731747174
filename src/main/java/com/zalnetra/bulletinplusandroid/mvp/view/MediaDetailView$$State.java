/*
 * Sits between a presenter and its attached media detail views. Each MediaDetailView call is
 * wrapped in a command, recorded in mViewCommands, sent to every view in mViews, and then handed
 * back to mViewCommands. Every command here uses OneExecutionStateStrategy. Under it, beforeApply
 * queues the command and afterApply removes it. So a call made while no view is attached stays
 * queued and is replayed once to the next view that attaches, and a call that already reached the
 * views is not replayed. The nested command classes hold each call's arguments for that replay.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;

/**
 * Each interface method follows the same order: build the command, queue it, return early if
 * detached, deliver, then release it.
 */
public class MediaDetailView$$State extends MvpViewState<MediaDetailView> implements MediaDetailView
{
    @Override
    public void showContent(String title, String content, String actionButtonText)
    {
        // The command is built before any view is touched, so the three strings are held for a
        // later replay if no view is attached now.
        ShowContentCommand command = new ShowContentCommand(title, content, actionButtonText);
        // Queued first; under OneExecutionStateStrategy only the afterApply call below takes it
        // off the queue again.
        mViewCommands.beforeApply(command);

        // With no attached view, the early return leaves the command queued. For example, content
        // loaded while the screen is being recreated reaches the new view when it attaches.
        if (hasNotView()) return;

        // Every attached view gets the call, not just the most recent one.
        for (MediaDetailView view : mViews)
        {
            view.showContent(title, content, actionButtonText);
        }

        // Releasing the command after delivery keeps a later attach from showing the same content
        // a second time.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showImageHeader(String url)
    {
        ShowImageHeaderCommand command = new ShowImageHeaderCommand(url);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.showImageHeader(url);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showVideoHeader(VimeoConfiguration vimeoConfiguration)
    {
        // The VimeoConfiguration is held by reference in the command until it is delivered.
        ShowVideoHeaderCommand command = new ShowVideoHeaderCommand(vimeoConfiguration);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.showVideoHeader(vimeoConfiguration);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideActionButton()
    {
        // Takes no arguments, so the command carries nothing but its tag and strategy.
        HideActionButtonCommand command = new HideActionButtonCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.hideActionButton();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError()
    {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.showNetworkError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmbedVideoScreen(Button button)
    {
        // This is the Button overload; it uses the command class without a numeric suffix.
        ShowEmbedVideoScreenCommand command = new ShowEmbedVideoScreenCommand(button);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.showEmbedVideoScreen(button);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showEmbedVideoScreen(Announcement announcement)
    {
        // The Announcement overload needs its own class, ShowEmbedVideoScreen1Command, because
        // both overloads share one method name.
        ShowEmbedVideoScreen1Command command = new ShowEmbedVideoScreen1Command(announcement);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.showEmbedVideoScreen(announcement);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMediaScreen(Button button)
    {
        // Same split as the embed video pair: a Button goes to ShowMediaScreenCommand, and an
        // Announcement goes to ShowMediaScreen1Command.
        ShowMediaScreenCommand command = new ShowMediaScreenCommand(button);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.showMediaScreen(button);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showMediaScreen(Announcement announcement)
    {
        ShowMediaScreen1Command command = new ShowMediaScreen1Command(announcement);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.showMediaScreen(announcement);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setActionBarButtonBackground(String hexColor)
    {
        // The hexColor argument is stored as the command's linkBarColor field; it is the same
        // value under another name.
        SetActionBarButtonBackgroundCommand command = new SetActionBarButtonBackgroundCommand(hexColor);
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (MediaDetailView view : mViews)
        {
            view.setActionBarButtonBackground(hexColor);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Replays setActionBarButtonBackground with the colour string captured at call time. This
     * class neither checks nor parses the string.
     */
    public class SetActionBarButtonBackgroundCommand extends ViewCommand<MediaDetailView>
    {
        public final String linkBarColor;

        SetActionBarButtonBackgroundCommand(String linkBarColor)
        {
            // The tag is the interface method name, and the strategy matches the one the interface
            // annotation declares for all methods.
            super("setActionBarButtonBackground", OneExecutionStateStrategy.class);
            this.linkBarColor = linkBarColor;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.setActionBarButtonBackground(linkBarColor);
        }
    }

    /**
     * Holds the Announcement argument of showMediaScreen. Its tag equals ShowMediaScreenCommand's,
     * so only the class and the stored field tell the two overloads apart.
     */
    public class ShowMediaScreen1Command extends ViewCommand<MediaDetailView>
    {
        public final Announcement announcement;

        ShowMediaScreen1Command(Announcement announcement)
        {
            super("showMediaScreen", OneExecutionStateStrategy.class);
            this.announcement = announcement;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.showMediaScreen(announcement);
        }
    }

    public class ShowMediaScreenCommand extends ViewCommand<MediaDetailView>
    {
        public final Button button;

        ShowMediaScreenCommand(Button button)
        {
            super("showMediaScreen", OneExecutionStateStrategy.class);
            this.button = button;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.showMediaScreen(button);
        }
    }

    /**
     * Announcement form of showEmbedVideoScreen; it shares its tag with
     * ShowEmbedVideoScreenCommand below.
     */
    public class ShowEmbedVideoScreen1Command extends ViewCommand<MediaDetailView>
    {
        public final Announcement announcement;

        ShowEmbedVideoScreen1Command(Announcement announcement)
        {
            super("showEmbedVideoScreen", OneExecutionStateStrategy.class);
            this.announcement = announcement;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.showEmbedVideoScreen(announcement);
        }
    }

    /**
     * Button form of showEmbedVideoScreen. apply calls the Button overload because the field's
     * static type selects it.
     */
    public class ShowEmbedVideoScreenCommand extends ViewCommand<MediaDetailView>
    {
        public final Button button;

        ShowEmbedVideoScreenCommand(Button button)
        {
            super("showEmbedVideoScreen", OneExecutionStateStrategy.class);
            this.button = button;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.showEmbedVideoScreen(button);
        }
    }

    /**
     * Carries no data, so a replay simply repeats showNetworkError on the attached view.
     */
    public class ShowNetworkErrorCommand extends ViewCommand<MediaDetailView>
    {
        ShowNetworkErrorCommand()
        {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.showNetworkError();
        }
    }

    public class HideActionButtonCommand extends ViewCommand<MediaDetailView>
    {
        HideActionButtonCommand()
        {
            super("hideActionButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.hideActionButton();
        }
    }

    /**
     * Keeps the VimeoConfiguration so that a view attaching later still gets the video header.
     */
    public class ShowVideoHeaderCommand extends ViewCommand<MediaDetailView>
    {
        public final VimeoConfiguration vimeoConfiguration;

        ShowVideoHeaderCommand(VimeoConfiguration vimeoConfiguration)
        {
            super("showVideoHeader", OneExecutionStateStrategy.class);
            this.vimeoConfiguration = vimeoConfiguration;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.showVideoHeader(vimeoConfiguration);
        }
    }

    public class ShowImageHeaderCommand extends ViewCommand<MediaDetailView>
    {
        /**
         * Holds the url passed to showImageHeader under the name headerImageUrl.
         */
        public final String headerImageUrl;

        ShowImageHeaderCommand(String headerImageUrl)
        {
            super("showImageHeader", OneExecutionStateStrategy.class);
            this.headerImageUrl = headerImageUrl;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            mvpView.showImageHeader(headerImageUrl);
        }
    }

    /**
     * Keeps all three strings of one showContent call together, so a replay cannot mix a title
     * from one call with content from another.
     */
    public class ShowContentCommand extends ViewCommand<MediaDetailView>
    {
        public final String title;
        public final String content;
        public final String actionButtonText;

        ShowContentCommand(String title, String content, String actionButtonText)
        {
            super("showContent", OneExecutionStateStrategy.class);
            this.title = title;
            this.content = content;
            this.actionButtonText = actionButtonText;
        }

        @Override
        public void apply(MediaDetailView mvpView)
        {
            // The arguments are passed back in the order they were captured: title, content, then
            // actionButtonText.
            mvpView.showContent(title, content, actionButtonText);
        }
    }
}
