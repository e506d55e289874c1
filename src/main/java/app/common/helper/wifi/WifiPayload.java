package app.common.helper.wifi;

import app.base.core.crypto.CryptoUtil;

/** The set-up token of the hotspot (AP) flow; the same token the QR and BLE flows build. */
public class WifiPayload {
    public static String build(String ssid, String pwd, String userLoginId) {
        return CryptoUtil.buildPayload(ssid, pwd, userLoginId);
    }
}
