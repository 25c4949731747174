/*
 * Calls the chapter list presenter makes on its screen. Each call is one-shot: it goes to the
 * views attached when it is made, or to the next view to attach.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

/**
 * View of a book's chapter list with pull-to-refresh.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface ChapterListView extends MvpView {
    void startRefreshing();

    void stopRefreshing();

    void showChapters(List<String> items);

    void showNetworkError();
}
