package com.zalnetra.bulletinplusandroid.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the church list: id, name and the optional app icon URL.
 */
public class ShortChurchInfo {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    /**
     * Optional: null when the key is absent or JSON null.
     */
    @SerializedName("custom_app_icon")
    @Expose
    public String customAppIcon;

    public ShortChurchInfo() {
    }
}
