/*
 * Gson reads these values from a JSON object by field, each bound to its JSON key by
 * SerializedName; all are nullable Ints except accountType, a String.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An absent or null key leaves its property null.
 */
data class User(
    @field:SerializedName("liked") @field:Expose var liked: Int?,
    @field:SerializedName("account_type") @field:Expose var accountType: String?,
    @field:SerializedName("progress") @field:Expose var progress: Int?,
    @field:SerializedName("owner") @field:Expose var owner: Int?,
    @field:SerializedName("watch_later") @field:Expose var watchLater: Int?,
    @field:SerializedName("logged_in") @field:Expose var loggedIn: Int?,
    @field:SerializedName("id") @field:Expose var id: Int?,
    @field:SerializedName("mod") @field:Expose var mod: Int?
)
