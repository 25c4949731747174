/*
 * Maps a Vimeo player embed-settings JSON object through Gson, each property bound to the key in
 * its SerializedName; all are nullable, so a missing key leaves null.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Cards, quality and email are Any?, so Gson fills them with generic values such as maps, lists,
 * strings or Doubles that callers must type-check.
 */
data class Embed(
    @Expose
    @SerializedName("autopause")
    var autopause: Int?,
    @Expose
    @SerializedName("settings")
    var settings: Settings?,
    @Expose
    @SerializedName("color")
    var color: String?,
    @Expose
    @SerializedName("on_site")
    var onSite: Int?,
    @Expose
    @SerializedName("dnt")
    var dnt: Int?,
    @Expose
    @SerializedName("outro")
    var outro: String?,
    @Expose
    @SerializedName("cards")
    var cards: Any?,
    @Expose
    @SerializedName("api")
    var api: Int?,
    @Expose
    @SerializedName("editor")
    var editor: Boolean?,
    @Expose
    @SerializedName("context")
    var context: String?,
    @Expose
    @SerializedName("time")
    var time: Int?,
    @Expose
    @SerializedName("player_id")
    var playerId: String?,
    @Expose
    @SerializedName("log_plays")
    var logPlays: Int?,
    @Expose
    @SerializedName("quality")
    var quality: Any?,
    @Expose
    @SerializedName("email")
    var email: Any?,
    @Expose
    @SerializedName("loop")
    var loop: Int?,
    @Expose
    @SerializedName("autoplay")
    var autoplay: Int?)
