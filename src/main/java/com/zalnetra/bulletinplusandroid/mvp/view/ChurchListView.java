/*
 * Calls the church list presenter makes on its screen: showing churches, toggling the spinner,
 * reporting network problems, opening the splash screen and creating a shortcut for one church.
 * Every call is one-shot.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.network.model.ShortChurchInfo;

import java.util.List;

/**
 * View of the church selection list with search, pull-to-refresh and shortcut creation.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface ChurchListView extends MvpView {
    void showChurches(List<ShortChurchInfo> churches);

    void openSplashScreen();

    void showNetworkError();

    void showNetworkNotAvailable();

    void startRefreshing();

    void stopRefreshing();

    /**
     * Receives a single church entry from the list rather than the whole list.
     */
    void createShortcut(ShortChurchInfo shortChurchInfo);
}
