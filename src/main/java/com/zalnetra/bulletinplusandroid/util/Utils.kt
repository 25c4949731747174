/*
 * Defines shared key and default-value constants, plus small helpers. Fragment extensions show,
 * hide, recolor and retitle the host activity's toolbar, and store a Button or Announcement as
 * fragment arguments. Other helpers check connectivity and pack a Bitmap into a BottomBarIcon row.
 * The toolbar helpers find views through the fragment's activity, so they do nothing when the
 * fragment is detached or the layout lacks the view.
 */
package com.zalnetra.bulletinplusandroid.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zalnetra.bulletinplusandroid.R
import com.zalnetra.bulletinplusandroid.db.BottomBarIcon
import com.zalnetra.bulletinplusandroid.network.model.Announcement
import com.zalnetra.bulletinplusandroid.network.model.Button

import java.io.ByteArrayOutputStream

const val CHURCH_ID_KEY = "church_id"
const val SHOW_HINT = "show_hint"

const val churchIdKey = "churchId"
const val fcmTokenKey = "fcm_token"
const val fcmTokenRegisteredKey = "fcm_token_registered"

const val readAnnouncementIdsKey = "read_ignores"
const val ignoreAnnouncementIdsKey = "announce_ignores"
const val notificationIcon = "notificationIcon"
const val extraChurchId = "extraChurchId"
const val extraIconUrl = "iconUrl"
const val extraAnnouncementId = "announcementId"
const val defaultTimestampValue = 0
const val timestampKey = "timestamp"
const val defaultTokenValue = "none"
const val selectedChurchNameKey = "selectedChurchName"
const val selectedChurchId = "selectedChurchId"
const val EMPTY_URL = "EMPTY_URL"
const val ICON = "icon"


/**
 * GONE, not INVISIBLE, so the toolbar layout also stops taking up space; showToolbar undoes this
 * by setting it back to VISIBLE.
 */
fun Fragment.hideToolbar() {

    activity?.findViewById<View>(R.id.toolbar_layout)?.run {
        visibility = View.GONE
    }
}


/**
 * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
 * "blue-ish", so callers must pass a valid color such as "#3366FF".
 */
fun Fragment.setToolbarColor(color: String) {
    activity?.findViewById<View>(R.id.toolbar)?.run {
        setBackgroundColor(Color.parseColor(color))
    }
    // window.statusBarColor exists only from API 21, so older devices keep their current status
    // bar color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        activity?.window?.statusBarColor = Color.parseColor(color)
    }

}
fun Fragment.showToolbar() {
    activity?.findViewById<View>(R.id.toolbar_layout)?.run {
        visibility = View.VISIBLE
    }
}

fun Bitmap.createDatabaseObject(position: Int) : BottomBarIcon {

    val bottomBarIcon = BottomBarIcon()
    bottomBarIcon.position = position

    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 has no effect; the whole encoded image is
    // held in memory before it is stored.
    this.compress(Bitmap.CompressFormat.PNG, 100, baos)
    bottomBarIcon.icon = baos.toByteArray()
    return bottomBarIcon
}

/**
 * Determines if the network is available
 *
 * @param context The calling context to get network info.
 * @return True if the network is available, false if not.
 */
fun isNetworkAvailable(context: Context) : Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // activeNetworkInfo is null when there is no active network; a connection that is still being
    // set up also counts as available.
    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
}

/**
 * Creates a bundled instance of the button
 *
 * @param button The button to put into the fragment arguments.
 */
fun Fragment.createBundledFragment(button: Button) {
    // Replaces any arguments already set, so calling both overloads on one fragment keeps only the
    // last one.
    this.arguments = Bundle().apply { putParcelable("button_bundle_key", button) }
}

/**
 * Creates a bundled instance of the announcement
 *
 * @param announcement The announcement to put into the fragment arguments.
 */
fun Fragment.createBundledFragment(announcement: Announcement) {
    this.arguments = Bundle().apply { putParcelable("announcement_bundle_key", announcement) }
}

fun Fragment.setTitle(title: String) {
    activity?.findViewById<TextView>(R.id.toolbar_title_textview)?.run {
        text = title
    }
}
