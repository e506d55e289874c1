package com.renvivio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears connectivity changes and passes them to its listeners. The static flag {@code d} (the
 * app's obfuscated name) is set while a hotspot set-up started by a network change is pending, so
 * that no second watcher starts.
 */
public class NetworkChangeBroadcast extends BroadcastReceiver {
    public static volatile boolean d;

    public interface Listener {
        void onNetworkChanged(Context context);
    }

    private static final List<Listener> listeners = new ArrayList<>();

    public static synchronized void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        List<Listener> copy;
        synchronized (NetworkChangeBroadcast.class) {
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onNetworkChanged(context);
        }
    }
}
