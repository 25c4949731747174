package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * View of a video podcast: a header image and the list of episode titles.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface VideoPodcastView extends MvpView {
    void showHeaderImage(String imageUrl);

    /**
     * Items are episode titles in display order, as plain strings.
     */
    void showContent(List<String> items);
}
