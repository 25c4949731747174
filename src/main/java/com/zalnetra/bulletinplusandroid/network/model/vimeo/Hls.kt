/*
 * Maps the JSON object with keys separate_av, default_cdn and cdns onto Gson-read properties, with
 * cdns nested as a Cdns object.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Hls(@field:Expose
          @field:SerializedName("separate_av")
          var separateAv: Boolean?,

          @field:Expose
          @field:SerializedName("default_cdn")
          var defaultCdn: String?,

          @field:Expose
          @field:SerializedName("cdns")
          var cdns: Cdns?)
