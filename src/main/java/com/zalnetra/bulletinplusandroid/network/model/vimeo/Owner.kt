/*
 * Gson model for an owner record that holds its account type, name, url, numeric id and two image
 * URLs, img and img_2x.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Owner(@field:Expose
            @field:SerializedName("account_type")
            var accountType: String?,

            @field:Expose
            @field:SerializedName("name")
            var name: String?,

            @field:Expose
            @field:SerializedName("img")
            var img: String?,

            @field:Expose
            @field:SerializedName("url")
            var url: String?,

            @field:Expose
            @field:SerializedName("img_2x")
            var img2x: String?,

            @field:Expose
            @field:SerializedName("id")
            var id: Int?)
