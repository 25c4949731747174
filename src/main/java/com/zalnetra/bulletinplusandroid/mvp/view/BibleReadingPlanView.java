package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.mvp.model.BibleReadingPlanItem;

import java.util.List;

/**
 * View of a Bible reading plan: one row per reading date.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface BibleReadingPlanView extends MvpView {
    /**
     * This receives the whole plan at once. The one-shot strategy keeps it from being replayed to
     * a recreated view.
     */
    void initAdapter(List<BibleReadingPlanItem> items);
}
