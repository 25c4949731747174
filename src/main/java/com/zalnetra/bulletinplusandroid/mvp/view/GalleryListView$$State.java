/*
 * Stands between the gallery list presenter and its attached views: each GalleryListView call is
 * wrapped in a command, registered with the command queue, forwarded to every attached view, then
 * reported back to the queue. Both commands use OneExecutionStateStrategy, so a call made with no
 * view attached stays pending until a view attaches and is dropped after being applied once.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.network.model.Gallery;

import java.util.List;

public class GalleryListView$$State extends MvpViewState<GalleryListView> implements GalleryListView {

    @Override
    public void showGalleryList(List<Gallery> galleryList, String iconBackground) {
        GalleryListView$$State.ShowGalleryListCommand command = new GalleryListView$$State.ShowGalleryListCommand(galleryList, iconBackground);
        mViewCommands.beforeApply(command);
        // Returning here skips afterApply, leaving the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (GalleryListView view : mViews) {
            view.showGalleryList(galleryList, iconBackground);
        }
        // afterApply removes the command now that the attached views have received it.
        this.mViewCommands.afterApply(command);
    }

    /**
     * Carries the call's arguments so a view attaching later can receive the same call through
     * apply.
     */
    public class ShowGalleryListCommand extends ViewCommand<GalleryListView> {
        public final List<Gallery> galleryList;
        public final String iconBackground;

        ShowGalleryListCommand(List<Gallery> galleryList, String iconBackground) {
            super("showGalleryList", OneExecutionStateStrategy.class);
            this.galleryList = galleryList;
            this.iconBackground = iconBackground;
        }

        @Override
        public void apply(GalleryListView view) {
            view.showGalleryList(this.galleryList, this.iconBackground);
        }
    }

    @Override
    public void loadHeaderImage(String header) {
        GalleryListView$$State.LoadHeaderImageCommand command = new GalleryListView$$State.LoadHeaderImageCommand(header);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (GalleryListView view : mViews) {
            view.loadHeaderImage(header);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Follows the same pattern as ShowGalleryListCommand, holding only the header value.
     */
    public class LoadHeaderImageCommand extends ViewCommand<GalleryListView> {
        public final String header;

        LoadHeaderImageCommand(String header) {
            super("loadHeaderImage", OneExecutionStateStrategy.class);
            this.header = header;
        }

        @Override
        public void apply(GalleryListView view) {
            view.loadHeaderImage(this.header);
        }
    }
}
