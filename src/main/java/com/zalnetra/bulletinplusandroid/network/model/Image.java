package com.zalnetra.bulletinplusandroid.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One gallery image; {@code file} is its URL.
 */
public class Image {

    @SerializedName("file")
    @Expose
    public String file;

    public Image() {
    }
}
