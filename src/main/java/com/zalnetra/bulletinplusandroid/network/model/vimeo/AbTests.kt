/*
 * Holds the metrics_v2 JSON object, which is null when the key is absent.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AbTests(

        @SerializedName("metrics_v2")
        @Expose
        var metricsV2: MetricsV2?

)
