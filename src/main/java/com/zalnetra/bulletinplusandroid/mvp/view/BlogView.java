package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * View of a blog feed: shows the titles of the feed entries.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface BlogView extends MvpView {
    /**
     * Only titles reach the view. Each list is delivered once and not replayed.
     */
    void showItemsList(List<String> titles);
}
