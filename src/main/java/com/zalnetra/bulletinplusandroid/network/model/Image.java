package com.zalnetra.bulletinplusandroid.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One gallery image; {@code file} is its URL.
 */
public class Image implements Serializable {

    /**
     * Null when the server leaves the key out.
     */
    @SerializedName("file")
    @Expose
    public String file;

    public Image() {
    }
}
