/*
 * Room database with the ChurchConfig and BottomBarIcon tables at schema version 1, which hands
 * out their DAOs; Room generates the concrete class.
 */
package com.zalnetra.bulletinplusandroid.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ChurchConfig::class, BottomBarIcon::class], version = 1)
abstract class BulletinDatabase : RoomDatabase() {
    abstract fun churchConfigDao(): ChurchConfigDao
    abstract fun bottomBarIconDao(): BottomBarIconDao
}
