/*
 * Holds one announcement as read from JSON, with Gson filling each public field from the
 * snake_case key named in its annotation. To cross a Parcel, the object is written as a single
 * Gson JSON string and parsed back into a new instance, so every non-static field makes the trip
 * without a per-field write.
 */
package com.zalnetra.bulletinplusandroid.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an announcements button. Parcelable through its Gson JSON.
 */
public class Announcement implements Parcelable {

    @SerializedName("announcement_id")
    @Expose
    public String announcementId;

    @SerializedName("name")
    @Expose
    public String name;

    /**
     * A JSON boolean; it stays false when the key is absent from the response.
     */
    @SerializedName("is_red_dot")
    @Expose
    public boolean isRedDot;

    @SerializedName("icon_type")
    @Expose
    public String iconType;

    @SerializedName("icon")
    @Expose
    public String icon;

    @SerializedName("header_type")
    @Expose
    public String headerType;

    @SerializedName("header_img")
    @Expose
    public String headerImg;

    @SerializedName("header_video")
    @Expose
    public String headerVideo;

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

    @SerializedName("file")
    @Expose
    public String file;

    @SerializedName("url")
    @Expose
    public String url;

    public Announcement() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are ignored. Gson leaves null fields out of the JSON by default, so they come
        // back null, and isRedDot comes back as written.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Announcement.class);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };
}
