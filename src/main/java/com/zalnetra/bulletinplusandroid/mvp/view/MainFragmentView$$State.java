/*
 * Acts as MainFragmentView on the presenter side. Each interface method wraps its arguments in a
 * command, registers it with the shared mViewCommands queue, calls the same method on every view
 * in mViews, and then reports the command as applied. The nested command classes keep those
 * arguments, so a call made while no view is attached can be replayed later through apply. All
 * seven commands use the one-execution strategy, so the queue keeps a command only until it has
 * reached a view.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.graphics.Bitmap;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;

import java.util.List;

public class MainFragmentView$$State extends MvpViewState<MainFragmentView> implements MainFragmentView {
  @Override
  public void setTitle(String title) {
    SetTitleCommand command = new SetTitleCommand(title);
    // beforeApply has to run before the no-view check, because it is what queues the command; a
    // call made with no view attached is therefore not lost and reaches the next view that
    // attaches.
    mViewCommands.beforeApply(command);
    // Returning here skips afterApply, so the command stays queued for replay.
    if (hasNotView()) return;

    for (MainFragmentView view : mViews) {
      view.setTitle(title);
    }

    // Under the one-execution strategy, afterApply removes the command from the queue, so a view
    // that attaches later is not sent this title again.
    mViewCommands.afterApply(command);
  }

  @Override
  public void setToolbarColor(String color) {
    SetToolbarColorCommand command = new SetToolbarColorCommand(color);
    mViewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (MainFragmentView view : mViews) {
      view.setToolbarColor(color);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showMainContent(ChurchConfiguration churchConfiguration, List<Bitmap> bottomBarBitmaps) {
    // The command holds the same bitmap list reference it was given, so the bitmaps stay reachable
    // for as long as the command waits in the queue.
    ShowMainContentCommand command = new ShowMainContentCommand(churchConfiguration, bottomBarBitmaps);
    mViewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (MainFragmentView view : mViews) {
      view.showMainContent(churchConfiguration, bottomBarBitmaps);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showHint() {
    ShowHintCommand command = new ShowHintCommand();
    mViewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (MainFragmentView view : mViews) {
      view.showHint();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void reopenActivity() {
    // If no view is attached, this request waits in the queue and runs as soon as a view attaches,
    // so the activity is reopened late rather than never.
    ReopenActivityCommand command = new ReopenActivityCommand();
    mViewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (MainFragmentView view : mViews) {
      view.reopenActivity();
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void reloadChurch(String churchId, String churchNotificationIcon) {
    ReloadChurchCommand command = new ReloadChurchCommand(churchId, churchNotificationIcon);
    mViewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (MainFragmentView view : mViews) {
      view.reloadChurch(churchId, churchNotificationIcon);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void showNetworkError() {
    ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
    mViewCommands.beforeApply(command);
    if (hasNotView()) return;

    for (MainFragmentView view : mViews) {
      view.showNetworkError();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Each command keeps its arguments in public final fields and replays them by calling the same
   * method on the view passed to apply. The string given to super names the command, and the
   * strategy class decides how the queue keeps it.
   */
  public class SetTitleCommand extends ViewCommand<MainFragmentView> {
    public final String title;

    SetTitleCommand(String title) {
      super("setTitle", OneExecutionStateStrategy.class);
      this.title = title;
    }

    @Override
    public void apply(MainFragmentView mvpView) {
      mvpView.setTitle(title);
    }
  }

  public class SetToolbarColorCommand extends ViewCommand<MainFragmentView> {
    public final String color;

    SetToolbarColorCommand(String color) {
      super("setToolbarColor", OneExecutionStateStrategy.class);
      this.color = color;
    }

    @Override
    public void apply(MainFragmentView mvpView) {
      mvpView.setToolbarColor(color);
    }
  }

  public class ShowMainContentCommand extends ViewCommand<MainFragmentView> {
    public final ChurchConfiguration churchConfiguration;

    public final List<Bitmap> bottomBarBitmaps;

    ShowMainContentCommand(ChurchConfiguration churchConfiguration, List<Bitmap> bottomBarBitmaps) {
      super("showMainContent", OneExecutionStateStrategy.class);
      this.churchConfiguration = churchConfiguration;
      this.bottomBarBitmaps = bottomBarBitmaps;
    }

    @Override
    public void apply(MainFragmentView mvpView) {
      mvpView.showMainContent(churchConfiguration, bottomBarBitmaps);
    }
  }

  /**
   * Commands without arguments still get a new instance per call, so each call is queued and
   * replayed on its own.
   */
  public class ShowHintCommand extends ViewCommand<MainFragmentView> {
    ShowHintCommand() {
      super("showHint", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainFragmentView mvpView) {
      mvpView.showHint();
    }
  }

  public class ReopenActivityCommand extends ViewCommand<MainFragmentView> {
    ReopenActivityCommand() {
      super("reopenActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(MainFragmentView mvpView) {
      mvpView.reopenActivity();
    }
  }

  /**
   * Holds the id and the notification icon together, so a replay passes the same pair.
   */
  public class ReloadChurchCommand extends ViewCommand<MainFragmentView> {
    public final String churchId;

    public final String churchNotificationIcon;

    ReloadChurchCommand(String churchId, String churchNotificationIcon) {
      super("reloadChurch", OneExecutionStateStrategy.class);
      this.churchId = churchId;
      this.churchNotificationIcon = churchNotificationIcon;
    }

    @Override
    public void apply(MainFragmentView mvpView) {
      mvpView.reloadChurch(churchId, churchNotificationIcon);
    }
  }

  public class ShowNetworkErrorCommand extends ViewCommand<MainFragmentView> {
    ShowNetworkErrorCommand() {
      super("showNetworkError", OneExecutionStateStrategy.class);
    }

    /**
     * An error issued with no view attached is shown once, to the first view that attaches;
     * otherwise only the views attached at the time of the call see it.
     */
    @Override
    public void apply(MainFragmentView mvpView) {
      mvpView.showNetworkError();
    }
  }
}
