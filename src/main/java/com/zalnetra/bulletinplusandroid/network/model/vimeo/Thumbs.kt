/*
 * Maps a JSON object of strings for Gson. Its keys "1280", "960" and "640" are not valid Kotlin
 * identifiers, so @SerializedName binds them to underscore-prefixed fields, and each field is null
 * when its key is missing.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Thumbs(
        @SerializedName("1280")
        @Expose
        var _1280: String?,
        @SerializedName("960")
        @Expose
        var _960: String?,
        @SerializedName("640")
        @Expose
        var _640: String?,
        @SerializedName("base")
        @Expose
        var base: String?
)
