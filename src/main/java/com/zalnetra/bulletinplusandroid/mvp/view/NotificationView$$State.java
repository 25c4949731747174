/*
 * Relays NotificationView calls from the presenter to the attached views the same way
 * MediaDetailView$$State does. Each call becomes a command that is queued, delivered to every view
 * in mViews, and then removed. Under OneExecutionStateStrategy, calls made while no view is
 * attached wait in the queue and are replayed on the next attach, each one once.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.mvp.model.Notification;

import java.util.List;

public class NotificationView$$State extends MvpViewState<NotificationView> implements NotificationView
{
    @Override
    public void showNotifications(List<Notification> notifications)
    {
        ShowNotificationsCommand command = new ShowNotificationsCommand(notifications);
        mViewCommands.beforeApply(command);

        // While detached, the command and the list it holds stay queued for the next view.
        if (hasNotView()) return;

        for (NotificationView view : mViews)
        {
            view.showNotifications(notifications);
        }

        // Removed only after every attached view has received the list.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showNetworkError()
    {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotificationView view : mViews)
        {
            view.showNetworkError();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void startRefreshing()
    {
        StartRefreshingCommand command = new StartRefreshingCommand();
        mViewCommands.beforeApply(command);

        // A startRefreshing issued while detached is replayed later just like any other command.
        if (hasNotView()) return;

        for (NotificationView view : mViews)
        {
            view.startRefreshing();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void stopRefreshing()
    {
        // stopRefreshing is a separate command, so a start and its stop both queued while detached
        // are replayed as two calls; the stop does not cancel the start.
        StopRefreshingCommand command = new StopRefreshingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (NotificationView view : mViews)
        {
            view.stopRefreshing();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Carries no arguments, so a replay only repeats the call.
     */
    public class StopRefreshingCommand extends ViewCommand<NotificationView>
    {
        StopRefreshingCommand()
        {
            super("stopRefreshing", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationView mvpView)
        {
            mvpView.stopRefreshing();
        }
    }

    public class StartRefreshingCommand extends ViewCommand<NotificationView>
    {
        StartRefreshingCommand()
        {
            super("startRefreshing", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationView mvpView)
        {
            mvpView.startRefreshing();
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<NotificationView>
    {
        ShowNetworkErrorCommand()
        {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NotificationView mvpView)
        {
            mvpView.showNetworkError();
        }
    }

    /**
     * Holds the list passed in, not a copy, so changes made to that list before a replay show up
     * in the replayed call.
     */
    public class ShowNotificationsCommand extends ViewCommand<NotificationView>
    {
        public final List<Notification> notifications;

        ShowNotificationsCommand(List<Notification> notifications)
        {
            super("showNotifications", OneExecutionStateStrategy.class);
            this.notifications = notifications;
        }

        @Override
        public void apply(NotificationView mvpView)
        {
            mvpView.showNotifications(notifications);
        }
    }
}
