/*
 * Supplies app-wide singletons to the Dagger graph from the application it is built with: the
 * application context, a DataManager and a FirebaseAnalytics instance. The context provided here
 * also feeds the database and network providers.
 */
package com.zalnetra.bulletinplusandroid.injection.module

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnetra.bulletinplusandroid.BulletinApplication
import com.zalnetra.bulletinplusandroid.db.BulletinDatabase
import com.zalnetra.bulletinplusandroid.mvp.model.DataManager
import com.zalnetra.bulletinplusandroid.network.retrofit.BulletinService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val application: BulletinApplication) {

    @Provides
    @Singleton
    fun provideApplicationContext(): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideDataManager(context: Context,
                          prefs: SharedPreferences,
                          bulletinService: BulletinService,
                          database: BulletinDatabase): DataManager {
        // Dagger fills each parameter from the graph, and @Singleton makes every injection point
        // share this one DataManager together with its database and service.
        return DataManager(context, prefs, bulletinService, database)
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
