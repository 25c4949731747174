/*
 * Declares what a presenter may ask of the main fragment's screen, from titling and colouring it
 * to showing content and errors or restarting the activity. The annotation on the interface gives
 * every method the one-execution strategy, so a call reaches a view once and is not replayed when
 * a view reattaches.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import android.graphics.Bitmap;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;

import java.util.List;

@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface MainFragmentView extends MvpView {
    void setTitle(String title);

    void setToolbarColor(String color);

    void showMainContent(ChurchConfiguration churchConfiguration, List<Bitmap> bottomBarBitmaps);

    void showHint();

    void reopenActivity();

    void reloadChurch(String churchId, String churchNotificationIcon);

    void showNetworkError();
}
