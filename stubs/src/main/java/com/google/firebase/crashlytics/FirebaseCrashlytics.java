// Stand-in for Firebase Crashlytics, which is not served here, with only the members the app calls.
// Why: Firebase Crashlytics is Google's cloud service.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * One crash reporter per process. Messages and exceptions go to {@link Log} instead of a crash
 * reporting service.
 */
public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static FirebaseCrashlytics sInstance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseCrashlytics();
        }
        return sInstance;
    }

    public void log(String message) {
        // This logs at once, while real Crashlytics keeps messages for the next crash report.
        Log.d(TAG, String.valueOf(message));
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Recorded exception", throwable);
    }
}
