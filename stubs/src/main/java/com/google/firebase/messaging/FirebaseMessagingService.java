// Stand-in for Firebase Cloud Messaging, which is not served here, with only the members the app calls.
// Why: Firebase Cloud Messaging is Google's cloud service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base service for receiving push messages. Nothing delivers messages here; subclasses override
 * the two callbacks and tests call them directly.
 */
public class FirebaseMessagingService extends Service {

    /** Called when a new push token is issued. Does nothing by default. */
    public void onNewToken(String token) {
    }

    /** Called when a downstream message arrives. Does nothing by default. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Binding is not supported. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
