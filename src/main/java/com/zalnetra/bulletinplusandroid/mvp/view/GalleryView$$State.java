/*
 * Relays gallery presenter calls to attached GalleryView instances: showGallery and
 * setGalleryTitle each build a command holding their arguments, register it with the queue, call
 * every attached view, and mark it applied. Under OneExecutionStateStrategy a call made while no
 * view is attached waits in the queue and reaches the next attached view once.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.zalnetra.bulletinplusandroid.mvp.model.GalleryItem;

import java.util.List;

public class GalleryView$$State extends MvpViewState<GalleryView> implements GalleryView {

    @Override
    public void showGallery(List<GalleryItem> items) {
        GalleryView$$State.ShowGalleryCommand command = new GalleryView$$State.ShowGalleryCommand(items);
        mViewCommands.beforeApply(command);
        // The early return leaves the command queued; the next view to attach gets it through
        // apply.
        if (hasNotView()) {
            return;
        }
        for (GalleryView view : mViews) {
            view.showGallery(items);
        }
        // Reached only after the attached views got the call, so the command leaves the queue
        // here.
        this.mViewCommands.afterApply(command);
    }

    public class ShowGalleryCommand extends ViewCommand<GalleryView> {
        public final List<GalleryItem> galleryItems;

        ShowGalleryCommand(List<GalleryItem> galleryItems) {
            super("showGallery", OneExecutionStateStrategy.class);
            this.galleryItems = galleryItems;
        }

        @Override
        public void apply(GalleryView view) {
            view.showGallery(this.galleryItems);
        }
    }

    @Override
    public void setGalleryTitle(String title) {
        GalleryView$$State.SetGalleryTitleCommand command = new GalleryView$$State.SetGalleryTitleCommand(title);
        mViewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (GalleryView view : mViews) {
            view.setGalleryTitle(title);
        }
        this.mViewCommands.afterApply(command);
    }

    /**
     * Holds the title so a view that attaches later gets it unchanged.
     */
    public class SetGalleryTitleCommand extends ViewCommand<GalleryView> {
        public final String title;

        SetGalleryTitleCommand(String title) {
            super("setGalleryTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(GalleryView view) {
            view.setGalleryTitle(this.title);
        }
    }
}
