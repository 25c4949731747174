// Stand-in for Firebase Analytics, which is not served here, with only the members the app calls.
// Why: Firebase Analytics is Google's cloud service.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One analytics instance per process. Logged events are kept in memory (name plus a copy of the
 * parameters) instead of being sent anywhere, so tests can read them back.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private final List<Pair<String, Bundle>> mLoggedEvents = new ArrayList<>();
    private String mUserId;

    private FirebaseAnalytics() {
    }

    /** Returns the process-wide instance; the context is not needed by this stand-in. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public synchronized void setUserId(String userId) {
        mUserId = userId;
    }

    /** The id last passed to {@link #setUserId(String)}, or null. */
    public synchronized String getUserId() {
        return mUserId;
    }

    /** Records the event; the parameters are copied so later changes by the caller do not show. */
    public synchronized void logEvent(String name, Bundle params) {
        // Names and parameters are not checked; the real Analytics drops invalid events.
        Bundle copy = params != null ? new Bundle(params) : new Bundle();
        mLoggedEvents.add(new Pair<>(name, copy));
    }

    /** A snapshot of every event logged so far, oldest first. */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(mLoggedEvents));
    }
}
