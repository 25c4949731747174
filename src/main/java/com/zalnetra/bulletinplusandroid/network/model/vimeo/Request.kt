/*
 * Models a JSON object that Gson fills in. Nested objects such as Files, Sentry, Cookie and Urls
 * sit beside plain string and integer fields, and each nested object is read through its own model
 * class.
 */
package com.zalnetra.bulletinplusandroid.network.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Request
(
    @SerializedName("files")
    @Expose
    var files: Files?,

    @SerializedName("lang")
    @Expose
    var lang: String?,

    @SerializedName("ga_account")
    @Expose
    var gaAccount: String?,

    @SerializedName("sentry")
    @Expose
    var sentry: Sentry?,

    @SerializedName("ab_tests")
    @Expose
    var abTests: AbTests?,

    @SerializedName("referrer")
    @Expose
    var referrer: Any?,

    @SerializedName("cookie_domain")
    @Expose
    var cookieDomain: String?,

    @SerializedName("timestamp")
    @Expose
    var timestamp: Int?,

    @SerializedName("gc_debug")
    @Expose
    var gcDebug: GcDebug?,

    @SerializedName("expires")
    @Expose
    var expires: Int?,

    @SerializedName("currency")
    @Expose
    var currency: String?,

    @SerializedName("session")
    @Expose
    var session: String?,

    @SerializedName("cookie")
    @Expose
    var cookie: Cookie?,

    @SerializedName("build")
    @Expose
    var build: Build?,

    @SerializedName("urls")
    @Expose
    var urls: Urls?,

    @SerializedName("signature")
    @Expose
    var signature: String?,

    @SerializedName("flags")
    @Expose
    var flags: Flags?,

    @SerializedName("country")
    @Expose
    var country: String?
)
