package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.view.VideoPodcastView;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.FeedItem;
import com.zalnetra.bulletinplusandroid.util.UtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of a video podcast: shows the button's header image and episode titles, and gives the
 * video URL of a tapped episode.
 */
public class VideoPodcastPresenter extends MvpPresenter<VideoPodcastView> {
    private Button mButton;

    public VideoPodcastPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    /**
     * A null button keeps the earlier one. Every other method needs a button to have been set
     * first.
     */
    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    public void loadHeaderImage() {
        getViewState().showHeaderImage(mButton.headerImg);
    }

    /**
     * Title i belongs to feed item i, so a tapped position can be passed to getSelectedUrl.
     */
    public void loadContent() {
        List<String> titles = new ArrayList<>();
        // A null feedItems list throws here, so the button must carry one, even if it is empty.
        for (FeedItem feedItem : mButton.feedItems) {
            titles.add(feedItem.title);
        }
        getViewState().showContent(titles);
    }

    /**
     * Returns EMPTY_URL for an episode without a URL.
     */
    public String getSelectedUrl(int position) {
        // position must be within feedItems. Positions from the list that loadContent builds
        // always are.
        String url = mButton.feedItems.get(position).itemUrl;
        if (url == null || url.isEmpty()) {
            return UtilsKt.EMPTY_URL;
        }
        return url;
    }
}
