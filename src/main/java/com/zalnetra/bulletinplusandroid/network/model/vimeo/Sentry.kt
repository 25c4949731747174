/*
 * Holds the sentry section of the request JSON.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson maps each snake_case key to its camelCase property, and any key that is absent stays null.
 */
data class Sentry
(
    @SerializedName("url")
    @Expose
    var url: String?,

    @SerializedName("enabled")
    @Expose
    var enabled: Boolean?,

    @SerializedName("debug_enabled")
    @Expose
    var debugEnabled: Boolean?,

    @SerializedName("debug_intent")
    @Expose
    var debugIntent: Int?
)
