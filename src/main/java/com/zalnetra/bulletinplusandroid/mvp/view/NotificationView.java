/*
 * The presenter drives the notification list and its refresh indicator through these calls, each
 * delivered once to an attached view and then dropped.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.mvp.model.Notification;

import java.util.List;

/**
 * View of the notification list with pull-to-refresh.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface NotificationView extends MvpView {
    void showNotifications(List<Notification> notifications);

    void showNetworkError();

    void startRefreshing();

    void stopRefreshing();
}
