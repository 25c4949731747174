/*
 * Stands between SplashPresenter and its attached SplashView instances, turning each view call
 * into a command object. Each method hands its command to mViewCommands.beforeApply, forwards the
 * call to every attached view if there is one, then calls afterApply. All seven commands use
 * OneExecutionStateStrategy. A command issued while no view is attached therefore waits in the
 * queue, runs once when a view attaches, and is then dropped, so a view attaching later, such as
 * after a configuration change, does not see it again.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

// Generated code from Moxy. Do not modify!
public class SplashView$$State extends MvpViewState<SplashView> implements SplashView {
    @Override
    public void startLoadAnimation() {
        StartLoadAnimationCommand startLoadAnimationCommand = new StartLoadAnimationCommand();
        // beforeApply runs ahead of the no-view check so the command is recorded even when nothing
        // is attached.
        mViewCommands.beforeApply(startLoadAnimationCommand);

        // Returning here skips afterApply, which leaves the command queued for the next view. For
        // example, a startLoadAnimation issued while the fragment is detached is held and runs
        // once it attaches again.
        if (hasNotView()) return;

        for (SplashView view : mViews) {
            view.startLoadAnimation();
        }

        // afterApply lets the strategy remove the command now that every attached view has run it.
        mViewCommands.afterApply(startLoadAnimationCommand);
    }

    @Override
    public void stopLoadAnimation() {
        StopLoadAnimationCommand stopLoadAnimationCommand = new StopLoadAnimationCommand();
        mViewCommands.beforeApply(stopLoadAnimationCommand);

        if (hasNotView()) return;

        for (SplashView view : mViews) {
            view.stopLoadAnimation();
        }

        mViewCommands.afterApply(stopLoadAnimationCommand);
    }

    @Override
    public void showImage(String url) {
        // The url is kept inside the command so a deferred replay passes the same address to the
        // view.
        ShowImageCommand showImageCommand = new ShowImageCommand(url);
        mViewCommands.beforeApply(showImageCommand);

        if (hasNotView()) return;

        for (SplashView view : mViews) {
            view.showImage(url);
        }

        mViewCommands.afterApply(showImageCommand);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        mViewCommands.beforeApply(showNetworkErrorCommand);

        if (hasNotView()) return;

        for (SplashView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showNetworkNotAvailable() {
        ShowNetworkNotAvailableCommand showNetworkNotAvailableCommand = new ShowNetworkNotAvailableCommand();
        mViewCommands.beforeApply(showNetworkNotAvailableCommand);

        if (hasNotView()) return;

        for (SplashView view : mViews) {
            view.showNetworkNotAvailable();
        }

        mViewCommands.afterApply(showNetworkNotAvailableCommand);
    }

    @Override
    public void openMainScreen() {
        OpenMainScreenCommand openMainScreenCommand = new OpenMainScreenCommand();
        mViewCommands.beforeApply(openMainScreenCommand);

        if (hasNotView()) return;

        for (SplashView view : mViews) {
            view.openMainScreen();
        }

        mViewCommands.afterApply(openMainScreenCommand);
    }

    @Override
    public void closeApp() {
        CloseAppCommand closeAppCommand = new CloseAppCommand();
        mViewCommands.beforeApply(closeAppCommand);

        // A close request made with no view attached is kept as well, so the activity is finished
        // once a view attaches.
        if (hasNotView()) return;

        for (SplashView view : mViews) {
            view.closeApp();
        }

        mViewCommands.afterApply(closeAppCommand);
    }

    public class StartLoadAnimationCommand extends ViewCommand<SplashView> {
        StartLoadAnimationCommand() {
            // The string identifies the command to the view state, and the class selects the
            // run-once strategy.
            super("startLoadAnimation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.startLoadAnimation();
        }
    }

    public class StopLoadAnimationCommand extends ViewCommand<SplashView> {
        StopLoadAnimationCommand() {
            super("stopLoadAnimation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.stopLoadAnimation();
        }
    }

    public class ShowImageCommand extends ViewCommand<SplashView> {
        /**
         * Stored so a replay after attachment can call showImage with the original url.
         */
        public final String imageUrl;

        ShowImageCommand(String imageUrl) {
            super("showImage", OneExecutionStateStrategy.class);
            this.imageUrl = imageUrl;
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.showImage(imageUrl);
        }
    }

    public class ShowNetworkErrorCommand extends ViewCommand<SplashView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.showNetworkError();
        }
    }

    public class ShowNetworkNotAvailableCommand extends ViewCommand<SplashView> {
        ShowNetworkNotAvailableCommand() {
            super("showNetworkNotAvailable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.showNetworkNotAvailable();
        }
    }

    public class OpenMainScreenCommand extends ViewCommand<SplashView> {
        OpenMainScreenCommand() {
            super("openMainScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.openMainScreen();
        }
    }

    public class CloseAppCommand extends ViewCommand<SplashView> {
        CloseAppCommand() {
            super("closeApp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SplashView mvpView) {
            mvpView.closeApp();
        }
    }
}
