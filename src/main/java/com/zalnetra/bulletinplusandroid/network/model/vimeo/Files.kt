/*
 * Gson reads a Vimeo files object into dash, hls and a progressive list.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty-list default applies when Kotlin code calls this constructor without progressive.
 */
data class Files(
    @Expose
    @SerializedName("dash")
    var dash: Dash?,
    @Expose
    @SerializedName("hls")
    var hls: Hls?,
    @Expose
    @SerializedName("progressive")
    var progressive: List<Progressive> = arrayListOf())
