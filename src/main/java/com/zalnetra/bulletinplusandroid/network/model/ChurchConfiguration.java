package com.zalnetra.bulletinplusandroid.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Full configuration of a church: bar colours (with '#'), splash image URL, timestamp of the
 * last change on the server and one button per main-screen tab.
 */
public class ChurchConfiguration {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("top_bar_bg")
    @Expose
    public String topBarBg;

    @SerializedName("bottom_bar_bg")
    @Expose
    public String bottomBarBg;

    @SerializedName("splash_screen")
    @Expose
    public String splashScreen;

    /**
     * Primitive, so a missing or null key leaves 0.
     */
    @SerializedName("timestamp")
    @Expose
    public long timestamp;

    /**
     * List order is tab order: buttons[0] is the first tab, the one the announcement tests edit.
     */
    @SerializedName("buttons")
    @Expose
    public List<Button> buttons;

    public ChurchConfiguration() {
    }
}
