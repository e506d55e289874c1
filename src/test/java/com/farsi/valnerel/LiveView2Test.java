package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.renvivio.custom.Fara419PlayLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import sim.Cameras;

/** Live view: multi-channel (V1), plan warnings (V12), album (V2), video call (V13). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LiveView2Test {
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

    static void until(AppHost host, BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.idle();
        }
    }

    /** The device list's row showing the name. */
    static View row(AppHost host, String name) {
        View[] found = {null};
        until(host, () -> {
            ListView list = host.top.findViewById(R.id.a24);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a4f)).getText())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        assertTrue(name + " not in:\n" + host.describe(), found[0] != null);
        return found[0];
    }

    static AppHost tapRow(AppHost host, String name) {
        ListView list = host.top.findViewById(R.id.a24);
        View row = row(host, name);
        list.performItemClick(row, list.getPositionForView(row), 0);
        return host.idle();
    }

    /** Adds the LAN camera with this uid through the LAN search. */
    static AppHost addFromLan(AppHost host, String uid, String name, String password) {
        host.tap("Add device").tap("Other camera (find it on the local network)").tap("Next");
        until(host, () -> host.describe().contains(uid));
        RecyclerView list = host.top.findViewById(R.id.a41);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (uid.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a7d)).getText())) {
                list.getChildAt(i).findViewById(R.id.yv).performClick();
            }
        }
        host.idle().type("Enter a name for the device", name);
        ((TextView) host.top.findViewById(R.id.yn)).setText("admin");
        ((TextView) host.top.findViewById(R.id.yk)).setText(password);
        return host.tap("Add device");
    }

    /** Adds a camera by its id on the add form. */
    static AppHost addById(AppHost host, String name, String uid, String password) {
        host.tap("Add device").tap("Video recorder (NVR / DVR)");
        host.type("Enter a name for the device", name).type("Device UID", uid);
        ((TextView) host.top.findViewById(R.id.yn)).setText("admin");
        ((TextView) host.top.findViewById(R.id.yk)).setText(password);
        return host.tap("Add device");
    }

    @Test
    public void dualLensCameraGetsTwoChannelsPlayedAsALinkedPair() {
        AppHost host = addById(AccountTest.registeredAndLoggedIn(), "Twin", "fam100000000005", "Tw1n-Lens#5520");
        tapRow(host, "Twin");
        row(host, "Twin 2");
        row(host, "Twin").findViewById(R.id.zc).performClick(); // its play button
        host.idle();
        assertTrue(host.describe(), host.top instanceof Fara419PlayActivity);
        Fara419PlayLayout play = host.top.findViewById(R.id.a2h);
        assertTrue(play.doubleScreen);
        until(host, () -> play.getSecondVideoCanvas().player.getPlayState() == 2);
        assertEquals(2, play.getSecondVideoCanvas().player.getPlayState());
    }

    @Test
    public void dvrFromTheLanPlaysItsFourChannelsInASplitView() {
        AppHost host = addFromLan(AccountTest.registeredAndLoggedIn(), "dvr200000000001", "Shop DVR", "Dvr#Secure4421");
        tapRow(host, "Shop DVR");
        row(host, "Shop DVR 4");
        row(host, "Shop DVR").findViewById(R.id.zd).performClick();
        host.idle().tap("Play(4)");
        assertTrue(host.describe(), host.top instanceof Fara419PlayActivity);
        Fara419PlayLayout play = host.top.findViewById(R.id.a2h);
        assertEquals(4, play.onePageNums);
        assertTrue(host.describe(), host.describe().contains("Shop DVR 1"));
        host.tap("1 view");
        assertEquals(1, play.onePageNums);
        assertTrue(host.describe(), host.describe().contains(text(R.string.mc)));
        play.setCurrentItem(1); // a swipe to the next page
        host.idle();
        assertTrue(host.describe(), host.describe().contains("Shop DVR 2"));
        host.tap("4 views");
        assertTrue(host.describe(), !host.describe().contains(text(R.string.mc)));
        until(host, () -> play.videoCanvases[3].player.getPlayState() == 2);
        assertEquals(2, play.videoCanvases[3].player.getPlayState());
    }
}
