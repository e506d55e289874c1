package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.core.ble.module.client.BleManager;
import app.base.core.ble.module.client.event.CallbackDataEvent;
import app.base.core.ble.module.client.event.ConnectedDeviceEvent;
import app.base.core.crypto.CryptoUtil;
import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import common.sdk.client.DeviceClient;
import sim.Camera;
import sim.Cameras;

/**
 * The set-up stand-ins the config screens rest on: the BLE radio (ViseBle over the simulated
 * cameras in set-up mode), the cloud's uid registry and token bind, and the device time and
 * password commands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigSetupTest {
    private static final String NEW_CAMERA = "fam100000000004";
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        Cameras.reset();
        CloudServer.reset();
        ApiClient.setInstance(null);
        ApiClient.getInstance().setClientInfo("localhost", 8300, "phone", 1, "Fara419", "1.0", "", "");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        ApiClient.setInstance(null);
    }

    @Subscribe
    public void onConnected(ConnectedDeviceEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onData(CallbackDataEvent event) {
        events.add(event);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ResponseNewBaseDictionary cloud(String path, String json) {
        ResponseNewBaseDictionary[] out = new ResponseNewBaseDictionary[1];
        ApiClient.getInstance().sendCloudRequest("1.0.1", path, json,
                new Handler(Looper.getMainLooper(), msg -> {
                    out[0] = (ResponseNewBaseDictionary) msg.obj;
                    return true;
                }));
        idle(10);
        return out[0];
    }

    private static JSONObject command(String conn, String json) {
        DevResponse r = new DeviceClient().callCustomFunc(conn, 0x10203, json.getBytes());
        return r.ret == -1 ? null : JSON.parseObject(r.responseJson);
    }

    @Test
    public void bleSetUpBringsTheCameraOnlineAndTheCloudBindsItOnce() {
        List<BluetoothLeDevice> found = new ArrayList<>();
        boolean[] finished = new boolean[1];
        ScanCallback scan = new ScanCallback(new IScanCallback() {
            @Override
            public void onDeviceFound(BluetoothLeDevice device) {
                found.add(device);
            }

            @Override
            public void onScanFinish(BluetoothLeDeviceStore store) {
                finished[0] = true;
            }

            @Override
            public void onScanTimeout() {
            }
        });
        ViseBle.getInstance().init(RuntimeEnvironment.getApplication());
        ViseBle.getInstance().startScan(scan);
        idle(ScanCallback.scanTimeOut + 100);
        // only the camera in set-up mode advertises
        assertEquals(1, found.size());
        assertEquals(NEW_CAMERA, found.get(0).getName());
        assertEquals("00:1A:2B:3C:4D:04", found.get(0).getAddress());
        assertTrue(finished[0]);

        BluetoothLeDevice device = found.get(0);
        BleManager.getInstance().connect(device);
        idle(10);
        ConnectedDeviceEvent connected = (ConnectedDeviceEvent) events.get(0);
        assertTrue(connected.isConnected());
        assertTrue(BleManager.getInstance().isConnected(device));

        String random = "0042";
        String wifi = "{\"pwd\":\"home-pass\",\"ssid\":\"" + Cameras.lanSsid() + "\",\"random\":\"" + random + "\"}";
        assertTrue(BleManager.getInstance().write(device.getAddress(), wifi.getBytes()));
        idle(10);
        CallbackDataEvent data = (CallbackDataEvent) events.get(1);
        assertEquals(0, JSON.parseObject(new String(data.getData())).getIntValue("result"));
        Camera cam = Cameras.find(NEW_CAMERA);
        assertTrue(cam.online);
        assertFalse(cam.apMode);

        // the app binds with the token built from the same Wi-Fi settings and code
        String token = CryptoUtil.buildPayload(Cameras.lanSsid(), "home-pass", random);
        ResponseNewBaseDictionary bound = cloud("/iot/uid/token/bind", "{ \"token\":\"" + token + "\"}");
        assertEquals(200, bound.code);
        JSONArray list = JSON.parseArray(bound.data.toString());
        assertEquals(1, list.size());
        JSONObject entry = list.getJSONObject(0);
        assertEquals(NEW_CAMERA, entry.getString("uid"));
        assertEquals("admin", entry.getString("user_id"));
        // the password travels encrypted with the shared key
        assertEquals("admin123", CryptoUtil.encrypt(entry.getString("user_password"), CryptoUtil.DEFAULT_KEY));
        assertEquals(1, JSON.parseObject(entry.getString("capacity")).getIntValue("modify_pwd"));
        // a second bind of the same set-up gets nothing
        assertEquals(0, JSON.parseArray(cloud("/iot/uid/token/bind", "{\"token\":\"" + token + "\"}").data.toString()).size());

        // a camera no longer in set-up mode takes no connection
        BleManager.getInstance().disconnect(device);
        idle(10);
        assertTrue(((ConnectedDeviceEvent) events.get(2)).isDisconnected());
        BleManager.getInstance().connect(device);
        idle(10);
        ConnectedDeviceEvent refused = (ConnectedDeviceEvent) events.get(3);
        assertFalse(refused.isConnected());
        assertFalse(refused.isDisconnected());
    }

    @Test
    public void uidRegistryAnswersFromTheCameras() {
        ResponseNewBaseDictionary known = cloud("/iot/uid/reg/query", "{\"uid\":\"fam100000000001\"}");
        assertEquals(200, known.code);
        JSONObject info = JSON.parseArray(known.data.toString()).getJSONObject(0);
        assertEquals("00:1A:2B:3C:4D:01", info.getString("mac"));
        assertEquals(1, info.getIntValue("state"));
        assertNull(JSON.parseObject(info.getString("attr")).getString("iccid"));
        assertEquals(0, JSON.parseArray(cloud("/iot/uid/reg/query", "{\"uid\":\"nope\"}").data.toString()).size());
        assertEquals(400, cloud("/iot/uid/reg/query", "not json").code);
    }

    @Test
    public void disconnectedClientReachesNoServerUntilReconnected() {
        ApiClient.getInstance().disconnectServer();
        int[] what = new int[1];
        ApiClient.getInstance().sendCloudRequest("1.0.1", "/iot/uid/reg/query", "{\"uid\":\"x\"}",
                new Handler(Looper.getMainLooper(), msg -> {
                    what[0] = msg.what;
                    return true;
                }));
        idle(10);
        assertEquals(ApiClient.ERR_UNREACHABLE, what[0]);
        ApiClient.getInstance().connectServer(ApiClient.SERVER_ADDRESS, ApiClient.SERVER_PORT);
        assertNotNull(cloud("/iot/uid/reg/query", "{\"uid\":\"x\"}"));
    }

    @Test
    public void deviceClockAndPasswordCommands() {
        String front = DevItemInfo.toConnectParams(1009, "fam100000000001", "", 0, "admin", "Fr0nt-Door#7319", 1, 0, 0);
        JSONObject set = command(front, "{\"Operation\":127,\"Request_Type\":1,\"Value\":{\"Time\":\"2030-01-02 03:04:05\",\"TimeZone\":60,\"Ntp\":0}}");
        assertEquals(1, set.getIntValue("Result"));
        JSONObject now = command(front, "{\"Operation\":127,\"Request_Type\":0}").getJSONObject("Value");
        assertTrue(now.getString("Time"), now.getString("Time").startsWith("2030-01-02 03:0"));
        assertEquals(60, now.getIntValue("TimeZone"));
        assertEquals(-1, command(front, "{\"Operation\":127,\"Request_Type\":1,\"Value\":{\"Time\":\"yesterday\"}}").getIntValue("Result"));

        assertEquals(-1, command(front, "{\"Operation\":128,\"Request_Type\":1,\"Value\":{\"User\":\"admin\",\"OldPassword\":\"wrong\",\"NewPassword\":\"N3w-pass\"}}").getIntValue("Result"));
        assertEquals(1, command(front, "{\"Operation\":128,\"Request_Type\":1,\"Value\":{\"User\":\"admin\",\"OldPassword\":\"Fr0nt-Door#7319\",\"NewPassword\":\"N3w-pass\"}}").getIntValue("Result"));
        assertEquals(-102, new DeviceClient().checkCloudLogin("fam100000000001", "admin", "Fr0nt-Door#7319"));
        // a good login answers the channel count
        assertEquals(1, new DeviceClient().checkCloudLogin("fam100000000001", "admin", "N3w-pass"));
    }
}
