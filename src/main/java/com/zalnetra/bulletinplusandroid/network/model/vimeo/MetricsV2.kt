/*
 * Holds the Gson mapping of a JSON object whose data key nests a Data object beside a boolean
 * group flag.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetricsV2(@field:Expose
               @field:SerializedName("data")
               var data: Data?,

               @field:Expose
               @field:SerializedName("group")
               var group: Boolean?)
