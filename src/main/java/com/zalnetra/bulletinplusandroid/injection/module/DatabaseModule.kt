/*
 * Opens the app's Room database file "bulletin-db", and @Singleton keeps every consumer on this
 * same instance.
 */
package com.zalnetra.bulletinplusandroid.injection.module

import android.content.Context
import androidx.room.Room
import com.zalnetra.bulletinplusandroid.db.BulletinDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(context: Context): BulletinDatabase {
        return Room.databaseBuilder(context, BulletinDatabase::class.java, "bulletin-db").build()
    }
}
