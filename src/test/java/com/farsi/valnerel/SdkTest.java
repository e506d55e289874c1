package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.Date_Time;
import com.Player.Source.TSearchDev;
import com.Player.Source.TVideoFile;
import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.stream.TsSdkProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import app.media.player.StreamPlayer;
import app.sdk.search.VideoSearchClient;
import common.sdk.client.DeviceClient;
import sim.Camera;
import sim.Cameras;

/** The camera SDK stand-in against the seeded cameras (stubs/sim/cameras.json). */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {
    private static final String FRONT = DevItemInfo.toConnectParams(1009, "fam100000000001", "", 0,
            "admin", "Fr0nt-Door#7319", 1, 0, 0);

    @Before
    public void setUp() {
        Cameras.reset();
    }

    private static JSONObject send(String conn, String json) {
        DevResponse r = new DeviceClient().callCustomFunc(conn, 0x10203, json.getBytes());
        return r.ret == -1 ? null : JSON.parseObject(r.responseJson);
    }

    @Test
    public void customCommandSetThenGet() {
        JSONObject light = send(FRONT, "{\"Operation\":110,\"Request_Type\":0}");
        assertEquals(1, light.getIntValue("Result"));
        assertEquals(120, light.getJSONObject("Value").getIntValue("close_delay"));

        JSONObject set = send(FRONT, "{\"Operation\":110,\"Request_Type\":1,\"Value\":{\"Channel\":0,\"close_delay\":300}}");
        assertEquals(1, set.getIntValue("Result"));
        assertEquals(300, send(FRONT, "{\"Operation\":110,\"Request_Type\":0}").getJSONObject("Value").getIntValue("close_delay"));
        // out of range: refused, the stored value stays
        assertEquals(-1, send(FRONT, "{\"Operation\":110,\"Request_Type\":1,\"Value\":{\"close_delay\":5}}").getIntValue("Result"));
        assertEquals(300, send(FRONT, "{\"Operation\":110,\"Request_Type\":0}").getJSONObject("Value").getIntValue("close_delay"));
        // the garden camera has no PTZ: its abilities say so
        String garden = DevItemInfo.toConnectParams(1009, "", "192.168.1.102", 5800, "admin", "G4rden!Cam_2291", 1, 0, 0);
        assertEquals(2, send(garden, "{\"Operation\":109,\"Request_Type\":0}").getJSONObject("Value").getIntValue("Ptz_Ctrl"));
    }

    @Test
    public void wrongLoginIsRefused() {
        String bad = DevItemInfo.toConnectParams(1009, "fam100000000001", "", 0, "admin", "admin", 1, 0, 0);
        assertEquals(-1, new DeviceClient().callCustomFunc(bad, 0x10203, "{\"Operation\":109}".getBytes()).ret);
        DeviceClient client = new DeviceClient();
        assertEquals(-102, client.checkCloudLogin("fam100000000001", "admin", "admin"));
        assertEquals(-101, client.checkCameraLogin(1009, "192.168.1.101", 5800, "root", "Fr0nt-Door#7319"));
        assertEquals(4, client.checkCameraLogin(1009, "192.168.1.110", 6001, "admin", "Dvr#Secure4421"));
        assertEquals(-111, client.checkCloudLogin("fam100000000004", "admin", "admin123"));
    }

    @Test
    public void lanSearchFindsTheLanCameras() {
        TsSdkProtocol.searchTimeout = 5000;
        DeviceClient client = new DeviceClient();
        int n = client.searchDevices(1);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < n; i++) {
            TSearchDev d = client.getSearchDevice(i);
            ids.add(d.sDevId);
            assertEquals(Cameras.find(d.sDevId).ip, d.sIpaddr_1);
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("fam100000000001", "fam100000000002", "dvr200000000001")), ids);
        client.stopSearch();
        assertNull(client.getSearchDevice(0));
        // a short timeout misses the slow DVR
        TsSdkProtocol.searchTimeout = 150;
        assertEquals(2, client.searchDevices(1));
    }

    @Test
    public void hotspotSetupBringsTheCameraOnline() {
        String ap = DevItemInfo.toConnectParams(1009, "", "172.20.120.1", 5800, "APTest", "admin123", 0, 0, 1);
        JSONObject r = send(ap, "{\"Operation\":4,\"Request_Type\":1,\"Value\":{\"Wifi_Ssid\":\"HomeNet\",\"Wifi_Pwd\":\"secret-pass\",\"Random\":\"0427\"}}");
        assertEquals(1, r.getIntValue("Result"));
        Camera cam = Cameras.find("fam100000000004");
        assertTrue(cam.online);
        assertFalse(cam.apMode);
        assertEquals("0427", cam.token());
        assertSame(cam, Cameras.claimToken("{\"s\":\"HomeNet\",\"r\":\"0427\"}"));
        assertNull(Cameras.claimToken("0427"));
        // the hotspot is gone
        assertNull(send(ap, "{\"Operation\":109,\"Request_Type\":0}"));
    }

    @Test
    public void playerShowsFramesSnapsAndPlaysBack() {
        StreamPlayer player = new StreamPlayer(RuntimeEnvironment.getApplication());
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        player.startPlay(FRONT, 1, view);
        assertEquals(StreamPlayer.STATE_CONNECTING, player.getPlayState());
        File snap = new File(RuntimeEnvironment.getApplication().getFilesDir(), "snap/a.png");
        player.saveSnapshot(snap.getParent(), "a.png");
        player.setSnapshotFlag(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(StreamPlayer.STATE_PLAYING, player.getPlayState());
        assertNotNull(view.getDrawable());
        assertTrue(player.getFps() > 0);
        assertTrue(snap.length() > 0);
        assertTrue(player.getChannelId() != 0);

        // playback of the last hour: the timestamp moves with the clock
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now - 3600_000);
        com.Player.Source.TDateTime from = com.Player.Source.TDateTime.fromMillis(now - 3600_000);
        com.Player.Source.TDateTime to = com.Player.Source.TDateTime.fromMillis(now - 60_000);
        player.playback(from, to, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(StreamPlayer.STATE_PLAYBACK, player.getPlayState());
        long t1 = player.getTimestamp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(player.getTimestamp() >= t1 + 4);
        player.stop();
        assertTrue(player.isStreaming());

        // the same hour through the record search
        VideoSearchClient search = new VideoSearchClient(RuntimeEnvironment.getApplication());
        assertTrue(search.searchByConnParams(FRONT, dt(now - 3600_000), dt(now - 60_000), 0, 0, 0, 0) > 0);
        TVideoFile f = search.nextConnParamsFile();
        assertEquals(TVideoFile.MODE_SCHEDULE, f.iCreateMode);
        search.release();
        assertNull(search.nextFile());
    }

    private static Date_Time dt(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        Date_Time d = new Date_Time();
        d.year = (short) c.get(Calendar.YEAR);
        d.month = (short) (c.get(Calendar.MONTH) + 1);
        d.day = (byte) c.get(Calendar.DAY_OF_MONTH);
        d.hour = (byte) c.get(Calendar.HOUR_OF_DAY);
        d.minute = (byte) c.get(Calendar.MINUTE);
        d.second = (byte) c.get(Calendar.SECOND);
        return d;
    }
}
