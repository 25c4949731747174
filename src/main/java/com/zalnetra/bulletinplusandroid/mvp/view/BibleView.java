/*
 * Calls BiblePresenter makes on the book list screen. Each call is applied once, to the views
 * attached when it is made, or to the next view that attaches.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * View of the list of Bible books with pull-to-refresh.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface BibleView extends MvpView {
    void startRefreshing();

    void stopRefreshing();

    /**
     * In BibleFragment, each call installs a new adapter, replacing whatever list was shown
     * before.
     */
    void showBooks(List<String> books);

    void showNetworkError();
}
