package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service: the app's subclass gets the messages pushed to
 * this installation (onMessageReceived) and new registration tokens (onNewToken). Here nothing
 * reaches it from Google's servers; whoever stands for the push server calls
 * {@link #deliver(RemoteMessage)} on an instance.
 */
public class FirebaseMessagingService extends Service {
    public FirebaseMessagingService() {
    }

    /** A message pushed to this installation. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The installation got a new registration token. */
    public void onNewToken(String token) {
    }

    /** Hands a pushed message to the service, as the Firebase client does when one arrives. */
    public final void deliver(RemoteMessage message) {
        onMessageReceived(message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
