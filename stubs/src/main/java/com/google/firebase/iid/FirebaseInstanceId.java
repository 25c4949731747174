// Stand-in for Firebase Instance ID (firebase-iid), which is not served here, with only the members the app calls.
// Why: Firebase Instance ID is Google's cloud service.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Hands out a push token made on this machine: a random UUID-based string created once per
 * process and kept, so repeated calls give the same token until {@link #deleteInstanceId()}.
 */
public final class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;
    private static String sToken;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    /** An already completed, successful task holding the current token. */
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(currentToken()));
    }

    /** Forgets the current token, so the next {@link #getInstanceId()} makes a new one. */
    public void deleteInstanceId() {
        // This declares no IOException and makes no network call, unlike the real method.
        synchronized (FirebaseInstanceId.class) {
            sToken = null;
        }
    }

    private static synchronized String currentToken() {
        if (sToken == null) {
            sToken = "local-" + UUID.randomUUID();
        }
        return sToken;
    }
}
