/*
 * Opens set-up screens directly by intent under Robolectric and checks that each flow reaches an
 * add-device screen carrying the expected device uid. setUp resets the simulated cameras and
 * toasts and installs a fresh DeviceClient. The cloud-binding tests also reset CloudServer and
 * reconfigure ApiClient against the local host on port 8300. The BLE test types Wi-Fi details and
 * waits for the simulated camera to come online. The picture test feeds a generated QR PNG back as
 * the image selector's result. The phone-QR test decodes the code shown on screen and hands its
 * fields to a camera in AP mode.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import common.sdk.client.DeviceClient;
import sim.Cameras;

/** Adding from a QR code picture, set-up over BLE and by QR code. */
@RunWith(RobolectricTestRunner.class)
public class ConfigScreensTest {
    private static final String FRONT = DevItemInfo.toConnectParams(1009, "fam100000000001", "", 0,
            "admin", "Fr0nt-Door#7319", 1, 0, 0);

    @Before
    public void setUp() {
        Cameras.reset();
        // Clears toasts left by an earlier test.
        ShadowToast.reset();
        // as the launch screen does at start
        com.ValneRel.project.Fara419MyApplication.sdkConfig = new DeviceClient();
    }

    /** Lets the screen's background work finish and its replies arrive, up to two seconds. */
    private static void await(AppHost host, BooleanSupplier done) throws InterruptedException {
        // Up to 40 rounds: the sleep gives real background threads wall time, while idle advances
        // the main looper's fake clock. The loop stops early once done holds, and the final assert
        // fails the test if it never did.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent screen(Class<?> type) {
        // The intent is explicit because AppHost.open loads the activity class from the component
        // name.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void cameraSetUpOverBluetoothIsBoundToTheCloud() throws Exception {
        app.player.cloud.client.CloudServer.reset();
        // Clears the client instance, then configures the one getInstance returns with host, port
        // 8300 and client details.
        app.player.cloud.client.ApiClient.setInstance(null);
        app.player.cloud.client.ApiClient.getInstance().setClientInfo("localhost", 8300, "phone", 1, "Fara419", "1.0", "", "");
        sim.Camera cam = Cameras.find("fam100000000004");
        // The scan result is built from the simulated camera's mac and uid fields and passed as
        // the "ble" extra.
        com.vise.baseble.model.BluetoothLeDevice device =
                new com.vise.baseble.model.BluetoothLeDevice(cam.mac, cam.uid, -50, System.currentTimeMillis());
        AppHost host = new AppHost().open(screen(com.ValneRel.project.activity.config.ble.Fara419BLESet1Activity.class)
                .putExtra("ble", device));
        // Kept because host.top moves on when this screen starts the next one; it is needed at the
        // end for the finishing check and the unsubscribe.
        android.app.Activity bleScreen = host.top;
        // type finds each field by its hint; the Next tap ends in idle.
        host.type("Wi-Fi name", Cameras.lanSsid()).type("Wi-Fi password", "home-pass-1").tap("Next");
        // the camera got the network over BLE and came online
        await(host, () -> cam.online);
        assertEquals(Cameras.lanSsid(), cam.ssid);
        // the set-up screen binds the camera with its token, then offers to add it
        for (int i = 0; i < 200 && !(host.top instanceof com.ValneRel.project.activity.config.list.AddAPDevActivity); i++) {
            Thread.sleep(50);
            host.idle();
        }
        assertTrue(host.describe(), host.top instanceof com.ValneRel.project.activity.config.list.AddAPDevActivity);
        com.renvivio.custom.QueryToken token =
                (com.renvivio.custom.QueryToken) host.top.getIntent().getSerializableExtra("queryToken");
        assertEquals("fam100000000004", token.uid);
        // the set-up was claimed once
        assertNotNull(cam.token());
        // A second claim of the same token returns null, which shows the first one was used.
        assertEquals(null, Cameras.claimToken(cam.token()));
        // Android destroys the finished screen, which drops its event subscription; Robolectric
        // keeps it alive, so the subscription is dropped here
        assertTrue(bleScreen.isFinishing());
        org.greenrobot.eventbus.EventBus.getDefault().unregister(bleScreen);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void qrCodeReadFromAPictureOpensTheAddForm() throws Exception {
        // NATIVE graphics mode makes bitmap compress and QR encoding produce real pixels that can
        // be decoded later.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "device-qr.png");
        android.graphics.Bitmap qr = app.utils.QrCodeGenerator.createQrCode(
                "{\"uid\":\"fam100000000002\",\"dev_name\":\"Garden\",\"user_id\":\"admin\",\"qrCodeType\":1}");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            qr.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        AppHost host = new AppHost().open(screen(com.ValneRel.project.activity.Fara419ScanQRCodeActivity.class));
        android.app.Activity scan = host.top;
        host.tap("From picture");
        // If tap's idle already consumed the picker's intent, getNextStartedActivity returns null,
        // so both shadows are checked and the assert accepts null or the image selector.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (picker == null) {
            picker = shadowOf(scan).getNextStartedActivity();
        }
        assertTrue(String.valueOf(picker), picker == null || picker.getComponent().getClassName().endsWith("ImageSelectorActivity"));
        // Delivers the selector's result as RESULT_OK with a select_result list holding the PNG
        // path, as if the user chose it.
        shadowOf(scan).receiveResult(new Intent(scan, com.donkingliang.imageselector.ImageSelectorActivity.class),
                android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result",
                        new ArrayList<>(Arrays.asList(picture.getPath()))));
        // tap's idle may have opened the picker as top, so top is put back on the scan screen
        // before idle follows what the result started.
        host.top = scan;
        host.idle();
        assertTrue(host.describe(), host.top instanceof com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity);
        com.ValneRel.project.jsoninfo.QrInfo info =
                (com.ValneRel.project.jsoninfo.QrInfo) host.top.getIntent().getSerializableExtra("qrInfo");
        assertEquals("fam100000000002", info.uid);
        assertTrue(scan.isFinishing());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cameraSetUpFromTheQrCodeOnThePhoneIsBoundToTheCloud() throws Exception {
        app.player.cloud.client.CloudServer.reset();
        app.player.cloud.client.ApiClient.setInstance(null);
        app.player.cloud.client.ApiClient.getInstance().setClientInfo("localhost", 8300, "phone", 1, "Fara419", "1.0", "", "");
        // An empty umid plus the SSID and password extras; the screen renders them as a QR code
        // into ImageView zs.
        AppHost host = new AppHost().open(screen(com.ValneRel.project.activity.config.netconfig.Fara419QRSet2Activity.class)
                .putExtra("umid", "").putExtra("wifiSSid", Cameras.lanSsid()).putExtra("wifiPwd", "home-pass-1"));
        android.widget.ImageView qrView = host.top.findViewById(com.farsi.valnerel.R.id.zs);
        android.graphics.drawable.BitmapDrawable shown = (android.graphics.drawable.BitmapDrawable) qrView.getDrawable();
        assertNotNull(shown);
        // the camera in set-up mode reads the code on the phone's screen and joins the network
        java.io.File png = java.io.File.createTempFile("qrcode", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            shown.getBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.google.zxing.Result read = app.utils.QrCodeGenerator.decodeQrImage(png.getAbsolutePath());
        assertNotNull(read);
        JSONObject wifi = com.alibaba.fastjson.JSON.parseObject(read.getText());
        assertEquals(Cameras.lanSsid(), wifi.getString("ssid"));
        sim.Camera cam = Cameras.inApMode();
        // The AP-mode camera joins with the ssid, pwd and random fields read from the code.
        cam.bringOnline(wifi.getString("ssid"), wifi.getString("pwd"), wifi.getString("random"));

        host.tap(RuntimeEnvironment.getApplication().getString(com.farsi.valnerel.R.string.cfg_qr_setup_heard));
        for (int i = 0; i < 200 && !(host.top instanceof com.ValneRel.project.activity.config.list.AddAPDevActivity); i++) {
            Thread.sleep(50);
            host.idle();
        }
        assertTrue(host.describe(), host.top instanceof com.ValneRel.project.activity.config.list.AddAPDevActivity);
        com.renvivio.custom.QueryToken token =
                (com.renvivio.custom.QueryToken) host.top.getIntent().getSerializableExtra("queryToken");
        // The token's uid must be that of the camera that joined from the code.
        assertEquals(cam.uid, token.uid);
    }
}
