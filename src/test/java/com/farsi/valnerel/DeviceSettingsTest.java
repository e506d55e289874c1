/*
 * Opens the device settings menu (Fara419DvrSetActivity) and the screens its rows lead to, then
 * checks each change by reading what the simulated Camera kept, mostly through stored(operation,
 * channel). menu() and openMenu() build on DeviceListTest's helpers to add a camera and wait until
 * the menu has loaded its ability data; await() then polls with real sleeps, because replies come
 * from background threads that host.idle() alone doesn't wait for. row() returns to a saved menu
 * by resetting host.top, and tapCopied() and receiveResult pass intents and results by hand where
 * a test needs a parcelled copy or a delivered result. setUp and tearDown reset the simulations
 * and close the hosts around each test.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValneRel.project.activity.cloudStorage.Fara419PayYunServiceActivity;
import com.ValneRel.project.activity.config.AcRtmpSettings;
import com.ValneRel.project.activity.config.Fara419AcDevImageControl;
import com.ValneRel.project.activity.config.list.Fara419DvrSetActivity;
import com.Player.web.response.DevItemInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import sim.Camera;
import sim.Cameras;
import androidx.appcompat.widget.SwitchCompat;
import com.ValneRel.project.activity.config.AcDevAdvanceSettings;
import com.ValneRel.project.activity.config.AcDeviceVersion;

/** The device settings menu (from the device list row and from live view), the screens its rows open, and the row's edit button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DeviceSettingsTest {
    /**
     * The uid used by most tests; its simulated camera reports model IPC-D22P and firmware V5.4.5
     * in the checks below.
     */
    private static final String FRONT = "fam100000000001";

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

    /** Logs the user in, adds the camera by id and opens its settings menu from its row. */
    static AppHost menu(String name, String uid, String password) {
        AppHost host = AccountTest.registeredAndLoggedIn();
        DeviceListTest.addById(host, name, uid, password);
        // R.id.ze is the device row's settings button.
        return openMenu(host, DeviceListTest.row(host, name).findViewById(R.id.ze));
    }

    /** Taps the settings button and waits for the rows, which follow what the camera can do. */
    static AppHost openMenu(AppHost host, View button) {
        button.performClick();
        host.idle();
        assertTrue(host.describe(), host.top instanceof Fara419DvrSetActivity);
        // abilityLevel is filled once the camera's abilities arrive, and the menu's rows depend on
        // them, so tapping a row before this could miss it.
        await(host, () -> ((Fara419DvrSetActivity) host.top).abilityLevel != null);
        return host;
    }

    /** Taps the view and opens the screen it starts with a copy of the intent, as Android hands it over (Robolectric hands the same extras). */
    static AppHost tapCopied(AppHost host, View view) {
        view.performClick();
        // Writing the started intent to a parcel and reading it back gives the new screen its own
        // copy of the extras, detached from the objects the sender put in.
        Parcel parcel = Parcel.obtain();
        shadowOf(host.top).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start.
        parcel.setDataPosition(0);
        return host.open(Intent.CREATOR.createFromParcel(parcel));
    }

    /** Lets the screen's background work finish and its replies arrive, up to five seconds. */
    static void await(AppHost host, BooleanSupplier done) {
        host.idle(); // also re-enables the screens' tap handling, which a tap turns off till the next idle
        // Up to 100 rounds of a real 50 ms sleep followed by an idle.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            SystemClock.sleep(50);
            host.idle();
        }
        // Fails with the screen dump if the condition still doesn't hold after the last round.
        assertTrue(host.describe(), done.getAsBoolean());
    }

    /** Goes back to the menu and taps the row. */
    static AppHost row(AppHost host, Activity menu, String row) {
        // The screens opened from the menu aren't finished; resetting the top only makes the next
        // tap go to the menu.
        host.top = menu;
        return host.tap(row);
    }

    private static boolean shows(AppHost host, String text) {
        return host.describe().contains(text);
    }

    @Test
    public void eachMenuRowOpensItsScreenFromTheListAndFromLiveView() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319");
        Activity menu = host.top;
        // Each pair is a row's label and the simple class name of the screen that row must open.
        String[][] rows = {{"Device time", "Fara419AcDevTimeNew"}, {"Device information", "Fara419AcDevInfoNew"},
                {"Device password", "Fara419AcDevSetPassword"}, {"Share device", "ShareDevActivity"},
                {"Recording schedule", "Fara419VideoPlanActivity"}, {"Advanced video settings", "AcDevAdvanceSettings"},
                {"Image settings", "Fara419AcDevImageControl"}, {"Recording and storage", "AcRecordStorageManage"},
                {"Wi-Fi network", "AcApWifiList"}, {"Wired network", "AcNetConfig"}, {"Screen off time", "AcCloseScreenSettings"},
                {"Call settings", "AcCallSettings"}, {"Alarm settings", "AcMultiAlarmSettings"}};
        // Every row is tapped from the same menu, which row() makes the top again each time.
        for (String[] r : rows) {
            row(host, menu, r[0]);
            assertEquals(r[0], r[1], host.top.getClass().getSimpleName());
        }
        // Renames channel 1 in the dialog; the menu then shows the new name.
        row(host, menu, "Channel name").type("Front Door 1", "Porch").tap("OK");
        assertTrue(host.describe(), shows(host, "Porch"));

        // the new name is the cloud's, and live view's settings button opens the same menu
        host.start();
        DeviceListTest.tapRow(host, "Front Door");
        DeviceListTest.tapRow(host, "Porch");
        // R.id.wn is live view's settings button, which must reach the same menu.
        openMenu(host, host.top.findViewById(R.id.wn));
        host.tap("Device information");
        assertTrue(host.describe(), shows(host, "Model: IPC-D22P"));
    }

    @Test
    public void deviceInfoFirmwareRowShowsTheFirmwareAndUpdatesIt() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319").tap("Device information");
        // The firmware row appears only after the camera answers.
        await(host, () -> host.describe().contains("Firmware: V5.4.5"));
        host.tap("Firmware: V5.4.5");
        assertTrue(host.describe(), host.top instanceof AcDeviceVersion);
        TextView current = host.top.findViewById(R.id.a8k);
        // R.id.a8k shows the installed version; R.id.a9e is expected to show V5.5.2.
        await(host, () -> "V5.4.5".contentEquals(current.getText()));
        assertEquals("V5.5.2", ((TextView) host.top.findViewById(R.id.a9e)).getText().toString());

        host.tap("Update now");
        await(host, () -> host.describe().contains(AccountTest.text(R.string.fz)));
        // The simulated camera keeps its version as a number, 552 here for V5.5.2.
        assertEquals(552, Cameras.find("fam100000000001").usDevVerNo);
    }

    @Test
    public void recorderChannelIsPickedInTheMenu() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        // The recorder is added through the LAN search, like the Garden camera in DeviceListTest.
        host.tap("Add device").tap("Other camera (find it on the local network)").tap("Next");
        await(host, () -> shows(host, "dvr200000000001"));
        RecyclerView list = host.top.findViewById(R.id.a41);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("dvr200000000001".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a7d)).getText())) {
                list.getChildAt(i).findViewById(R.id.yv).performClick(); // its "Add this device" button
            }
        }
        host.idle().type("Enter a name for the device", "Shop DVR");
        DeviceListTest.login(host, "Dvr#Secure4421").tap("Add device");
        openMenu(host, DeviceListTest.row(host, "Shop DVR").findViewById(R.id.ze));
        Activity menu = host.top;
        // CH1 opens a channel picker; item 2 picks the third channel, so the menu switches to CH3
        // and shows that channel's name.
        host.tap("CH1");
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        host.idle();
        assertTrue(host.describe(), shows(host, "CH3") && shows(host, "Shop DVR 3"));
        host.tap("Image settings");
        await(host, () -> ((Fara419AcDevImageControl) host.top).imageInfo != null);
        host.top.findViewById(R.id.a4r).performClick(); // the mirror switch
        // The mirror change is kept under channel index 2, the zero-based index of CH3 picked
        // above.
        await(host, () -> Cameras.find("dvr200000000001").stored(13, 2) != null);
        assertEquals(1, Cameras.find("dvr200000000001").stored(13, 2).getIntValue("Mirror"));

        // the schedule screen has its own channel picker, which answers it as a result; it reads and saves that channel's plan
        Activity plan = row(host, menu, "Recording schedule").top;
        await(host, () -> shows(host, "Choose another channel"));
        host.tap("Choose another channel");
        ListView channels = host.top.findViewById(R.id.cn_list);
        // Item 3 is Channel 4; its row is built with getView so the click has a view to pass.
        channels.performItemClick(channels.getAdapter().getView(3, null, channels), 3, 3);
        // Delivers the picker's result intent to the plan screen, which then becomes the top
        // again.
        shadowOf(plan).receiveResult(host.top.getIntent(), Activity.RESULT_OK, shadowOf(host.top).getResultIntent());
        host.top = plan;
        await(host, () -> shows(host, "Channel 4") && shows(host, "Edit the schedule"));
        host.tap("Edit the schedule").tap("Save");
        await(host, () -> "Recording plan saved.".equals(host.lastToast()));
        // The plan is kept for channel index 3 and none for index 0, so the save followed the
        // picked channel.
        assertTrue(Cameras.find("dvr200000000001").stored(106, 3) != null && Cameras.find("dvr200000000001").stored(106, 0) == null);
    }

    @Test
    public void recordingScheduleIsEditedDayByDay() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319").tap("Recording schedule").tap("Edit the schedule");
        // the front door records continuously all week
        ListView days = host.top.findViewById(R.id.cn_list);
        // Sunday is the adapter's first day; its row is built through getView rather than taken
        // from the screen.
        View sunday = days.getAdapter().getView(0, null, days);
        CheckBox continuous = sunday.findViewById(R.id.cn_plan_general);
        assertTrue(continuous.isChecked());
        continuous.setChecked(false);
        ((CheckBox) sunday.findViewById(R.id.cn_plan_motion)).setChecked(true);
        host.tap("Save");
        await(host, () -> "Recording plan saved.".equals(host.lastToast()));

        // Reads the saved plan back with a Request_Type 0 command for channel 0.
        JSONArray weeks = JSON.parseObject(Cameras.find(FRONT).command("{\"Operation\":106,\"Request_Type\":0,\"Value\":{\"channel\":0}}", 0))
                .getJSONObject("Value").getJSONObject("plan").getJSONArray("week_sect");
        for (int i = 0; i < weeks.size(); i++) {
            JSONObject slot = weeks.getJSONObject(i).getJSONArray("schedule").getJSONObject(0);
            // Only Sunday (week 0) loses continuous recording, and motion recording is expected on
            // for every day; for week 3, say, both ena_general and ena_motion must be 1.
            assertEquals(weeks.getJSONObject(i).getIntValue("week") == 0 ? 0 : 1, slot.getIntValue("ena_general"));
            assertEquals(1, slot.getIntValue("ena_motion"));
        }
    }

    @Test
    public void storageShowsTheCardAndFormattingEmptiesIt() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319");
        Activity menu = host.top;
        Camera cam = Cameras.find(FRONT);
        // Recordings from before the last minute exist before formatting.
        assertFalse(cam.recordings(0, 0, System.currentTimeMillis() - 60_000).isEmpty());
        host.tap("Recording and storage");
        // "Working" appears once the storage status has loaded.
        await(host, () -> shows(host, "Working"));
        // the front door records all day and its card is nearly full
        assertTrue(host.describe(), shows(host, "Record all day [checked]") && !shows(host, "100.0%"));

        host.tap("Format SD card").tap("OK");
        await(host, () -> "The SD card has been formatted.".equals(host.lastToast()));
        // it goes on recording from now; what it had is gone
        assertTrue(cam.recordings(0, 0, System.currentTimeMillis() - 60_000).isEmpty());
        row(host, menu, "Recording and storage");
        // After formatting, the card reads 100.0%, which it didn't before.
        await(host, () -> shows(host, "100.0%"));
    }

    @Test
    public void lightSettingsOpenAndSave() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319");
        Activity advanced = host.tap("Advanced video settings").top;
        host.tap("Video light settings");
        // The brightness starts at 80 as the camera reports it.
        await(host, () -> shows(host, "Light brightness\nAppCompatTextView: 80"));
        assertTrue(host.describe(), shows(host, "Turn-off delay (60 to 1800 seconds)"));
        ((SeekBar) host.top.findViewById(R.id.a45)).setProgress(55);
        host.tap("Save");
        // Saving closes the screen.
        await(host, () -> host.top.isFinishing());
        assertEquals(65, Cameras.find(FRONT).stored(110, 0).getIntValue("LightBrightness"));
        // Reopening from the advanced screen reads back the kept 65.
        row(host, advanced, "Video light settings");
        await(host, () -> shows(host, "Light brightness\nAppCompatTextView: 65"));
    }

    @Test
    public void advancedSettingsCropSwitchIsKeptByTheCamera() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319");
        Activity menu = host.top;
        row(host, menu, "Advanced video settings");
        // shrinkFrame is filled once the camera's current setting has loaded.
        await(host, () -> ((AcDevAdvanceSettings) host.top).shrinkFrame != null);
        // The switch saves on click; no Save tap follows.
        host.top.findViewById(R.id.ry).performClick();
        await(host, () -> Cameras.find(FRONT).stored(122, 0) != null);
        assertEquals(1, Cameras.find(FRONT).stored(122, 0).getIntValue("enable"));
        // Reopening reads the setting back from the camera, so the switch must come up checked.
        row(host, menu, "Advanced video settings");
        await(host, () -> ((AcDevAdvanceSettings) host.top).shrinkFrame != null);
        assertTrue(((SwitchCompat) host.top.findViewById(R.id.ry)).isChecked());
    }

    @Test
    public void wifiListMarksTheCurrentNetworkAndTheCameraJoinsAnother() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319").tap("Wi-Fi network");
        await(host, () -> shows(host, "CoffeeShop"));
        // R.drawable.ld marks the network the camera is on; q8 marks each of the others.
        assertEquals(R.drawable.ld, marker(host, "HomeNet"));
        assertEquals(R.drawable.q8, marker(host, "Neighbor-5G"));
        assertEquals(R.drawable.q8, marker(host, "CoffeeShop"));

        host.tap("Neighbor-5G").type("Enter the Wi-Fi password", "n3ighbor-pass").tap("OK");
        await(host, () -> shows(host, "The device will now join the chosen Wi-Fi network."));
        // The camera keeps the chosen network and its password.
        assertEquals("Neighbor-5G", Cameras.find(FRONT).ssid);
        assertEquals("n3ighbor-pass", Cameras.find(FRONT).wifiPassword);
    }

    /** The current-network marker beside the network's name. */
    private static int marker(AppHost host, String ssid) {
        // The list is reached through a name view's parent's parent, which relies on each name
        // view sitting directly inside a row and the row directly inside the RecyclerView.
        RecyclerView list = (RecyclerView) host.top.findViewById(R.id.a_e).getParent().getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (ssid.contentEquals(((TextView) row.findViewById(R.id.a_e)).getText())) {
                // The marker's resource id is read from the R.id.k0 view's background.
                return shadowOf(row.findViewById(R.id.k0).getBackground()).getCreatedFromResId();
            }
        }
        throw new AssertionError(ssid + " is not listed");
    }

    @Test
    public void callGroupsAreSetByTheOwnerOnly() {
        ApiClient bob = AccountTest.registeredOnOtherPhone("bob@mail.example", "bob-pass-123");
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319");
        Activity menu = host.top;
        // Shares the camera with the second account so that account can be put in the call groups.
        host.tap("Share device").tap("Share with another user").type("Phone number or account", "bob@mail.example").tap("Share");
        Activity calls = row(host, menu, "Call settings").top;
        for (int group : new int[]{R.id.qh, R.id.qi}) { // bob answers in both groups, edited one after the other
            calls.findViewById(group).performClick();
            tapCopied(host, calls.findViewById(R.id.cs)); // "Edit users"
            await(host, () -> shows(host, "bob@mail.example"));
            host.tap("bob@mail.example").tap("Save");
            await(host, () -> host.top.isFinishing());
            // The editor's result is delivered to the call screen by hand, and the call screen
            // becomes the top again for the next group.
            shadowOf(calls).receiveResult(host.top.getIntent(), Activity.RESULT_OK, shadowOf(host.top).getResultIntent());
            host.top = calls;
        }
        // Each group's user_list is itself a JSON array string inside the kept config, operation
        // 121 on channel 0.
        JSONArray groups = Cameras.find(FRONT).stored(121, 0).getJSONArray("push_rela_group");
        assertEquals("[\"bob@mail.example\"]", groups.getJSONObject(0).getString("user_list"));
        assertEquals("[\"bob@mail.example\"]", groups.getJSONObject(1).getString("user_list"));

        // another account shares its own entry of the camera with this user
        AccountTest.reply(h -> bob.login("bob@mail.example", "bob-pass-123", h));
        DevItemInfo door = new DevItemInfo();
        door.node_name = "Bob's door";
        door.dev_id = FRONT;
        door.dev_user = "admin";
        door.dev_passaword = "Fr0nt-Door#7319";
        door.dev_ch_num = 1;
        door.conn_mode = 2;
        AccountTest.reply(h -> bob.addNode(door, h));
        // The second account shares its own entry of the same camera, so this user sees it as a
        // shared entry.
        AccountTest.reply(h -> bob.shareNodes(Collections.singletonList(door.node_id), AccountTest.EMAIL, h));
        host.start();
        openMenu(host, DeviceListTest.row(host, "Bob's door").findViewById(R.id.ze));
        // On an entry shared by another account the menu leaves out Call settings.
        assertFalse(host.describe(), shows(host, "Call settings"));
    }

    @Test
    public void fourGCameraTopsUpOnThePurchasePage() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        host.tap("Add device").tap("4G camera (SIM card)").tap("Next").tap("Add manually");
        host.type("Enter a name for the device", "Garage").type("Device UID", "fam100000000003");
        ((TextView) host.top.findViewById(R.id.yn)).setText("admin");
        ((TextView) host.top.findViewById(R.id.yk)).setText("123456");
        // Taps Cancel on what follows the add, then restarts to reach the list.
        host.tap("Add device").tap("Cancel");
        host.start();
        openMenu(host, DeviceListTest.row(host, "Garage").findViewById(R.id.ze));
        Activity menu = host.top;
        host.tap("Top up 4G data");
        assertTrue(host.describe(), host.top instanceof Fara419PayYunServiceActivity);
        String url = shadowOf(((Fara419PayYunServiceActivity) host.top).webView).getLastLoadedUrl();
        // The top-up address carries the camera's uid and its SIM's ICCID.
        assertTrue(url, url.contains("umid=fam100000000003&iccid=89860012345678901234&pt=105"));

        // With an empty pay address the row shows the unavailable message instead of loading a
        // page.
        StreamData.payAddress = "";
        row(host, menu, "Top up 4G data");
        assertTrue(host.describe(), shows(host, host.top.getString(R.string.pay_service_unavailable)));
    }

    @Test
    public void deviceTimeAndPassword() {
        // Sets the camera's clock to 2001 first, so the phone's time is visibly different
        // afterwards.
        Cameras.find(FRONT).command("{\"Operation\":127,\"Request_Type\":1,\"Value\":{\"Time\":\"2001-01-01 00:00:00\",\"Ntp\":0}}", 0);
        AppHost host = AccountTest.registeredAndLoggedIn();
        DeviceListTest.addById(host, "Front Door", FRONT, "Fr0nt-Door#7319");
        Activity home = host.top;
        // Opens the menu with a parcelled copy of its intent.
        Activity menu = tapCopied(host, DeviceListTest.row(host, "Front Door").findViewById(R.id.ze)).top;
        host.tap("Device time");
        await(host, () -> shows(host, "Device time: 2001"));
        host.tap("Set to the phone's time");
        await(host, () -> "Device time set.".equals(host.lastToast()));
        // The shown date must now be today's, formatted yyyy-MM-dd.
        assertTrue(host.describe(), shows(host, "Device time: " + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));

        row(host, menu, "Device password").type("Current password", "wrong")
                .type("New password (1 to 32 characters, no spaces)", "N3w-pass").type("New password again", "N3w-pass").tap("Save");
        // The camera refuses the wrong current password and the form stays open, so only that
        // field is retyped.
        await(host, () -> "The device refused: check the current password.".equals(host.lastToast()));
        host.type("Current password", "Fr0nt-Door#7319").tap("Save");
        await(host, () -> "Password changed.".equals(host.lastToast()));
        // The simulated camera now has the new password.
        assertEquals("N3w-pass", Cameras.find(FRONT).password);
        // the open menu and the list log in with it at once
        row(host, menu, "Device information");
        await(host, () -> shows(host, "Model: IPC-D22P"));
        host.top = home;
        DeviceListTest.tapRow(host, "Front Door");
        // The list's login check passes as well, so the recorder entry opens to its channel.
        DeviceListTest.row(host, "Front Door 1");
    }

    @Test
    public void screenOffWiredNetworkAndRtmpSettingsReachTheCamera() {
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319");
        Activity menu = host.top;
        Camera cam = Cameras.find(FRONT);
        host.tap("Screen off time");
        // "2 minutes" starts checked.
        await(host, () -> shows(host, "2 minutes\nRadioButton:  [checked]"));
        ListView times = host.top.findViewById(R.id.l3);
        // Item 4 of the list is kept as 300 seconds.
        times.performItemClick(times.getChildAt(4), 4, 4);
        await(host, () -> cam.stored(120, 0) != null);
        assertEquals(300, cam.stored(120, 0).getIntValue("time"));

        row(host, menu, "Wired network");
        await(host, () -> shows(host, "192.168.1.101"));
        host.top.findViewById(R.id.tx).performClick(); // DHCP off
        ((TextView) host.top.findViewById(R.id.a98)).setText("192.168.1.150");
        host.tap("Save");
        // The saved static address becomes the camera's IP.
        await(host, () -> "192.168.1.150".equals(cam.ip));

        // RTMP on the recorder, in its fifth slot
        DeviceListTest.addById(host.start(), "Shop DVR", "dvr200000000001", "Dvr#Secure4421");
        openMenu(host, DeviceListTest.row(host, "Shop DVR").findViewById(R.id.ze)).tap("Advanced video settings").tap("RTMP streaming");
        await(host, () -> ((AcRtmpSettings) host.top).rtmpConfig != null);
        // R.id.a18 opens the slot picker dialog.
        host.top.findViewById(R.id.a18).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4); // RTMP 5
        host.idle().top.findViewById(R.id.rx).performClick();
        host.idle().type("rtmp://server/app/key", "rtmp://live.example/app/shop").tap("Save");
        Camera dvr = Cameras.find("dvr200000000001");
        await(host, () -> dvr.stored(126, 0) != null);
        // Index 4 is the fifth slot picked above.
        JSONObject slot = dvr.stored(126, 0).getJSONArray("rtmp").getJSONObject(4);
        assertEquals("rtmp://live.example/app/shop", slot.getString("url"));
        assertEquals(1, slot.getIntValue("enable"));
    }

    @Test
    public void deviceIsSharedRevokedEditedAndDeleted() {
        ApiClient bob = AccountTest.registeredOnOtherPhone("bob@mail.example", "bob-pass-123");
        AppHost host = menu("Front Door", FRONT, "Fr0nt-Door#7319");
        Activity menu = host.top;
        host.tap("Share device").tap("Share with another user").type("Phone number or account", "bob@mail.example").tap("Share");
        row(host, menu, "Share device");
        await(host, () -> shows(host, "bob@mail.example"));
        host.tap("Revoke").tap("OK");
        // Revoking removes the account from the share screen.
        await(host, () -> !shows(host, "bob@mail.example"));

        // the row's edit button: rename, then delete
        Activity home = host.start().top;
        // R.id.z9 is the row's edit button.
        DeviceListTest.row(host, "Front Door").findViewById(R.id.z9).performClick();
        ((TextView) host.idle().top.findViewById(R.id.yd)).setText("Porch");
        // The edit screen is left behind by making the list the top again.
        host.tap("Save").top = home;
        await(host, () -> "Porch".equals(LeftScreensTest.frontDoorOnServer().node_name));
        assertEquals(1, LeftScreensTest.frontDoorOnServer().dev_stream_no); // the sub stream it was added with
        DeviceListTest.row(host, "Porch").findViewById(R.id.z9).performClick();
        // Confirms the delete dialog and returns to the list, where the row must disappear.
        host.idle().tap("Delete device").tap("OK").top = home;
        await(host, () -> !shows(host, "Porch"));
    }
}
