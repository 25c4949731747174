/*
 * Gson model for one progressive entry. It holds the entry's url with its cdn and origin, the mime
 * type, a quality label, profile and id, and the frame width, height and fps.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Progressive(@field:Expose
                  @field:SerializedName("profile")
                  var profile: Int?,

                  @field:Expose
                  @field:SerializedName("width")
                  var width: Int?,

                  @field:Expose
                  @field:SerializedName("mime")
                  var mime: String?,

                  @field:Expose
                  @field:SerializedName("fps")
                  var fps: Int?,

                  @field:Expose
                  @field:SerializedName("url")
                  var url: String?,

                  @field:Expose
                  @field:SerializedName("cdn")
                  var cdn: String?,

                  @field:Expose
                  @field:SerializedName("quality")
                  var quality: String?,

                  @field:Expose
                  @field:SerializedName("id")
                  var id: String?,

                  @field:Expose
                  @field:SerializedName("origin")
                  var origin: String?,

                  @field:Expose
                  @field:SerializedName("height")
                  var height: Int?)
