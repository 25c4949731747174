/*
 * Room row that stores one church's configuration: its name, its id, the bar backgrounds, and the
 * buttons and splash screen URLs kept as JSON text. uid stays null until Room assigns it on
 * insert. Every lateinit field must be set before insert, or accessing it throws. Fields without
 * ColumnInfo use the property name as their column.
 */
package com.zalnetra.bulletinplusandroid.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ChurchConfig {
    @PrimaryKey(autoGenerate = true)
    var uid: Int? = null

    lateinit var buttonsAsJSonString: String

    @ColumnInfo(name = "name")
    lateinit var name: String

    lateinit var churchId: String

    @ColumnInfo(name = "top_bar_bg")
    lateinit var topBarBg: String

    @ColumnInfo(name = "bottom_bar_bg")
    lateinit var bottomBarBg: String

    @ColumnInfo(name = "splash_screen_url_json")
    lateinit var splashScreenUrlAsJSon: String

    @ColumnInfo(name = "timestamp")
    var timestamp: Long = 0

}
