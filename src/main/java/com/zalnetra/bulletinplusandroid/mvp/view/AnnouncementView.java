/*
 * Declares the calls an announcement screen accepts: a header image or header video, playing a
 * video from its Vimeo configuration, setting and updating the announcement list, and a network
 * error. With OneExecutionStateStrategy on the interface, a command issued while no view is
 * attached waits, runs once on the view that attaches, and is not replayed afterwards.
 */
package com.zalnetra.bulletinplusandroid.mvp.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.zalnetra.bulletinplusandroid.network.model.Announcement;
import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration;

import java.util.List;

/**
 * View of an announcement list screen: the header (image or Vimeo video) and the announcement list.
 */
@StateStrategyType(value = OneExecutionStateStrategy.class)
public interface AnnouncementView extends MvpView {
    void showNetworkError();

    void showHeaderImage(String headerImg);

    void showHeaderVideo(String headerVideoUrl);

    void showVideo(VimeoConfiguration vimeoConfiguration);

    void notifyAnnouncementsChanged(List<Announcement> announcements);

    void setAdapter(List<Announcement> announcements, String iconBackground);
}
