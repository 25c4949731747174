/*
 * Builds the app-wide Dagger graph when the process starts and stores it in a static companion
 * field, so presenters and services can reach it without a context. It then sets up Firebase,
 * plants a Timber tree for crash reporting, installs a default font through Calligraphy and
 * ViewPump, and logs an app_open analytics event under a device-derived user id. The order of
 * steps matters: sAppComponent must be assigned before anything reads it, and dataManager is taken
 * from the graph right after it is built.
 */
package com.zalnetra.bulletinplusandroid

import android.app.Application
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnetra.bulletinplusandroid.injection.component.ApplicationComponent
import com.zalnetra.bulletinplusandroid.injection.component.DaggerApplicationComponent
import com.zalnetra.bulletinplusandroid.injection.module.ApplicationModule
import com.zalnetra.bulletinplusandroid.injection.module.DatabaseModule
import com.zalnetra.bulletinplusandroid.injection.module.NetworkModule
import com.zalnetra.bulletinplusandroid.injection.module.PreferenceModule
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager
import com.zalnetra.bulletinplusandroid.timber.CrashReportingTree
import com.zalnetra.bulletinplusandroid.util.DeviceUtils
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import timber.log.Timber

class BulletinApplication : Application() {

    /**
     * Taken from the component in onCreate, so it is unset until onCreate has run.
     */
    lateinit var dataManager: DataManager

    override fun onCreate() {
        super.onCreate()

        //Init App Components
        sAppComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .preferenceModule(PreferenceModule())
                .networkModule(NetworkModule())
                .databaseModule(DatabaseModule())
                .build()

        dataManager = sAppComponent.dataManager()

        //Init Firebase
        FirebaseApp.initializeApp(this)

        // Plants a Timber tree, so log calls made after this point go to CrashReportingTree, while
        // earlier ones do not.
        Timber.plant(CrashReportingTree(applicationContext))

        //Init Calligraphy for custom font
        val calligraphyConfig = CalligraphyConfig.Builder()
                .setDefaultFontPath("gothamrnd-light.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()

        // Registers the Calligraphy interceptor with ViewPump, so inflated views use the default
        // font set in calligraphyConfig.
        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(calligraphyConfig)).build())

        // Firebase is initialised above, before this instance is fetched, and each later event is
        // tied to the device-derived user id set here.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setUserId(DeviceUtils.getAnalyticsDeviceId(this))
        firebaseAnalytics.logEvent("app_open", Bundle.EMPTY)
    }

    companion object {
        /**
         * Set once in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var sAppComponent: ApplicationComponent
    }
}
