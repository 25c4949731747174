/*
 * Holds five settings read by Gson. Because quality and captions are typed Any?, Gson fills them
 * with whatever JSON arrives, such as a string, a Double for numbers, a map or a list.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cookie(

        @SerializedName("scaling")
        @Expose
        var scaling: Int?,
        @SerializedName("volume")
        @Expose
        var volume: Float?,
        @SerializedName("quality")
        @Expose
        var quality: Any?,
        @SerializedName("hd")
        @Expose
        var hd: Int?,
        @SerializedName("captions")
        @Expose
        var captions: Any?


)
