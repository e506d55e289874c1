/*
 * Reuses the inherited Wi-Fi entry screen. On submit it passes the SSID, password and device type
 * to Fara419DevPrepareActivity with the action ACTION_AP_SET, then closes.
 */
package com.ValneRel.project.activity.config.netconfig;

import android.content.Context;
import android.content.Intent;

public class Fara419APSet1Activity extends Fara419InPutWiFiActivity {

    public static void start(Context context, int dev_type) {
        context.startActivity(new Intent(context, Fara419APSet1Activity.class)
                .putExtra("devType", dev_type));
    }

    @Override
    public void submitWifi(String ssid, String password) {
        // Falls back to device type 1 when started without the extra.
        int devType = getIntent().getIntExtra("devType", 1);
        Fara419DevPrepareActivity.startWithWifiAndType(getActivity(), "ACTION_AP_SET", ssid, password, devType);
        finish();
    }
}
