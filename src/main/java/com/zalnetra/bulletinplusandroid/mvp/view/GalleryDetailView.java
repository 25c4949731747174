package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View of the full-screen gallery pager. The presenter sends it no commands.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface GalleryDetailView extends MvpView {
}
