package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.ValneRel.project.jsoninfo.Fara419QueryFileResult;
import com.renvivio.custom.QueryVideoUrlResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import sim.Cameras;

/**
 * The cloud recordings the cloud-playback screen lists (/oss/event/get) and plays
 * (/oss/file/getevent): a camera's alarm clips, for the account's own OSS cameras only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CloudRecordingsTest {
    private static final String EMAIL = "cloud.viewer@example.org";
    private static final String PASSWORD = "cloud-pass-42";
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private ApiClient client;

    @Before
    public void setUp() {
        CloudServer.reset();
        Cameras.reset();
        client = new ApiClient();
        client.setClientInfo("localhost", 8300, "viewer", 1, "Fara419", "1.0", "", "");
        reply(h -> client.sendVerifyCode(EMAIL, CloudServer.CodePurpose.REGISTER, h));
        reply(h -> client.register(EMAIL, PASSWORD, CloudServer.get().codeSentTo(EMAIL), h));
        reply(h -> client.login(EMAIL, PASSWORD, h));
    }

    private void addGarden(int oss) {
        DevItemInfo garden = new DevItemInfo();
        garden.dev_id = "fam100000000002";
        garden.node_name = "Garden";
        garden.dev_ch_num = 1;
        garden.ip = "";
        garden.is_support_oss = oss;
        reply(h -> client.addNode(garden, h));
    }

    private String lastDay() {
        long now = System.currentTimeMillis();
        return "{\"uid\":\"fam100000000002\",\"channel\":1,\"page_no\":0,\"page_size\":1000,\"start_time\":\""
                + fmt.format(new Date(now - 24 * 3600 * 1000L)) + "\",\"end_time\":\"" + fmt.format(new Date(now)) + "\"}";
    }

    @Test
    public void listsTheCamerasAlarmClipsAndGivesEachClipsAddressButNoOtherClip() {
        addGarden(1);
        ResponseNewBaseDictionary events = (ResponseNewBaseDictionary) reply(h -> client.sendRequest("1.0.2", "/oss/event/get", lastDay(), h));
        assertEquals(200, events.code);
        List<Fara419QueryFileResult> list = JSON.parseArray(events.data.toString(), Fara419QueryFileResult.class);
        assertTrue(list.size() > 0);
        Fara419QueryFileResult first = list.get(0);
        assertTrue(first.type > 0);

        ResponseNewBaseDictionary file = (ResponseNewBaseDictionary) reply(h -> client.sendRequest("1.0.2", "/oss/file/getevent",
                "{\"event_id\":\"" + first.id + "\",\"url_type\":2}", h));
        assertEquals(200, file.code);
        QueryVideoUrlResponse clip = JSON.parseObject(file.data.toString(), QueryVideoUrlResponse.class);
        assertEquals(first.id, clip.event_id);
        assertEquals(1, clip.file_type);
        assertEquals(6, clip.file_code);
        assertEquals(first.start_time, clip.start_time);
        assertTrue(clip.file_url.endsWith(first.id + ".mp4"));
        assertEquals(404, ((ResponseNewBaseDictionary) reply(h -> client.sendRequest("1.0.2", "/oss/file/getevent",
                "{\"event_id\":\"fam100000000002_1_0_1000\"}", h))).code);
    }

    @Test
    public void refusesCamerasWithoutCloudStorage() {
        addGarden(0);
        assertEquals(403, ((ResponseNewBaseDictionary) reply(h -> client.sendRequest("1.0.2", "/oss/event/get", lastDay(), h))).code);
    }

    /** What the cloud client answers to a call. */
    private static Object reply(Consumer<Handler> call) {
        Object[] obj = new Object[1];
        call.accept(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                obj[0] = msg.obj;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return obj[0];
    }
}
