// Stand-in for Firebase Cloud Messaging, which is not served here, with only the members the app calls.
// Why: Firebase Cloud Messaging is Google's cloud service.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A downstream message carrying only its key/value data payload.
 */
public final class RemoteMessage {

    private final Map<String, String> mData;

    /** Copies the given data; null gives an empty payload. */
    public RemoteMessage(Map<String, String> data) {
        // Unlike this Map constructor, the real class is built from a Bundle.
        mData = data != null
                ? Collections.unmodifiableMap(new HashMap<>(data))
                : Collections.<String, String>emptyMap();
    }

    /** The data payload; never null, read-only. */
    public Map<String, String> getData() {
        return mData;
    }
}
