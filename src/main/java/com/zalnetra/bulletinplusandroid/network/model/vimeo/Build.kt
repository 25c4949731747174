/*
 * Holds the player and js strings read from JSON, either null when its key is missing.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Build(

        @SerializedName("player")
        @Expose
        var player: String?,
        @SerializedName("js")
        @Expose
        var js: String?


)
