/*
 * Base fragment that reads a Button and an Announcement from its arguments and, only when its view
 * sits in R.id.content_frame, adjusts the activity toolbar and adds a close menu. Home first steps
 * back through a BrowserFragment's history and pops the back stack only when there is none, while
 * close empties the back stack.
 */
package com.zalnetra.bulletinplusandroid.mvp

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.arellomobile.mvp.MvpAppCompatFragment
import com.zalnetra.bulletinplusandroid.R
import com.zalnetra.bulletinplusandroid.mvp.view.BrowserFragment
import com.zalnetra.bulletinplusandroid.network.model.Announcement
import com.zalnetra.bulletinplusandroid.network.model.Button

open class BaseButtonFragment : MvpAppCompatFragment() {

    /**
     * Set in onViewCreated, so both stay null before the view exists and when no arguments were
     * given.
     */
    protected var button: Button? = null
    protected var announcement: Announcement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            button = arguments!!.getParcelable("button_bundle_key")
            announcement = arguments!!.getParcelable("announcement_bundle_key")
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is changed only for the fragment hosted in the main content frame.
        if ((view?.parent as ViewGroup).id == R.id.content_frame) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Hides the notification icon and title and shows the notification center icon, with
            // the title keeping its space as INVISIBLE.
            activity!!.findViewById<View>(R.id.notification_imageview).visibility = View.GONE
            activity!!.findViewById<View>(R.id.toolbar_title_textview).visibility = View.INVISIBLE
            activity!!.findViewById<View>(R.id.notification_center_imageview).visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The close item is offered under the same content-frame condition as the toolbar changes.
        if ((view?.parent as ViewGroup).id == R.id.content_frame) {
            inflater?.inflate(R.menu.menu_close, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // Home acts on whatever fragment is now in content_frame, which need not be this one.
            val fragment = fragmentManager?.findFragmentById(R.id.content_frame)
            if (fragment is BrowserFragment) {
                // Back navigates inside the browser page first, so the fragment is popped only
                // once its history is used up.
                if (fragment.canGoBack()) {
                    fragment.goBack()
                } else {
                    fragmentManager?.popBackStack()
                }
            } else {
                fragmentManager?.popBackStack()
            }
        }

        // Close pops every entry currently on the back stack
        if (item?.itemId == R.id.action_close) {
            // The count is read once and that many pops are queued, since popBackStack runs
            // asynchronously and the count does not drop between calls.
            fragmentManager?.backStackEntryCount?.let {
                repeat(it) {
                    fragmentManager?.popBackStack()
                }
            }
        }
        // The result comes from the superclass even when home or close was handled above.
        return super.onOptionsItemSelected(item)
    }
}
