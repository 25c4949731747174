/*
 * Under the one-execution strategy, each call below is delivered to an attached view once and then
 * dropped, not replayed on a later attach.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.network.model.Gallery;

import java.util.List;

/**
 * View of a list of galleries under a header image.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface GalleryListView extends MvpView {
    /**
     * The list and its icon background value arrive together in one call.
     */
    void showGalleryList(List<Gallery> galleryList, String iconBackground);

    void loadHeaderImage(String header);
}
