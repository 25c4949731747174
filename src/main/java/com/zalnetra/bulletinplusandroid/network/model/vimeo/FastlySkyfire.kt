/*
 * Holds a url and origin string pair that Gson reads from matching JSON keys.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FastlySkyfire(
    @Expose
    @SerializedName("url")
    var url: String?,
    @Expose
    @SerializedName("origin")
    var origin: String?)
