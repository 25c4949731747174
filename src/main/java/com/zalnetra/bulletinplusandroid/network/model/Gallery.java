/*
 * Gson fills the title and the image list. Serializable lets a gallery be passed whole, and its
 * Image elements are Serializable too.
 */
package com.zalnetra.bulletinplusandroid.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A titled set of gallery images.
 */
public class Gallery implements Serializable {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("images")
    @Expose
    public List<Image> images;

    public Gallery() {
    }
}
