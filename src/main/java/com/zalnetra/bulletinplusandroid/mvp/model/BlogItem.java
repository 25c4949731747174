package com.zalnetra.bulletinplusandroid.mvp.model;

/**
 * One blog post: title, date as the feed gives it, and HTML content.
 */
public class BlogItem {

    private final String mTitle;
    private final String mDate;
    private final String mContent;

    /**
     * Stored as given, without checks; any of the three may be null.
     */
    public BlogItem(String title, String date, String content) {
        mTitle = title;
        mDate = date;
        mContent = content;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDate() {
        return mDate;
    }

    public String getContent() {
        return mContent;
    }
}
