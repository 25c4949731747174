/*
 * Holds a JSON object of player settings, read by Gson into one nullable Int per key given in
 * @SerializedName. The class has no logic, so each field is the number the payload carried, or
 * null when that key is missing.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Settings(
        @SerializedName("fullscreen")
        @Expose
        var fullscreen: Int?,
        @SerializedName("byline")
        @Expose
        var byline: Int?,
        @SerializedName("like")
        @Expose
        var like: Int?,
        @SerializedName("playbar")
        @Expose
        var playbar: Int?,
        @SerializedName("title")
        @Expose
        var title: Int?,
        @SerializedName("color")
        @Expose
        var color: Int?,
        @SerializedName("branding")
        @Expose
        var branding: Int?,
        @SerializedName("share")
        @Expose
        var share: Int?,
        @SerializedName("scaling")
        @Expose
        var scaling: Int?,
        @SerializedName("logo")
        @Expose
        var logo: Int?,
        @SerializedName("spatial_compass")
        @Expose
        var spatialCompass: Int?,
        @SerializedName("collections")
        @Expose
        var collections: Int?,
        @SerializedName("info_on_pause")
        @Expose
        var infoOnPause: Int?,
        @SerializedName("watch_later")
        @Expose
        var watchLater: Int?,
        @SerializedName("portrait")
        @Expose
        var portrait: Int?,
        @SerializedName("embed")
        @Expose
        var embed: Int?,
        @SerializedName("badge")
        @Expose
        var badge: Int?,
        @SerializedName("spatial_label")
        @Expose
        var spatialLabel: Int?,
        @SerializedName("volume")
        @Expose
        var volume: Int?
)
