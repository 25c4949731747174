// Stand-in for Firebase Instance ID (firebase-iid), which is not served here, with only the members the app calls.
// Why: Firebase Instance ID is Google's cloud service.
package com.google.firebase.iid;

/**
 * Result of {@link FirebaseInstanceId#getInstanceId()}: the push token (Kotlin reads it as
 * {@code .token}).
 */
public final class InstanceIdResult {

    private final String mToken;

    InstanceIdResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
