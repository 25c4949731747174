/*
 * Maps a JSON object of string URLs onto one nullable property per key, which Gson fills by field;
 * each SerializedName fixes the exact JSON key, so renaming a property leaves parsing unchanged.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Urls(
    @field:SerializedName("zeroclip_swf") @field:Expose var zeroclipSwf: String?,
    @field:SerializedName("fresnel") @field:Expose var fresnel: String?,
    @field:SerializedName("js") @field:Expose var js: String?,
    @field:SerializedName("proxy") @field:Expose var proxy: String?,
    @field:SerializedName("flideo") @field:Expose var flideo: String?,
    @field:SerializedName("moog") @field:Expose var moog: String?,
    @field:SerializedName("three_js") @field:Expose var threeJs: String?,
    @field:SerializedName("chromeless_css") @field:Expose var chromelessCss: String?,
    @field:SerializedName("vuid_js") @field:Expose var vuidJs: String?,
    @field:SerializedName("chromeless_js") @field:Expose var chromelessJs: String?,
    @field:SerializedName("moog_js") @field:Expose var moogJs: String?,
    @field:SerializedName("zeroclip_js") @field:Expose var zeroclipJs: String?,
    @field:SerializedName("css") @field:Expose var css: String?
)
