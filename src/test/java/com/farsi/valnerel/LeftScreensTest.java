/*
 * Robolectric tests that open two screens directly by intent, without going through the home
 * screen: the single camera's settings, where the camera is renamed, and the LAN search step after
 * set-up. await polls with real sleeps because these screens reply from background work.
 * frontDoorOnServer reads the device list back from CloudServer, so the rename is checked on the
 * server as well as on screen. setUp resets Cameras, CloudServer and Robolectric's toasts and sets
 * a new DeviceClient as sdkConfig.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.config.AcDevAdvanceSettings;
import com.ValneRel.project.activity.config.list.Fara419AddDeviceActivity;
import com.ValneRel.project.activity.config.list.Fara419CameraSetActivity;
import com.ValneRel.project.activity.config.netconfig.Fara419QRSet3Activity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvivio.custom.Fara419PlayNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import common.sdk.client.DeviceClient;
import sim.Cameras;

/** The single-camera settings menu and the LAN search after set-up. */
@RunWith(RobolectricTestRunner.class)
public class LeftScreensTest {

    @Before
    public void setUp() {
        Cameras.reset();
        CloudServer.reset();
        ShadowToast.reset();
        StreamData.serverAddress = "localhost";
        // as the launch screen does at start
        Fara419MyApplication.sdkConfig = new DeviceClient();
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** Lets the screen's background work finish and its replies arrive, up to five seconds. */
    private static void await(AppHost host, BooleanSupplier done) throws InterruptedException {
        // Real 50 ms sleeps between idles give background threads time to work; the final assert
        // prints the screen if the condition never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.idle();
        }
        assertTrue(host.describe(), done.getAsBoolean());
    }

    private static Intent screen(Class<?> type) {
        // An explicit intent for the given activity class, for AppHost.open.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static DevItemInfo frontDoorOnServer() {
        // Fetches the account's device list through the same ApiClient the app uses and waits for
        // its reply through AccountTest.reply.
        ResponseDevList list = (ResponseDevList) AccountTest.reply(h -> ApiClient.getInstance().getDevList("", 0, 0, h));
        for (DevItemInfo info : list.b.nodes) {
            if ("fam100000000001".equals(info.dev_id)) {
                return info;
            }
        }
        // Fails instead of returning null when the id is missing.
        throw new AssertionError("Front Door is not on the account");
    }

    @Test
    public void cameraSettingsRenameTheCamera() throws Exception {
        AccountTest.registeredAndLoggedIn();
        DevItemInfo device = new DevItemInfo();
        device.dev_id = "fam100000000001";
        device.node_name = "Front Door";
        device.dev_ch_num = 1;
        device.dev_user = "admin";
        device.dev_passaword = "Fr0nt-Door#7319";
        // The device is added straight through ApiClient, not through the add form, so the test
        // can open the settings screen at once.
        AccountTest.reply(h -> ApiClient.getInstance().addNode(device, h));
        // The server's copy of the device becomes the play node that the settings screen receives
        // as its "node" extra.
        Fara419PlayNode node = Fara419PlayNode.ChangeData(frontDoorOnServer());

        AppHost host = new AppHost().open(screen(Fara419CameraSetActivity.class).putExtra("node", node));
        // Waits until the screen shows the current name before renaming.
        await(host, () -> host.describe().contains("TextView: Front Door"));
        host.tap("Camera name");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("Porch");
        host.tap("OK");
        await(host, () -> host.describe().contains("TextView: Porch"));
        // Checks that the rename reached the server, not only the screen.
        assertEquals("Porch", frontDoorOnServer().node_name);
        host.tap("Advanced video settings");
        assertTrue(host.describe(), host.top instanceof AcDevAdvanceSettings);
    }

    @Test
    public void lanSearchFindsTheCameraJustSetUpAndOpensTheAddForm() throws Exception {
        // The camera is brought online on the LAN's network first, so the search has something to
        // find.
        Cameras.find("fam100000000004").bringOnline(Cameras.lanSsid(), "home-pass", null);
        AppHost host = new AppHost().open(screen(Fara419QRSet3Activity.class).putExtra("umid", "fam100000000004"));
        // The search moves on to the add form by itself once it finds the camera.
        await(host, () -> host.top instanceof Fara419AddDeviceActivity);
        // The camera's id reaches the add form as its umid extra.
        assertEquals("fam100000000004", host.top.getIntent().getStringExtra("umid"));
        assertTrue(host.describe(), host.describe().contains("fam100000000004"));
    }
}
