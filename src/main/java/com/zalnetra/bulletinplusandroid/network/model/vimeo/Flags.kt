/*
 * Reads player flags through Gson; all except preloadVideo, a string, arrive as JSON numbers kept
 * as nullable Int.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A flag absent from the JSON stays null rather than 0, so null and zero differ.
 */
data class Flags(
    @Expose
    @SerializedName("dnt")
    var dnt: Int?,
    @Expose
    @SerializedName("preload_video")
    var preloadVideo: String?,
    @Expose
    @SerializedName("plays")
    var plays: Int?,
    @Expose
    @SerializedName("webp")
    var webp: Int?,
    @Expose
    @SerializedName("flash_hls")
    var flashHls: Int?,
    @Expose
    @SerializedName("android_inline")
    var androidInline: Int?,
    @Expose
    @SerializedName("log_to_es")
    var logToEs: Int?,
    @Expose
    @SerializedName("partials")
    var partials: Int?,
    @Expose
    @SerializedName("autohide_controls")
    var autohideControls: Int?)
