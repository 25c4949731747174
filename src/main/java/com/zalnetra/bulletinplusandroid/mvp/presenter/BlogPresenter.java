/*
 * Builds blog items from a button's feeds and shows their titles as a list. The list position the
 * user picks then maps back to the item at the same index. initAdapter must run before any lookup
 * by position.
 */
package com.zalnetra.bulletinplusandroid.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.zalnetra.bulletinplusandroid.BulletinApplication;
import com.zalnetra.bulletinplusandroid.mvp.model.BlogItem;
import com.zalnetra.bulletinplusandroid.mvp.view.BlogView;
import com.zalnetra.bulletinplusandroid.network.model.Button;
import com.zalnetra.bulletinplusandroid.network.model.FeedItem;

import java.util.ArrayList;

public class BlogPresenter extends MvpPresenter<BlogView> {
    private Button mButton;
    /**
     * Shares indexes with the titles shown, so position n in the view is item n here.
     */
    private ArrayList<BlogItem> mBlogItems;

    public BlogPresenter() {
        BulletinApplication.sAppComponent.inject(this);
    }

    public void setButton(Button button) {
        if (button != null) {
            this.mButton = button;
        }
    }

    public void initAdapter() {
        ArrayList<String> titles = new ArrayList<>();
        mBlogItems = new ArrayList<>();
        for (FeedItem feedItem : mButton.feeds) {
            mBlogItems.add(new BlogItem(feedItem.title, feedItem.date, feedItem.content));
            titles.add(feedItem.title);
        }
        getViewState().showItemsList(titles);
    }

    /**
     * Position must be within the last list built by initAdapter.
     */
    public BlogItem getSelectedBlogItem(int selectedPosition) { return mBlogItems.get(selectedPosition); }
}
