/*
 * Room access object for the ChurchConfig table; getChurchConfig emits the first row as a Single
 * and signals an error if the table is empty.
 */
package com.zalnetra.bulletinplusandroid.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ChurchConfigDao {
    @Query("SELECT * FROM ChurchConfig")
    fun getChurchConfig(): Single<ChurchConfig>

    @Insert
    fun insertAll(vararg configs: ChurchConfig)

    @Query("DELETE FROM ChurchConfig")
    fun deleteAll()
}
