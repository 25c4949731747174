/*
 * Holds one chapter parsed by Gson, mapping the JSON keys audio_url and html_data to two nullable
 * strings.
 */
package com.zalnetra.bulletinplusandroid.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BibleChapter(

        @SerializedName("audio_url")
        @Expose
        var audioUrl: String?,
        @SerializedName("html_data")
        @Expose
        var htmlData: String?


)
