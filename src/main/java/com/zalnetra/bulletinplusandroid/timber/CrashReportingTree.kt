package com.zalnetra.bulletinplusandroid.timber

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalnetra.bulletinplusandroid.crashMessage
import com.zalnetra.bulletinplusandroid.log

/**
 * Provides a logging tree that passes along information to Firebase Analytics and Crashlytics.
 */
@Suppress("JoinDeclarationAndAssignment")
class CrashReportingTree(context: Context) : MyDebugTree() {

    private val analytics: FirebaseAnalytics
    private val crashlytics: FirebaseCrashlytics

    init {
        analytics = FirebaseAnalytics.getInstance(context)
        crashlytics = FirebaseCrashlytics.getInstance()
    }

    /**
     * Every log call goes to both Analytics and Crashlytics; the Crashlytics exception is recorded
     * only when a throwable is present.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        // send every log message as an analytics event as well.
        val bundle = Bundle().apply {
            putString(com.zalnetra.bulletinplusandroid.tag, tag)
            putString(com.zalnetra.bulletinplusandroid.message, message)
            // A null throwable puts a null crash message into the bundle rather than omitting
            // the key.
            putString(crashMessage, t?.message)
        }
        analytics.logEvent(log, bundle)

        crashlytics.log( message )
        if (t != null) {
            crashlytics.recordException( t )
        }
    }
}
