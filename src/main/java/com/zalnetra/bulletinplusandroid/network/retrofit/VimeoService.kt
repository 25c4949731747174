/*
 * Declares a Retrofit endpoint that fetches a video's configuration by ID, emitted as an RxJava
 * Observable of VimeoConfiguration.
 */
package com.zalnetra.bulletinplusandroid.network.retrofit

import com.zalnetra.bulletinplusandroid.network.model.vimeo.VimeoConfiguration

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface VimeoService {

  @GET("video/{videoId}/config")
  fun getVideoConfiguration(@Path("videoId") videoId: String): Observable<VimeoConfiguration>

}
