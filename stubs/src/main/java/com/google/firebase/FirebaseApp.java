// Stand-in for Firebase (firebase-common), which is not served here, with only the members the app calls.
// Why: Firebase is Google's cloud service.
package com.google.firebase;

import android.content.Context;

/**
 * Process-wide Firebase entry point. Initializing only remembers the application context; no
 * cloud service is contacted.
 */
public final class FirebaseApp {

    private static FirebaseApp sInstance;

    private final Context mApplicationContext;

    private FirebaseApp(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /**
     * Creates the process-wide instance on the first call and returns it on every later call.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // This never returns null, unlike the real call, which gives null when no Firebase options
        // are found.
        if (sInstance == null) {
            Context appContext = context.getApplicationContext();
            sInstance = new FirebaseApp(appContext != null ? appContext : context);
        }
        return sInstance;
    }

    /** The application context kept by {@link #initializeApp(Context)}. */
    public Context getApplicationContext() {
        return mApplicationContext;
    }
}
