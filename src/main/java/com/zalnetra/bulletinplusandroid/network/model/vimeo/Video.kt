/*
 * Holds one video's details as Gson parses them from JSON. Each property is mapped to a snake_case
 * key through @SerializedName. A key that is missing from the payload leaves its property null, so
 * every reader must null-check before use.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Video(
        @Expose
        @SerializedName("lang")
        var lang: Any?,
        @Expose
        @SerializedName("allow_hd")
        var allowHd: Int?,
        @Expose
        @SerializedName("embed_code")
        var embedCode: String?,
        @Expose
        @SerializedName("default_to_hd")
        var defaultToHd: Int?,
        @Expose
        @SerializedName("title")
        var title: String?,
        @Expose
        @SerializedName("url")
        var url: String?,
        @Expose
        @SerializedName("privacy")
        var privacy: String?,
        @Expose
        @SerializedName("owner")
        var owner: Owner?,
        @Expose
        @SerializedName("share_url")
        var shareUrl: String?,
        @Expose
        @SerializedName("height")
        var height: Int?,
        @Expose
        @SerializedName("width")
        var width: Int?,
        @Expose
        @SerializedName("embed_permission")
        var embedPermission: String?,
        @Expose
        @SerializedName("thumbs")
        var thumbs: Thumbs?,
        @Expose
        @SerializedName("fps")
        var fps: Float?,
        @Expose
        @SerializedName("spatial")
        var spatial: Int?,
        @Expose
        @SerializedName("duration")
        var duration: Int?,
        @Expose
        @SerializedName("id")
        var id: Int?,
        @Expose
        @SerializedName("hd")
        var hd: Int?
)
