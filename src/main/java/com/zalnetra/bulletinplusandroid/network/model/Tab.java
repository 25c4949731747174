package com.zalnetra.bulletinplusandroid.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a horizontal or vertical tab button. A colour or image of "0" means none; the
 * first button of {@code tabContent} is the page content.
 */
public class Tab {

    @SerializedName("tab_title")
    @Expose
    public String tabTitle;

    /**
     * "0" stands for no colour; any other value is a colour code.
     */
    @SerializedName("tab_background_color")
    @Expose
    public String tabBackgroundColor;

    /**
     * "0" stands for no image, not for a file name.
     */
    @SerializedName("tab_background_image")
    @Expose
    public String tabBackgroundImage;

    /**
     * Only the first element is the page content.
     */
    @SerializedName("tab_content")
    @Expose
    public List<Button> tabContent;

    public Tab() {
    }
}
