/*
 * Splits a button's feed items into three lists of titles, urls and descriptions that share the
 * same indexes. It also shows the header image and the title list. The lists stay null until
 * showContent runs after setButton, and each showContent call replaces them.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.view.AudioPodcastView;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class AudioPodcastPresenter extends MvpPresenter<AudioPodcastView> {
    private Button mButton;
    /**
     * Index i in mTitles, mUrls and mDescriptions always refers to the same feed item.
     */
    private List<String> mTitles = null;
    private List<String> mUrls = null;
    private List<String> mDescriptions = null;

    public AudioPodcastPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    public void showContent() {
        getViewState().showHeaderImage(mButton.headerImg);
        getFeedsFieldsToLists();
        getViewState().showList(mTitles);
    }

    private void getFeedsFieldsToLists() {
        // Without a button the lists keep their old values, which are null before the first fill.
        if (mButton != null) {
            mTitles = new ArrayList<>();
            mUrls = new ArrayList<>();
            mDescriptions = new ArrayList<>();
            for (FeedItem feedItem : mButton.feedItems) {
                mTitles.add(feedItem.title);
                mUrls.add(feedItem.itemUrl);
                mDescriptions.add(feedItem.description);
            }
        }
    }

    /**
     * Each fill creates new lists, so a list fetched earlier does not change when the data is
     * filled again.
     */
    public List<String> getTitles() { return mTitles; }
    public List<String> getUrls() { return mUrls; }
    public List<String> getDescriptions() { return mDescriptions; }
}
