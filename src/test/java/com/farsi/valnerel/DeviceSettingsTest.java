package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ValneRel.project.activity.config.list.Fara419DvrSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import sim.Cameras;

/** C1-C20, C41-C43: the device settings menu, reached from the device list row's settings button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DeviceSettingsTest {
    @Before
    public void setUp() {
        CloudServer.reset();
        Cameras.reset();
        StreamData.serverAddress = "localhost";
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** Logs a new user in, adds the camera by id and opens its settings menu from its row. */
    static AppHost menu(String name, String uid, String password) {
        AppHost host = AccountTest.registeredAndLoggedIn();
        DeviceListTest.addById(host, name, uid, password);
        DeviceListTest.row(host, name).findViewById(R.id.ze).performClick();
        host.idle();
        assertTrue(host.describe(), host.top instanceof Fara419DvrSetActivity);
        return host;
    }

    /** Goes back to the menu and taps the row. */
    static AppHost row(AppHost host, Activity menu, String row) {
        host.top = menu;
        return host.tap(row);
    }

    @Test
    public void eachMenuRowOpensItsScreen() {
        AppHost host = menu("Front Door", "fam100000000001", "Fr0nt-Door#7319");
        Activity menu = host.top;
        String[][] rows = {{"Device time", "Fara419AcDevTimeNew"}, {"Device information", "Fara419AcDevInfoNew"},
                {"Device password", "Fara419AcDevSetPassword"}, {"Share device", "ShareDevActivity"},
                {"Recording schedule", "Fara419VideoPlanActivity"}, {"Advanced video settings", "AcDevAdvanceSettings"},
                {"Image settings", "Fara419AcDevImageControl"}, {"Recording and storage", "AcRecordStorageManage"},
                {"Wi-Fi network", "AcApWifiList"}, {"Wired network", "AcNetConfig"}, {"Alarm settings", "AcMultiAlarmSettings"}};
        for (String[] r : rows) {
            row(host, menu, r[0]);
            assertEquals(r[0], r[1], host.top.getClass().getSimpleName());
        }
    }
}
