/*
 * Declares what a presenter can tell the media detail screen to do. It can fill in the text and
 * the action button label, show an image or video header, hide the button, report a network error,
 * open a follow-up screen from either a Button or an Announcement, and colour the action button.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;

/**
 * Placed on the interface, this strategy applies to every method below.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface MediaDetailView extends MvpView {
    void showContent(String title, String content, String actionButtonText);

    void showImageHeader(String url);

    void showVideoHeader(VimeoConfiguration vimeoConfiguration);

    void hideActionButton();

    void showNetworkError();

    void showEmbedVideoScreen(Button button);
    void showEmbedVideoScreen(Announcement announcement);

    void showMediaScreen(Button button);
    void showMediaScreen(Announcement announcement);

    void setActionBarButtonBackground(String hexColor);

}
