/*
 * Each call below goes to an attached view once under the one-execution strategy and is then
 * dropped.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.mvp.model.GalleryItem;

import java.util.List;

/**
 * View of the image grid of one gallery.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface GalleryView extends MvpView {
    /**
     * The whole grid arrives as one list.
     */
    void showGallery(List<GalleryItem> items);

    void setGalleryTitle(String title);
}
