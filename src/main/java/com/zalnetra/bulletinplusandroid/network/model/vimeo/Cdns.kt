/*
 * Groups two nullable entries, keyed akfire_interconnect_quic and fastly_skyfire; Dash reaches
 * this object through its cdns field, next to a defaultCdn string.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cdns(

        @SerializedName("akfire_interconnect_quic")
        @Expose
        var akfireInterconnectQuic: AkfireInterconnectQuic?,
        @SerializedName("fastly_skyfire")
        @Expose
        var fastlySkyfire: FastlySkyfire?

)
