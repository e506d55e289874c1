/*
 * Drives three add-device flows end to end through an AppHost that is already registered and
 * logged in: joining a camera's hotspot, scanning a 4G camera's QR code, and tracing a LAN
 * device's log. Before each test, the simulated cloud and cameras are reset and
 * StreamData.serverAddress is set to localhost. After each test, every host is closed. Set-up,
 * cloud and LAN work run on real threads, so the tests wait with idleUntil. They then confirm the
 * result on screen and with inAccount, which searches DeviceService's play nodes.
 */
package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.recyclerview.widget.RecyclerView;

import com.ValneRel.project.activity.config.list.AddAPDevActivity;
import com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity;
import com.ValneRel.project.activity.config.netconfig.Fara419DevPrepareActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.renvivio.custom.Fara419PlayNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.alarm2.DeviceService;
import app.player.cloud.client.CloudServer;
import app.util.AlarmConstants;
import app.utils.StreamData;
import sim.Camera;
import sim.Cameras;

/** Set-up through the camera's hotspot, adding a 4G camera by its QR, a LAN device's log trace. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SetupFlowsTest {
    @Before
    public void setUp() {
        // Both resets run before each test, so no camera or cloud record from an earlier test
        // carries into this one.
        CloudServer.reset();
        Cameras.reset();
        StreamData.serverAddress = "localhost";
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** Lets the app work until the condition holds: set-up, cloud and LAN work run on real threads. */
    private static void idleUntil(AppHost host, BooleanSupplier condition) throws InterruptedException {
        // The loop polls at most 200 times, sleeping 50 ms and idling the host each time, which
        // gives about ten seconds. A timeout returns silently, so the assertion that follows the
        // call reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.idle();
        }
    }

    private static boolean inAccount(String uid) {
        // This is a linear match on device id; uid must be non-null because equals is called on
        // it.
        for (Fara419PlayNode node : DeviceService.getPlayNodes()) {
            if (uid.equals(node.getDevId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cameraSetUpThroughItsHotspotIsBoundAndAdded() throws Exception {
        AppHost host = AccountTest.registeredAndLoggedIn();
        host.tap("Add device").tap("Wi-Fi camera").tap("Connect through the device hotspot");
        host.type("Wi-Fi name", Cameras.lanSsid()).type("Wi-Fi password", "home-pass-1").tap("Next").tap("Next");
        // the user joins the camera's hotspot in the phone's Wi-Fi settings
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The app learns which network the phone is on from WifiManager's connection info, so the
        // hotspot is joined by giving that info this SSID.
        shadowOf(wifi).setSSID("TSAP_fam100000000004");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        Camera cam = Cameras.find("fam100000000004");
        idleUntil(host, () -> cam.online);
        assertEquals(Cameras.lanSsid(), cam.ssid);

        shadowOf(wifi).setSSID(Cameras.lanSsid()); // and back to the home network
        host.tap("Next");
        // The add screen appears only after the app has finished its work in the background, so
        // the test waits for it rather than asserting at once.
        idleUntil(host, () -> host.top instanceof AddAPDevActivity);
        host.type("Enter a name for the device", "Hallway cam").tap("Add device");
        idleUntil(host, () -> host.describe().contains("Hallway cam"));
        // host.describe() is the assertion message, so a failure prints what the screen showed.
        assertTrue(host.describe(), host.describe().contains("Hallway cam") && inAccount("fam100000000004"));
    }

    @Test
    public void fourGCameraIsAddedFromItsScannedQrCode() throws Exception {
        AppHost host = AccountTest.registeredAndLoggedIn();
        host.tap("Add device").tap("4G camera (SIM card)");
        // The 4G choice must leave the prepare screen on top, or this cast fails.
        Fara419DevPrepareActivity prepare = (Fara419DevPrepareActivity) host.top;
        prepare.findViewById(R.id.a6x).performClick(); // "Next" opens the scanner
        // The scanner is started for a result, so its intent is read from the activity's queue of
        // started-for-result activities.
        Intent scan = shadowOf(prepare).getNextStartedActivityForResult().intent;
        // This consumes the same start from the application's queue of started activities.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // the scanner answers as ZXing does
        prepare.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_RESULT", "fam100000000002")
                        .putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        // Once the scan result is delivered with ZXing's extras, the app moves on to the add
        // screen for the scanned id.
        idleUntil(host, () -> host.top instanceof Fara419AddDeviceActivity);

        host.type("Enter a name for the device", "Garden");
        ((android.widget.TextView) host.top.findViewById(R.id.yn)).setText("admin");
        ((android.widget.TextView) host.top.findViewById(R.id.yk)).setText("G4rden!Cam_2291");
        host.tap("Add device");
        // The toast is compared with the app's own device_added string, not with literal text.
        assertEquals(text(R.string.device_added), host.lastToast());
        assertTrue(inAccount("fam100000000002"));
    }

    @Test
    public void lanDeviceLogIsTracedToAFileAndOfferedForMail() throws Exception {
        AppHost host = AccountTest.registeredAndLoggedIn();
        host.tap("Add device").tap("Other camera (find it on the local network)").tap("Next");
        // The LAN search runs on real threads; the test waits until the found device's id shows on
        // screen.
        idleUntil(host, () -> host.describe().contains("fam100000000001"));
        RecyclerView list = host.top.findViewById(R.id.a41);
        list.getChildAt(0).performLongClick(); // the Front Door row
        // The long-click opens a dialog, and confirming it starts the log trace.
        host.idle().tap("OK");
        // A one-element array lets the lambda hand the found file back, because a lambda can only
        // capture effectively final locals.
        File[] logs = new File[1];
        idleUntil(host, () -> {
            // listFiles returns null when the log directory does not exist yet; that case is
            // treated as nothing found.
            File[] found = new File(AlarmConstants.LOG_DIR).listFiles((dir, name) -> name.startsWith("fam100000000001_"));
            logs[0] = found == null || found.length == 0 ? null : found[0];
            // The wait also needs the file to be non-empty, because the check below reads its
            // contents.
            return logs[0] != null && logs[0].length() > 0;
        });
        assertNotNull("no trace file in " + AlarmConstants.LOG_DIR, logs[0]);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("[fam100000000001] log trace started"));

        host.top.findViewById(R.id.vu).performClick(); // Back
        host.idle();
        // After Back, the screen must show the trace file's full path.
        assertTrue(host.describe(), host.describe().contains(logs[0].getPath()));
    }
}
