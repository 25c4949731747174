/*
 * Hosts a church list in shortcut mode and turns a church id, name and icon URL into a
 * launcher-shortcut result for the calling app. createShortcutIntent wraps an intent from
 * MainActivity and finishes the activity once an icon is settled. It uses the app's launcher icon
 * when no URL is given or the download fails. Otherwise it uses the downloaded image scaled to 128
 * by 128 pixels. Because the download is asynchronous, that path sets the result only from
 * Picasso's callbacks.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife

import com.zalnetra.bulletinplusandroid.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class ShortcutActivity : AppCompatActivity() {
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    // Picasso holds its Target only weakly, so the activity keeps the icon's Target until the load ends
    private var iconTarget: Target? = null

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views; a null base is passed on unwrapped.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) {
            ViewPumpContextWrapper.wrap(newBase)
        } else {
            null
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shortcut)

        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""

        // replace removes whatever is already in content_frame, so a recreated activity still ends
        // up with a single list fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, ChurchListFragment.newShortcutInstance(), ChurchListFragment::class.java.simpleName)
                .commit()
    }

    fun createShortcutIntent(churchId: String, churchName: String, iconUrl: String?) {
        val shortcutIntent = Intent()
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, MainActivity.createShortcutIntent(this, churchId, iconUrl))
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, churchName)

        // An empty URL is treated like null: nothing is downloaded, and the result is returned at
        // once with the launcher icon resource.
        if (iconUrl == null || iconUrl.isEmpty()) {
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(applicationContext, R.mipmap.ic_launcher))
            setResult(Activity.RESULT_OK, shortcutIntent)
            finish()
        } else {
            iconTarget = object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }

                // A failed download still returns RESULT_OK, falling back to the launcher icon
                // resource.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(applicationContext, R.mipmap.ic_launcher))
                    setResult(Activity.RESULT_OK, shortcutIntent)
                    finish()
                }

                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                    // The bitmap is forced to 128 by 128 pixels, ignoring its aspect ratio, and
                    // only this path sends an EXTRA_SHORTCUT_ICON bitmap instead of a resource.
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 128, 128, true)
                    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, scaledBitmap)
                    setResult(Activity.RESULT_OK, shortcutIntent)
                    finish()
                }
            }
            Picasso.get().load(iconUrl).into(iconTarget!!)
        }
    }

}
