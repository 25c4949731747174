package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View of the church information screen: shows or hides its map.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface ChurchInfoView extends MvpView {
    /**
     * Both calls are one-shot, so a recreated view shows its layout's default until told again.
     */
    void showMap();

    void hideMap();
}
