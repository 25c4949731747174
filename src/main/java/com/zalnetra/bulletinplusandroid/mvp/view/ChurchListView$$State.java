/*
 * Records each presenter-to-view call of the church list screen as a command and forwards it to
 * every attached view. Each public method builds a command carrying its arguments, hands it to the
 * shared queue in mViewCommands, calls the same method on each view in mViews, and then reports
 * the command as applied. All seven commands use the one-execution strategy, so a command issued
 * while no view is attached waits in the queue. It is delivered once, through its apply method, to
 * the next view that attaches. The nested command classes hold only the call's arguments and the
 * replay call.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.network.model.ShortChurchInfo;

import java.util.List;

/**
 * Sits between the presenter and the real views: the presenter calls these methods, and the
 * library adds views to mViews and removes them as the screen's lifecycle goes on.
 */
public class ChurchListView$$State extends MvpViewState<ChurchListView> implements ChurchListView
{
    @Override
    public void showChurches(List<ShortChurchInfo> churches)
    {
        ShowChurchesCommand command = new ShowChurchesCommand(churches);
        // The command is queued before the views are checked, so it is not lost when no view is
        // attached; the strategy decides what stays in the queue.
        mViewCommands.beforeApply(command);

        // With no view attached the method stops here, leaving the command queued because
        // afterApply is not reached; it is replayed when a view attaches.
        if(hasNotView())
        {
            return;
        }

        // Every attached view gets the same list instance, and the command stores that same
        // reference rather than a copy.
        for (ChurchListView view : mViews)
        {
            view.showChurches(churches);
        }

        // Under the one-execution strategy this removes the delivered command from the queue, so a
        // view that attaches later, for example after a rotation, does not see it a second time.
        mViewCommands.afterApply(command);
    }
    
    
    
    @Override
    public void openSplashScreen()
    {
        OpenSplashScreenCommand command = new OpenSplashScreenCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        for (ChurchListView view : mViews)
        {
            view.openSplashScreen();
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    @Override
    public void showNetworkError()
    {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        for (ChurchListView view : mViews)
        {
            view.showNetworkError();
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    @Override
    public void showNetworkNotAvailable()
    {
        ShowNetworkNotAvailableCommand command = new ShowNetworkNotAvailableCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        for (ChurchListView view : mViews)
        {
            view.showNetworkNotAvailable();
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    @Override
    public void startRefreshing()
    {
        StartRefreshingCommand command = new StartRefreshingCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        for (ChurchListView view : mViews)
        {
            view.startRefreshing();
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    @Override
    public void stopRefreshing()
    {
        StopRefreshingCommand command = new StopRefreshingCommand();
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        for (ChurchListView view : mViews)
        {
            view.stopRefreshing();
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    /**
     * The church is passed on to each view exactly as given; nothing here checks it for null.
     */
    @Override
    public void createShortcut(ShortChurchInfo shortChurchInfo)
    {
        CreateShortcutCommand command = new CreateShortcutCommand(shortChurchInfo);
        mViewCommands.beforeApply(command);

        if(hasNotView())
        {
            return;
        }

        for (ChurchListView view : mViews)
        {
            view.createShortcut(shortChurchInfo);
        }

        mViewCommands.afterApply(command);
    }
    
    
    
    /**
     * Replay form of showChurches: holds the list given to the call and, in apply, calls
     * showChurches on a view that attaches while the command is still queued.
     */
    public class ShowChurchesCommand extends ViewCommand<ChurchListView>
    {
        public final List<ShortChurchInfo> churches;
        
        
        ShowChurchesCommand(List<ShortChurchInfo> churches)
        {
            // The tag names the command in the queue, and the strategy class tells the queue to
            // keep it only until it has run once.
            super("showChurches", OneExecutionStateStrategy.class);
            this.churches = churches;
        }
        
        @Override
        public void apply(ChurchListView view)
        {
            view.showChurches(churches);
        }
    }
    
    
    
    public class OpenSplashScreenCommand extends ViewCommand<ChurchListView>
    {
        
        OpenSplashScreenCommand()
        {
            super("openSplashScreen", OneExecutionStateStrategy.class);
        }
        
        @Override
        public void apply(ChurchListView view)
        {
            view.openSplashScreen();
        }
    }
    
    
    
    public class ShowNetworkErrorCommand extends ViewCommand<ChurchListView>
    {
        
        ShowNetworkErrorCommand()
        {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }
        
        @Override
        public void apply(ChurchListView view)
        {
            view.showNetworkError();
        }
    }
    
    
    
    public class ShowNetworkNotAvailableCommand extends ViewCommand<ChurchListView>
    {
        
        ShowNetworkNotAvailableCommand()
        {
            super("showNetworkNotAvailable", OneExecutionStateStrategy.class);
        }
        
        @Override
        public void apply(ChurchListView view)
        {
            view.showNetworkNotAvailable();
        }
    }
    
    
    
    public class StartRefreshingCommand extends ViewCommand<ChurchListView>
    {
        
        StartRefreshingCommand()
        {
            super("startRefreshing", OneExecutionStateStrategy.class);
        }
        
        @Override
        public void apply(ChurchListView view)
        {
            view.startRefreshing();
        }
    }
    
    
    
    public class StopRefreshingCommand extends ViewCommand<ChurchListView>
    {
        
        StopRefreshingCommand()
        {
            super("stopRefreshing", OneExecutionStateStrategy.class);
        }
        
        @Override
        public void apply(ChurchListView view)
        {
            view.stopRefreshing();
        }
    }
    
    
    
    /**
     * Replay form of createShortcut, keeping the church passed to that call for a view that
     * attaches later.
     */
    public class CreateShortcutCommand extends ViewCommand<ChurchListView>
    {
        public final ShortChurchInfo shortChurchInfo;
        
        
        CreateShortcutCommand(ShortChurchInfo shortChurchInfo)
        {
            super("createShortcut", OneExecutionStateStrategy.class);
            this.shortChurchInfo = shortChurchInfo;
        }
        
        @Override
        public void apply(ChurchListView view)
        {
            view.createShortcut(shortChurchInfo);
        }
    }
}
