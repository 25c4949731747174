package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View that plays an embedded YouTube or Vimeo video full screen.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface EmbedVideoView extends MvpView {
    /**
     * YouTube plays by video id, while Vimeo takes a full video URL and a thumbnail URL.
     */
    void playYoutubeVideo(String videoId);

    void playVimeoVideo(String videoUrl, String thumbUrl);

    void showError();
}
