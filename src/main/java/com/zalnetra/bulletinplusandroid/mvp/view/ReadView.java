package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * View of a Bible chapter or reading-plan day: its HTML text and, when there is one, its audio.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface ReadView extends MvpView {
    /**
     * showText and showAudio arrive as separate calls, and showAudio may never come.
     */
    void showText(String html);

    /**
     * Only called when the chapter or day has audio.
     */
    void showAudio(String audioUrl);

    /**
     * Reports a failed load; ReadFragment shows it as a short toast.
     */
    void showNetworkError();
}
