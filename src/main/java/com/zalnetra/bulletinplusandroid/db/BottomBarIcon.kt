/*
 * Room row that holds one bottom-bar icon's raw image bytes and its slot. The slot defaults to
 * POSITION_NONE, which the DAO's ordering sorts after every non-negative position.
 */
package com.zalnetra.bulletinplusandroid.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BottomBarIcon {
    @PrimaryKey(autoGenerate = true)
    var uid: Int? = null

    lateinit var icon: ByteArray

    @ColumnInfo(name = "position")
    var position = POSITION_NONE

    companion object {
        const val POSITION_NONE = -1
    }
}
