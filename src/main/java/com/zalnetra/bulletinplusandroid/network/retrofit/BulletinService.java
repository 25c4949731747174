/*
 * Declares the church server's HTTP calls for Retrofit, which builds the implementation. The GET
 * calls read the church list, a church's configuration and timestamp, its notifications, and Bible
 * books, chapters and reading plans, with ids placed in the path. They return RxJava Observables
 * that emit one parsed body. The three POST calls send all their data as query parameters and
 * return the raw body. downloadFile alone returns a Call and takes an absolute URL, so it is not
 * tied to the base URL, and its body is streamed rather than buffered.
 */
package com.zalnetra.bulletinplusandroid.network.retrofit;

import com.zalnetra.bulletinplusandroid.mvp.model.Notification;
import com.zalnetra.bulletinplusandroid.network.model.BibleChapter;
import com.zalnetra.bulletinplusandroid.network.model.BibleReadingPlan;
import com.zalnetra.bulletinplusandroid.network.model.ChurchConfiguration;
import com.zalnetra.bulletinplusandroid.network.model.ShortChurchInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit API of the church server; paths are relative to the ".../mobile_controller/" base URL
 * set in NetworkModule.
 */
public interface BulletinService {

    @GET("churches")
    Observable<List<ShortChurchInfo>> getChurchesForChurchScribe();

    @GET("churches/{churchId}/configuration")
    Observable<ChurchConfiguration> getChurchConfiguration(@Path("churchId") String churchId);

    /**
     * The body is parsed as a single Long, the same type as ChurchConfiguration.timestamp.
     */
    @GET("churches/{churchId}/timestamp")
    Observable<Long> getTimestamp(@Path("churchId") String churchId);

    @GET("churches/{churchId}/notifications")
    Observable<List<Notification>> getNotifications(@Path("churchId") String churchId);

    @GET("churches/{churchId}/books")
    Observable<List<String>> getBooks(@Path("churchId") String churchId);

    /**
     * Path values are URL-encoded by default, so a bookId containing spaces or a slash stays one
     * path segment.
     */
    @GET("churches/{churchId}/books/{bookId}/chapters")
    Observable<List<String>> getChapters(@Path("churchId") String churchId, @Path("bookId") String bookId);

    /**
     * The chapter is encoded like bookId, so a name such as "Genesis 1" is sent with its space
     * escaped.
     */
    @GET("churches/{churchId}/chapters/{chapter}")
    Observable<BibleChapter> getChapter(@Path("churchId") String churchId, @Path("chapter") String chapter);

    @GET("churches/{churchId}/reading_plan/{date}")
    Observable<BibleReadingPlan> getReadingPlan(@Path("churchId") String churchId, @Path("date") String date);

    /**
     * Retrofit leaves out any named query whose value is null. brandParams appends its pairs after
     * the named ones, and the map itself must not be null.
     */
    @POST("tokens/register")
    Observable<ResponseBody> sendRegistrationToken(@Query("token") String token,
                                                   @Query("device") String deviceModel,
                                                   @Query("church_id") String churchId,
                                                   @QueryMap Map<String, String> brandParams);

    @POST("tokens/unregister")
    Observable<ResponseBody> sendUnregistrationToken(@Query("token") String token,
                                                     @Query("device") String deviceModel,
                                                     @Query("church_id") String churchId);

    /**
     * The parameters come in a different order from the token calls (church id first), so callers
     * must match this order rather than copy it from them.
     */
    @POST("statistics")
    Observable<ResponseBody> sendStatistic(@Query("church_id") String churchId,
                                           @Query("device") String deviceModel,
                                           @Query("token") String token);

    /**
     * Downloads the file at a full URL, such as a calendar (.ics) file.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
