/*
 * Holds a reading plan parsed by Gson: a list of audio URLs plus HTML text, with both fields
 * allowed to be null.
 */
package com.zalnetra.bulletinplusandroid.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BibleReadingPlan(

        @SerializedName("audio_url")
        @Expose
        var audioUrl: List<String>? = ArrayList(),
        @SerializedName("html_data")
        @Expose
        var htmlData: String?

        )
