/*
 * Tests alarm arming, the alarm list, data-plan and cloud-order lookups and the QR helpers,
 * calling the app's classes without any screens. setUp registers and logs in one account through a
 * fresh ApiClient, adds one camera, reads the device list back and hands the nodes to the
 * application. It keeps the last camera node for the tests. Calls answer through Handlers on the
 * main looper, and each test drains that looper with idle before reading what the handlers stored.
 * settings reads the camera's alarm settings from the cloud, so push state can be checked against
 * the server rather than the node.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseLogin;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.ValneRel.project.Fara419MyApplication;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.entity.CloudOrder;
import com.renvivio.entity.FlowInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.alarm.DeviceArmTask;
import app.alarm.DeviceConnector;
import app.alarm2.AlarmCallbacks;
import app.alarm2.AlarmManagerHelper;
import app.alarm2.AuthCache;
import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.utils.QrCodeGenerator;
import sim.Cameras;

/** Arming and disarming alarm push, the alarm list, data-plan and cloud-order checks, and the QR helpers. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    private static final String ACCOUNT = "alarm@mail.example";
    private static final String UID = "fam100000000001";
    private static final String TOKEN = "push-token-1";

    private Fara419MyApplication app;
    private Fara419PlayNode node;

    @Before
    public void setUp() {
        CloudServer.reset();
        Cameras.reset();
        // Clears the shared ApiClient, so getInstance below builds a new one with no session from
        // an earlier test.
        ApiClient.setInstance(null);
        app = (Fara419MyApplication) RuntimeEnvironment.getApplication();
        ApiClient client = ApiClient.getInstance();
        client.init((Application) app);
        client.setClientInfo("localhost", 8300, "phone", 1, "Fara419", "1.0", "", "");
        // The REGISTER code must be sent and the looper drained before register reads it back from
        // CloudServer.
        client.sendVerifyCode(ACCOUNT, CloudServer.CodePurpose.REGISTER, handler(msg -> { }));
        idle();
        client.register(ACCOUNT, "secret-pass-1", CloudServer.get().codeSentTo(ACCOUNT), handler(msg -> { }));
        // The login handler checks for status 200 when the looper is drained below.
        client.login(ACCOUNT, "secret-pass-1", handler(msg -> assertEquals(200, ((ResponseLogin) msg.obj).h.e)));
        DevItemInfo device = new DevItemInfo();
        device.dev_id = UID;
        device.node_name = "Front Door";
        device.dev_ch_num = 1;
        device.dev_user = "admin";
        // These details are what the node's connection uses to reach the camera. The refused-login
        // test edits them in connParams.
        device.dev_passaword = "Fr0nt-Door#7319";
        client.addNode(device, handler(msg -> { }));
        idle();
        List<Fara419PlayNode> nodes = new ArrayList<>();
        client.getDevList("", 0, 0, handler(msg -> {
            for (DevItemInfo info : ((com.Player.web.response.ResponseDevList) msg.obj).b.nodes) {
                nodes.add(Fara419PlayNode.ChangeData(info));
            }
        }));
        idle();
        // The app is given the node list here, as it would be after loading devices.
        app.setPlayNodes(nodes);
        for (Fara419PlayNode each : nodes) {
            if (each.isCamera()) {
                // Keeps the last node for which isCamera holds, and the assertion requires at
                // least one.
                node = each;
            }
        }
        assertNotNull(node);
    }

    private interface OnMessage {
        void handle(Message msg);
    }

    /**
     * Handlers run on the main looper, so each callback only fires when idle drains it.
     */
    private static Handler handler(OnMessage onMessage) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onMessage.handle(msg);
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TAlarmSetInfor settings() {
        TAlarmSetInfor[] out = new TAlarmSetInfor[1];
        ApiClient.getInstance().queryAlarmSettings(UID, handler(msg ->
                out[0] = TAlarmSetInfor.toTAlarmSetInfor(((ResponseQueryAlarmSettings) msg.obj).b.devs[0])));
        idle();
        return out[0];
    }

    @Test
    public void armingPushesAlarmsToThisPhoneAndDisarmingStopsThem() {
        // Starts at -1 so a handler that never fires cannot pass as 0, the success code.
        int[] result = {-1};
        new DeviceArmTask(app, UID, TOKEN, node, handler(msg -> result[0] = msg.what)).armDevice();
        idle();
        assertEquals(0, result[0]);
        assertEquals(1, node.node.ucIfArming);
        // Push is enabled for this phone's token only; a different token reads as not enabled.
        assertTrue(QrCodeGenerator.isPushEnabled(app, settings(), TOKEN));
        assertFalse(QrCodeGenerator.isPushEnabled(app, settings(), "another-phone"));

        // While armed, the cloud records an alarm raised for channel 0, and the alarm list then
        // returns exactly that one.
        AlarmInfo alarm = CloudServer.get().raiseAlarm(UID, 0, 3);
        assertNotNull(alarm);
        List<AlarmInfo> listed = new ArrayList<>();
        // Asks for the alarm list with 0 and 20. An error from the list fails the test at once.
        AlarmManagerHelper.queryAlarmList(0, 20, new AlarmCallbacks.Callback<List<AlarmInfo>, String>() {
            @Override
            public void onSuccess(List<AlarmInfo> alarms) {
                listed.addAll(alarms);
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        assertEquals(1, listed.size());
        assertEquals(UID, listed.get(0).dev_id);

        // The DeviceConnector run clears the arming flag, stops push for this token, and makes
        // raiseAlarm return null.
        new DeviceConnector(app, UID, TOKEN, node, handler(msg -> result[0] = msg.what)).connect();
        idle();
        assertEquals(0, result[0]);
        assertEquals(0, node.node.ucIfArming);
        assertFalse(QrCodeGenerator.isPushEnabled(app, settings(), TOKEN));
        assertNull(CloudServer.get().raiseAlarm(UID, 0, 3));
    }

    @Test
    public void armingFailsWhenTheCameraRefusesTheStoredLogin() {
        // The stored password is replaced in either of the forms connParams may hold it, so the
        // camera refuses the login.
        node.connParams = node.connParams.replace("Fr0nt-Door%237319", "wrong").replace("Fr0nt-Door#7319", "wrong");
        int[] result = {-1};
        new DeviceArmTask(app, UID, TOKEN, node, handler(msg -> result[0] = msg.what)).armDevice();
        idle();
        // What 1 is the failure code. The push setting stays off on the cloud.
        assertEquals(1, result[0]);
        assertFalse(QrCodeGenerator.isPushEnabled(app, settings(), TOKEN));
    }

    @Test
    public void dataPlanAndCloudOrdersComeFromTheCloud() {
        // Expiry in seconds since the epoch, one day (86400 s) from now, matching the seconds that
        // getGmt_expiry returns.
        long expiry = System.currentTimeMillis() / 1000 + 86400;
        CloudServer.get().setDataPlan(UID, "8986001", 1024, 60, expiry);
        CloudServer.get().setCloudOrder(UID, 0, "2026-01-01 00:00:00", "2026-02-01 00:00:00", 2);
        FlowInfo[] flow = new FlowInfo[1];
        // Both queries are started before the one idle below, so their answers are delivered
        // together.
        AuthCache.queryFlowInfo(null, UID, new AlarmCallbacks.Callback<FlowInfo, Integer>() {
            @Override
            public void onSuccess(FlowInfo info) {
                flow[0] = info;
            }

            @Override
            public void onError(Integer code) {
                throw new AssertionError(code);
            }
        });
        List<CloudOrder> orders = new ArrayList<>();
        AuthCache.queryCloudOrders(Arrays.asList(node), new AlarmCallbacks.Callback<List<CloudOrder>, Integer>() {
            @Override
            public void onSuccess(List<CloudOrder> list) {
                orders.addAll(list);
            }

            @Override
            public void onError(Integer code) {
                throw new AssertionError(code);
            }
        });
        idle();
        assertEquals("8986001", flow[0].getIcc_id());
        // The surplus is returned as a string. The plan was set with 60, and 60.0 is read back.
        assertEquals(60.0, Double.parseDouble(flow[0].getSurplus_flow()), 0.001);
        assertEquals(expiry, flow[0].getGmt_expiry());
        assertEquals(1, orders.size());
        assertEquals(2, orders.get(0).state);

        Integer[] missing = new Integer[1];
        AuthCache.queryFlowInfo(null, "fam100000000002", new AlarmCallbacks.Callback<FlowInfo, Integer>() {
            @Override
            public void onSuccess(FlowInfo info) {
                throw new AssertionError("no plan expected");
            }

            @Override
            public void onError(Integer code) {
                missing[0] = code;
            }
        });
        idle();
        // A device with no data plan makes the query fail with code 404 instead of succeeding.
        assertEquals(Integer.valueOf(404), missing[0]);
    }

    @Test
    public void qrCodeMadeByTheAppReadsBack() throws Exception {
        Bitmap qr = QrCodeGenerator.createQrCode("{\"uid\":\"" + UID + "\"}");
        assertNotNull(qr);
        File file = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoder reads exactly the pixels createQrCode drew.
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals("{\"uid\":\"" + UID + "\"}", QrCodeGenerator.decodeQrImage(file.getPath()).getText());
        // An empty string gives no bitmap, and a missing file gives no result.
        assertNull(QrCodeGenerator.createQrCode(""));
        assertNull(QrCodeGenerator.decodeQrImage(new File(app.getCacheDir(), "none.png").getPath()));
    }
}
