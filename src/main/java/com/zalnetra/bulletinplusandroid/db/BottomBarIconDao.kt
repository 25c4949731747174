/*
 * Room access object that reads, bulk-inserts and clears BottomBarIcon rows.
 */
package com.zalnetra.bulletinplusandroid.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.Single

@Dao
interface BottomBarIconDao {
    /**
     * The position>=0 test gives 1 or 0, so placed icons come first in ascending order; for
     * example, positions 2, -1, 0 come back as 0, 2, -1.
     */
    @Query("SELECT * FROM BottomBarIcon ORDER BY position>=0 DESC, position ASC")
    fun getAll(): Single<List<BottomBarIcon>>

    @Insert
    fun insertAll(vararg icons: BottomBarIcon)

    @Query("DELETE FROM BottomBarIcon")
    fun deleteAll()
}
