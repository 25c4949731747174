/*
 * Combines a separate_av flag, a list of Stream, a Cdns group and a default_cdn name. Every field
 * is nullable, so callers must check each one before use.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dash(

        @SerializedName("separate_av")
        @Expose
        var separateAv: Boolean?,
        @SerializedName("streams")
        @Expose
        var streams: List<Stream>?,
        @SerializedName("cdns")
        @Expose
        var cdns: Cdns?,
        @SerializedName("default_cdn")
        @Expose
        var defaultCdn: String?


)
