package app.base.common.util;

import app.base.core.crypto.CryptoUtil;

/** The set-up token of the QR flow, from the Wi-Fi name, password and the random code in the QR. */
public class WifiInfoUtil {
    public static String build(String ssid, String pwd, String randomCode) {
        return CryptoUtil.buildPayload(ssid, pwd, randomCode);
    }
}
