/*
 * Collects WiFi credentials through the inherited input screen and hands them to
 * Fara419DevPrepareActivity under the action "ACTION_QR_SET".
 */
package com.ValneRel.project.activity.config.netconfig;

import android.content.Context;
import android.content.Intent;

public class Fara419QRSet1Activity extends Fara419InPutWiFiActivity {

    public static void start(Context context) {
        Intent i = new Intent(context, Fara419QRSet1Activity.class);
        context.startActivity(i);
    }

    public static void startWithUmid(Context context, String umid) {
        Intent i = new Intent(context, Fara419QRSet1Activity.class);
        // The UMID travels as an extra under the "umid" key.
        i.putExtra("umid", umid);
        context.startActivity(i);
    }

    @Override
    public void onWifiSubmit(String ssid, String pwd) {
        Fara419DevPrepareActivity.startWithWifi(getActivityContext(), "ACTION_QR_SET", ssid, pwd);
    }

}
