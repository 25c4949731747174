package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View of the splash screen shown while the church configuration loads.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface SplashView extends MvpView {
    /**
     * startLoadAnimation and stopLoadAnimation bracket the configuration load.
     */
    void startLoadAnimation();

    void stopLoadAnimation();

    /**
     * The literal "error" means there is no splash image to show.
     */
    void showImage(String url);

    /**
     * showNetworkError and showNetworkNotAvailable are separate calls, so the view can tell them
     * apart.
     */
    void showNetworkError();

    void showNetworkNotAvailable();

    void openMainScreen();

    void closeApp();
}
