/*
 * Maps one button object of the configuration JSON. Gson fills each public field from the key in
 * its SerializedName, including nested lists of announcements, feed items, galleries, reading
 * dates, tabs and child buttons, so one Button can hold a whole subtree. To pass a button between
 * Android components, writeToParcel turns the object and everything under it into one JSON string,
 * and CREATOR parses that string back into a new Button. The parcel therefore holds a single
 * string, and both sides rely on the same field mapping.
 */
package com.zalnetra.bulletinplusandroid.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A main-screen tab or a nested item of the church configuration. Its {@code type} picks the screen
 * that shows it; the other fields hold that screen's content. Parcelable through its Gson JSON.
 */
public class Button implements Parcelable {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("icon_type")
    @Expose
    public String iconType;

    @SerializedName("button_icon")
    @Expose
    public String buttonIcon;

    @SerializedName("bottom_bar_icon")
    @Expose
    public String bottomBarIcon;

    @SerializedName("header_type")
    @Expose
    public String headerType;

    @SerializedName("header_img")
    @Expose
    public String headerImg;

    @SerializedName("header_video")
    @Expose
    public String headerVideo;

    @SerializedName("icon_bg")
    @Expose
    public String iconBg;

    @SerializedName("announcements")
    @Expose
    public List<Announcement> announcements;

    @SerializedName("feed_items")
    @Expose
    public List<FeedItem> feedItems;

    @SerializedName("feeds")
    @Expose
    public List<FeedItem> feeds;

    @SerializedName("reading_dates")
    @Expose
    public List<ReadingDate> readingDates;

    @SerializedName("galleries")
    @Expose
    public List<Gallery> galleries;

    @SerializedName("link_text")
    @Expose
    public String linkText;

    @SerializedName("link_bar_color")
    @Expose
    public String linkBarColor;

    @SerializedName("text")
    @Expose
    public String text;

    @SerializedName("embed_code")
    @Expose
    public String embedCode;

    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    @SerializedName("location_title")
    @Expose
    public String locationTitle;

    @SerializedName("service_times")
    @Expose
    public String serviceTimes;

    @SerializedName("pastor_name")
    @Expose
    public String pastorName;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("website")
    @Expose
    public String website;

    /**
     * Child buttons of the same class, which makes the model recursive: Gson nests them as deep as
     * the JSON goes, and the parcel JSON carries the whole subtree.
     */
    @SerializedName("buttons")
    @Expose
    public List<Button> buttons;

    @SerializedName("grid_view_bg_color")
    @Expose
    public String gridViewBgColor;

    /**
     * A primitive, so it reads false when the key is missing or is JSON null, since Gson leaves a
     * primitive at its default in both cases.
     */
    @SerializedName("show_titles")
    @Expose
    public boolean showTitles;

    @SerializedName("titles_color")
    @Expose
    public String titlesColor;

    @SerializedName("tabs")
    @Expose
    public List<Tab> tabs;

    @SerializedName("file")
    @Expose
    public String file;

    @SerializedName("url")
    @Expose
    public String url;

    /**
     * Gson builds instances through this no-arg constructor, so every field starts null
     * (showTitles false) until the JSON supplies it.
     */
    public Button() {
    }

    @Override
    public int describeContents() {
        // Only a string is written, with no file descriptors, so there are no content flags to
        // report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A plain Gson serializes every field by reflection. The Expose annotations take effect
        // only with excludeFieldsWithoutExposeAnnotation, so they do not limit it here. Null
        // fields are omitted. The flags are not used.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Button> CREATOR = new Creator<Button>() {
        @Override
        public Button createFromParcel(Parcel in) {
            // Reads back the single string written above. Fields that were null, and so are absent
            // from that JSON, stay at their constructor defaults.
            return new Gson().fromJson(in.readString(), Button.class);
        }

        @Override
        public Button[] newArray(int size) {
            // Required by the Creator contract; the array's elements start as null.
            return new Button[size];
        }
    };
}
