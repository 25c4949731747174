/*
 * Hosts the app's screens in one content frame and switches them as MainPresenter directs. Launch
 * and shortcut intents carry a church id, an optional icon URL and an optional announcement id.
 * onCreate gives the church id to the presenter before asking for the first screen, and
 * onNewIntent either keeps the current church or logs out and selects the new one. The presenter
 * changes screens through the MainView methods, which swap fragments into R.id.content_frame. Back
 * presses and rotation inspect that frame so embedded browser pages can step back through their
 * history or have the bars hidden.
 */
package com.zalnetra.bulletinplusandroid.mvp.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.arellomobile.mvp.MvpAppCompatActivity
import com.arellomobile.mvp.presenter.InjectPresenter
import com.zalnetra.bulletinplusandroid.R
import com.zalnetra.bulletinplusandroid.messaging.UnregistrationJobIntentService
import com.zalnetra.bulletinplusandroid.mvp.presenter.MainPresenter
import com.zalnetra.bulletinplusandroid.util.extraAnnouncementId
import com.zalnetra.bulletinplusandroid.util.extraChurchId
import com.zalnetra.bulletinplusandroid.util.extraIconUrl

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import timber.log.Timber

class MainActivity : MvpAppCompatActivity(), MainView {

    companion object {
        /**
         * The announcement extra is only added when an id is given. NEW_TASK is required because
         * callers such as openAnnouncement pass applicationContext, which is not an activity.
         * CLEAR_TOP removes any activities stacked above an existing MainActivity.
         */
        fun start(context: Context, announcementId: String? = null) {
            val intent = Intent(context, MainActivity::class.java)
            if (announcementId != null)
                intent.putExtra(extraAnnouncementId, announcementId)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        /**
         * Sets no flags, and the icon extra is omitted when iconUrl is null, so onNewIntent later
         * reads it back as null.
         */
        fun createShortcutIntent(context: Context, churchId: String, iconUrl: String?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(extraChurchId, churchId)
            iconUrl?.let { intent.putExtra(extraIconUrl, it) }
            return intent
        }
    }

    @InjectPresenter
    lateinit var mPresenter: MainPresenter

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with ViewPump so inflated views pass through its interceptors; a
        // null context is passed on as null.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // If the church id matches the presenter's current church, the icon may be refreshed and
        // an announcement opened. If it differs, the old church is dropped and the new one is
        // selected.
        val churchId = intent.getStringExtra(extraChurchId)
        val iconUrl = intent.getStringExtra(extraIconUrl)
        Timber.d("onNewIntent [%s], is same [%b]", churchId, mPresenter.isSameChurch(churchId))
        if (mPresenter.isSameChurch(churchId)) {
            if (iconUrl != null) mPresenter.setChurchNotificationIcon(iconUrl)
            Timber.d("church is same")
            val announcementId = intent.getStringExtra(extraAnnouncementId)
            if (announcementId != null) {
                Timber.d("openAnnouncement")
                mPresenter.openAnnouncement(announcementId)
            } else {
                // Do nothing, stay all as it is
                Timber.d("Stay all as it is!")
            }
        } else {
            Timber.d("Church is not same, so make logout and then open splash screen with new church")
            reselectChurch(churchId, iconUrl)
        }
    }

    /**
     * The previous church is logged out before the new one is selected; reloadChurch skips the
     * logout step.
     */
    private fun reselectChurch(churchId: String, churchNotificationIcon: String?) {
        mPresenter.logoutFromPreviousChurch()
        mPresenter.onNewChurchSelected(churchId, churchNotificationIcon)
    }

    fun reloadChurch(churchId: String, churchNotificationIcon: String?) {
        mPresenter.onNewChurchSelected(churchId, churchNotificationIcon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)
        // Cleared before setSupportActionBar so the toolbar shows no title text.
        mToolbar.title = ""
        setSupportActionBar(mToolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_back)

        // The intent's church id must reach the presenter before showFirstScreen; when the extra
        // is missing, setSelectedChurchId is not called.
        intent.getStringExtra(extraChurchId)?.let {
            mPresenter.setSelectedChurchId(it)
        }
        mPresenter.showFirstScreen()
    }

    @OnClick(R.id.iv_logo, R.id.church_icon)
    fun onNotificationClicked() {
        // Both the logo and the church icon open NotificationFragment. It is added to the back
        // stack, so Back restores the fragment it replaced.
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, NotificationFragment(), NotificationFragment::class.java.simpleName)
                .addToBackStack(NotificationFragment::class.java.simpleName)
                .commit()
    }

    /**
     * Back first steps through the web history of a BrowserFragment, whether it fills the frame
     * directly or is MainFragment's active page. Default back handling runs only when that history
     * is empty or the frame holds something else.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)

        if (fragment is BrowserFragment) {
            if (fragment.canGoBack()) fragment.goBack()
            else super.onBackPressed()
        } else if (fragment is MainFragment) {
            val activeFragment = fragment.getActiveFragment()
            if (activeFragment is BrowserFragment) {
                if (activeFragment.canGoBack()) activeFragment.goBack()
                else super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only acts while MainFragment fills the content frame. In landscape, the toolbar and tab bar
     * are hidden when the current page is a video, sermon or browser fragment; other landscape
     * pages leave visibility as it was, and any other orientation shows both bars again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)

        if (fragment is MainFragment) {
            val toolbar = findViewById<View>(R.id.toolbar_layout)
            val bottomBar = findViewById<View>(R.id.tab_layout)

            if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Throws if pagerAdapter is null; the page is looked up by the pager's current
                // index.
                val item = fragment.pagerAdapter!!.getItem(fragment.mNonSwipeableViewPager.currentItem)

                if (item is VideoFragment || item is SermonCloudFragment || item is BrowserFragment) {
                    toolbar.visibility = View.GONE
                    bottomBar.visibility = View.GONE
                }

            } else {
                toolbar.visibility = View.VISIBLE
                bottomBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Adds no back stack entry, unlike the notification screen.
     */
    override fun openSplashScreen() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, SplashFragment(), SplashFragment::class.java.simpleName)
                .commit()
    }

    override fun openChurchListScreen() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, ChurchListFragment(), ChurchListFragment::class.java.simpleName)
                .commit()
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Unregistration is handed to a background job started with the application context rather
     * than this activity.
     */
    override fun unregisterChurch(token: String?, churchId: String?) {
        UnregistrationJobIntentService.start(applicationContext, token, churchId)
    }

    /**
     * Finishes this activity, then starts a new one carrying the announcement id.
     * applicationContext is used because this instance is finishing, and start adds NEW_TASK,
     * which a non-activity context needs.
     */
    override fun openAnnouncement(announcementId: String) {
        finish()
        start(applicationContext, announcementId)
    }
}
