/*
 * Maps one stream entry for Gson: profile and fps are numbers, quality and id are strings, and
 * each is null when its key is absent.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Stream(
        @SerializedName("profile")
        @Expose
        var profile: Int?,
        @SerializedName("quality")
        @Expose
        var quality: String?,
        @SerializedName("id")
        @Expose
        var id: String?,
        @SerializedName("fps")
        @Expose
        var fps: Int?
)
