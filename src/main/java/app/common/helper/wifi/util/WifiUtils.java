/*
 * Reads the SSID of the current Wi-Fi connection from WifiManager and strips the quotes the
 * platform puts around it.
 */
package app.common.helper.wifi.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** Wi-Fi queries. */
public class WifiUtils {
    /** The SSID the phone is connected to, without quotes; "" when none. */
    public static String getCurrentSsid(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // The platform reports "<unknown ssid>" when no name is available, and that case maps to
        // "" just like a missing connection.
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        // The length check stops a lone quote from being cut. "\"Home\"" becomes Home, and a name
        // without quotes is returned unchanged.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
