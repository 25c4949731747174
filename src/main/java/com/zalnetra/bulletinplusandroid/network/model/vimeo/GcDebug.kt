/*
 * Wraps the single bucket string Gson reads from its JSON key.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GcDebug(
    @Expose
    @SerializedName("bucket")
    var bucket: String?)
