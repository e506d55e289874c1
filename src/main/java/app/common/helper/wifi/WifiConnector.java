package app.common.helper.wifi;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

/**
 * Joins a Wi-Fi network by name (the camera's set-up hotspot, scanned from its QR code). From
 * Android 10 on it asks the system for that network with a WifiNetworkSpecifier and binds the
 * process to it once it is available; before that it adds and enables a configuration.
 */
public class WifiConnector {
    private Context context;
    private WifiManager wifiManager;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;
    private Network network;

    public WifiConnector init(Activity activity) {
        context = activity.getApplicationContext();
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return this;
    }

    /** The network joined, once the system reports it; null before. */
    public Network getNetwork() {
        return network;
    }

    /** Starts joining ssid; an empty password means an open network. False if it could not start. */
    @SuppressWarnings("deprecation")
    public boolean connect(String ssid, String pwd) {
        if (context == null || TextUtils.isEmpty(ssid)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiNetworkSpecifier.Builder spec = new WifiNetworkSpecifier.Builder().setSsid(ssid);
            if (!TextUtils.isEmpty(pwd)) {
                spec.setWpa2Passphrase(pwd);
            }
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(spec.build())
                    .build();
            release();
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network available) {
                    network = available;
                    connectivityManager.bindProcessToNetwork(available);
                }

                @Override
                public void onLost(Network lost) {
                    if (lost.equals(network)) {
                        network = null;
                        connectivityManager.bindProcessToNetwork(null);
                    }
                }
            };
            connectivityManager.requestNetwork(request, callback);
            return true;
        }
        if (wifiManager == null) {
            return false;
        }
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (TextUtils.isEmpty(pwd)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + pwd + "\"";
        }
        int id = wifiManager.addNetwork(config);
        return id != -1 && wifiManager.enableNetwork(id, true);
    }

    /** Gives the requested network back and unbinds the process. */
    public void release() {
        if (callback != null && connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (IllegalArgumentException ignored) {
                // not registered any more
            }
            connectivityManager.bindProcessToNetwork(null);
        }
        callback = null;
        network = null;
    }
}
