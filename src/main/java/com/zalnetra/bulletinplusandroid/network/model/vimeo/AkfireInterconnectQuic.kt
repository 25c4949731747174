/*
 * Holds the url and origin strings of one Cdns entry, each null when its JSON key is absent.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AkfireInterconnectQuic(

        @SerializedName("url")
        @Expose
        var url: String?,
        @SerializedName("origin")
        @Expose
        var origin: String?


)
