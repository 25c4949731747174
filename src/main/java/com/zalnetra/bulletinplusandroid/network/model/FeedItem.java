/*
 * Gson fills the five string fields of one feed entry from their JSON keys through the no-arg
 * constructor. The date stays as the server's text, with no parsing here.
 */
package com.zalnetra.bulletinplusandroid.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a podcast or blog feed.
 */
public class FeedItem {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("item_url")
    @Expose
    public String itemUrl;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("date")
    @Expose
    public String date;

    @SerializedName("content")
    @Expose
    public String content;

    public FeedItem() {
    }
}
