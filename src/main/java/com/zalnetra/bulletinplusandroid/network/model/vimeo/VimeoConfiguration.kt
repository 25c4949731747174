/*
 * Top-level configuration object that Gson fills from JSON. The video's details sit under the
 * "video" key, next to the other nested sections.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var, so a missing key yields null instead of an error. Callers can
 * also reassign any field after parsing.
 */
data class VimeoConfiguration(
        @Expose
        @SerializedName("cdn_url")
        var cdnUrl: String?,
        @Expose
        @SerializedName("view")
        var view: Int?,
        @Expose
        @SerializedName("request")
        var request: Request?,
        @Expose
        @SerializedName("player_url")
        var playerUrl: String?,
        @Expose
        @SerializedName("video")
        var video: Video?,
        @Expose
        @SerializedName("build")
        var build: Build?,
        @Expose
        @SerializedName("embed")
        var embed: Embed?,
        @Expose
        @SerializedName("vimeo_url")
        var vimeoUrl: String?,
        @Expose
        @SerializedName("user")
        var user: User?
)
