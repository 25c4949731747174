/*
 * Builds the shared HTTP stack: one OkHttpClient with logging, Chuck inspection and 60-second
 * timeouts, used by two Retrofit services that parse JSON with Gson and return RxJava 2 types.
 * Each base URL can be overridden through a JVM system property, and otherwise the built-in
 * default applies.
 */
package com.zalnetra.bulletinplusandroid.injection.module

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService
import com.zalnetra.bulletinplusandroid.network.retrofit.VimeoService
import com.readystatesoftware.chuck.ChuckInterceptor
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor{
        val interceptor = HttpLoggingInterceptor()
        // Level NONE makes this interceptor pass traffic through without logging anything; raise
        // it to HEADERS or BODY to see requests.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, context: Context): OkHttpClient {
        // Interceptors run in the order they are added, so the logging one sees each request
        // before Chuck does; both services reuse this single client.
        return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(ChuckInterceptor(context))
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    @Singleton
    fun provideBulletinService(okHttpClient: OkHttpClient): BulletinService {
        // Retrofit rejects a base URL that does not end with a slash, so an overriding property
        // value needs one too.
        val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("bulletin.api.url", "https://api.example/mobile_controller/"))
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()

        return retrofit.create(BulletinService::class.java)
    }

    @Provides
    @Singleton
    fun provideVimeoService(okHttpClient: OkHttpClient): VimeoService {
        val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("vimeo.api.url", "https://player.vimeo.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()

        return retrofit.create(VimeoService::class.java)
    }
}
