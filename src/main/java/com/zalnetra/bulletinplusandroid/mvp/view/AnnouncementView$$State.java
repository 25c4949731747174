/*
 * Sits between the presenter and the attached AnnouncementViews, recording each call as a command
 * so views that attach later can be brought up to date. Every method follows one pattern: build a
 * command holding the arguments, pass it to mViewCommands.beforeApply, return if no view is
 * attached, otherwise call the same method on each attached view and then afterApply. Each command
 * uses OneExecutionStateStrategy, which in Moxy keeps a command until it has run once and then
 * drops it, and its apply replays the stored call on one view.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;

import java.util.List;

public class AnnouncementView$$State extends MvpViewState<AnnouncementView> implements AnnouncementView {
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
        // beforeApply runs ahead of the view check, so the command is recorded even when no view
        // is attached.
        mViewCommands.beforeApply(showNetworkErrorCommand);

        // With no view attached, afterApply is skipped and the command stays pending for the next
        // view.
        if (hasNotView()) return;

        // Attached views are called directly here; the command's apply is used only for replay.
        for (AnnouncementView view : mViews) {
            view.showNetworkError();
        }

        mViewCommands.afterApply(showNetworkErrorCommand);
    }



    public class ShowNetworkErrorCommand extends ViewCommand<AnnouncementView> {
        ShowNetworkErrorCommand() {
            // The string is the method name; the strategy class decides how long the command is
            // kept.
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AnnouncementView mvpView) {
            mvpView.showNetworkError();
        }
    }

    @Override
    public void showHeaderImage(String headerImg) {
        ShowHeaderImageCommand showHeaderImageCommand = new ShowHeaderImageCommand(headerImg);
        mViewCommands.beforeApply(showHeaderImageCommand);

        if (hasNotView()) return;

        for (AnnouncementView view : mViews) {
            view.showHeaderImage(headerImg);
        }

        mViewCommands.afterApply(showHeaderImageCommand);
    }



    public class ShowHeaderImageCommand extends ViewCommand<AnnouncementView> {
        /**
         * Kept so a later apply can replay the same image url.
         */
        public final String headerImg;
        ShowHeaderImageCommand(String headerImg) {
            super("showHeaderImage", OneExecutionStateStrategy.class);
            this.headerImg = headerImg;
        }

        @Override
        public void apply(AnnouncementView mvpView) {
            mvpView.showHeaderImage(headerImg);
        }
    }

    @Override
    public void showHeaderVideo(String headerVideoUrl) {
        ShowHeaderVideoCommand showHeaderVideoCommand = new ShowHeaderVideoCommand(headerVideoUrl);
        mViewCommands.beforeApply(showHeaderVideoCommand);

        if (hasNotView()) return;

        for (AnnouncementView view : mViews) {
            view.showHeaderVideo(headerVideoUrl);
        }

        mViewCommands.afterApply(showHeaderVideoCommand);
    }



    public class ShowHeaderVideoCommand extends ViewCommand<AnnouncementView> {
        /**
         * Kept for replay; on the fragment, showHeaderVideo also asks the presenter to load the
         * video.
         */
        public final String headerVideo;
        ShowHeaderVideoCommand(String headerVideo) {
            super("showHeaderVideo", OneExecutionStateStrategy.class);
            this.headerVideo = headerVideo;
        }

        @Override
        public void apply(AnnouncementView mvpView) {
            mvpView.showHeaderVideo(headerVideo);
        }
    }

    @Override
    public void showVideo(VimeoConfiguration vimeoConfiguration) {
        ShowVideoCommand showVideoCommand = new ShowVideoCommand(vimeoConfiguration);
        mViewCommands.beforeApply(showVideoCommand);

        if (hasNotView()) return;

        for (AnnouncementView view : mViews) {
            view.showVideo(vimeoConfiguration);
        }

        mViewCommands.afterApply(showVideoCommand);
    }



    public class ShowVideoCommand extends ViewCommand<AnnouncementView> {
        /**
         * Holds the configuration by reference, so a replay sees any changes made to that object
         * in the meantime.
         */
        public final VimeoConfiguration vimeoConfiguration;
        ShowVideoCommand(VimeoConfiguration vimeoConfiguration) {
            super("showVideo", OneExecutionStateStrategy.class);
            this.vimeoConfiguration = vimeoConfiguration;
        }

        @Override
        public void apply(AnnouncementView mvpView) {
            mvpView.showVideo(vimeoConfiguration);
        }
    }

    @Override
    public void notifyAnnouncementsChanged(List<Announcement> announcements) {
        NotifyAnnouncementsChangedCommand notifyAnnouncementsChangedCommand = new NotifyAnnouncementsChangedCommand(announcements);
        mViewCommands.beforeApply(notifyAnnouncementsChangedCommand);

        if (hasNotView()) return;

        for (AnnouncementView view : mViews) {
            view.notifyAnnouncementsChanged(announcements);
        }

        mViewCommands.afterApply(notifyAnnouncementsChangedCommand);
    }



    public class NotifyAnnouncementsChangedCommand extends ViewCommand<AnnouncementView> {
        /**
         * Holds the caller's list by reference, so a replay shows the list as it is then, not as
         * it was when the call was made.
         */
        public final List<Announcement> announcements;
        NotifyAnnouncementsChangedCommand(List<Announcement> announcements) {
            super("notifyAnnouncementsChanged", OneExecutionStateStrategy.class);
            this.announcements = announcements;
        }

        @Override
        public void apply(AnnouncementView mvpView) {
            mvpView.notifyAnnouncementsChanged(announcements);
        }
    }

    @Override
    public void setAdapter(List<Announcement> announcements, String iconBackground) {
        SetAdapterCommand setAdapterCommand = new SetAdapterCommand(announcements, iconBackground);
        mViewCommands.beforeApply(setAdapterCommand);

        // On the fragment, setAdapter builds a new adapter, so a replay replaces the list shown.
        if (hasNotView()) return;

        for (AnnouncementView view : mViews) {
            view.setAdapter(announcements, iconBackground);
        }

        mViewCommands.afterApply(setAdapterCommand);
    }



    public class SetAdapterCommand extends ViewCommand<AnnouncementView> {
        public final List<Announcement> announcements;
        /**
         * Carries the icon background colour passed to setAdapter.
         */
        public final String iconBackground;
        SetAdapterCommand(List<Announcement> announcements, String iconBackground) {
            super("setAdapter", OneExecutionStateStrategy.class);
            this.announcements = announcements;
            this.iconBackground = iconBackground;
        }

        @Override
        public void apply(AnnouncementView mvpView) {
            mvpView.setAdapter(announcements, iconBackground);
        }
    }
}
