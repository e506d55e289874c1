/*
 * Drives the live-view screen under Robolectric. Most tests log a fresh account in, add a camera,
 * open its first channel and wait for its StreamPlayer to play. They then press buttons or menu
 * items and check both the screen and the matching Camera from Cameras. Helpers find views by id
 * on host.top, send clicks or raw touch events, and idle after each so queued main-thread work
 * runs before the next assertion. setUp resets CloudServer and Cameras and tearDown closes every
 * host, so no state carries between tests. The PTZ and linked-view tests also need real time to
 * pass between commands.
 */
package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static com.farsi.valnerel.DeviceListTest.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.ValneRel.project.activity.video.RemoteControlActivity;
import com.renvivio.custom.Fara419PlayLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import app.media.player.StreamPlayer;
import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import sim.Camera;
import sim.Cameras;

/** The live view's buttons and menu, acting on the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LiveViewTest {
    /**
     * The same id adds the device through the app and finds it with Cameras.find, which ties what
     * the screen does to the camera state the tests check.
     */
    private static final String DOOR = "fam100000000001";
    private static final String TWIN = "fam100000000005";

    @Before
    public void setUp() {
        CloudServer.reset();
        Cameras.reset();
        StreamData.serverAddress = "localhost";
        // Granted up front so the talk button reaches the camera without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /**
     * Logs in (to an account made on another phone: the register screen's code countdown would
     * hold a background thread for two minutes), adds the camera by id, taps its row and its first
     * channel, and waits for the video.
     */
    private static AppHost live(String name, String uid, String password) {
        // Tapping the device's row lists its channels; the row with the suffix " 1" then opens the
        // first channel's live view.
        AppHost host = DeviceListTest.addById(AccountTest.registeredAndLoggedIn(), name, uid, password);
        DeviceListTest.tapRow(host, name);
        DeviceListTest.tapRow(host, name + " 1");
        idleUntil(host, () -> player(host).getPlayState() == StreamPlayer.STATE_PLAYING);
        return host.idle();
    }

    private static AppHost door() {
        return live("Front Door", DOOR, "Fr0nt-Door#7319");
    }

    private static StreamPlayer player(AppHost host) {
        // Taken from the layout's current canvas, so the same object can be compared before and
        // after a rotation.
        return ((Fara419PlayLayout) host.top.findViewById(R.id.a2h)).getCurrentVideoCanvas().player;
    }

    private static AppHost click(AppHost host, int id) {
        host.top.findViewById(id).performClick();
        return host.idle();
    }

    /** Touches the view (MotionEvent.ACTION_DOWN 0, ACTION_UP 1), as a finger holding a button does. */
    private static AppHost touch(AppHost host, int id, int action) {
        // Uses dispatchTouchEvent rather than performClick so press and release arrive separately,
        // which the talk and PTZ buttons act on; the event sits at 0, 0.
        host.top.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        return host.idle();
    }

    /** The icon of the live menu's item with this word. */
    private static int icon(AppHost host, String word) {
        // Only the menu's attached children are searched, so an item that is not laid out reads as
        // absent.
        RecyclerView menu = host.top.findViewById(R.id.a03);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (word.contentEquals(((TextView) menu.getChildAt(i).findViewById(R.id.a6w)).getText())) {
                return shadowOf(((ImageView) menu.getChildAt(i).findViewById(R.id.cl)).getDrawable()).getCreatedFromResId();
            }
        }
        // 0 is never a valid resource id, so a missing label makes the caller's assertEquals fail.
        return 0;
    }

    /** The preset slots that show "Not set". */
    private static int unset(AppHost host) {
        // Limit -1 keeps trailing empty pieces, so the count is pieces minus one even when the
        // text ends with the phrase: "a Not set b Not set" gives three pieces, so 2.
        return host.describe().split("Not set", -1).length - 1;
    }

    /** Waits past the layout's 500 ms between two PTZ commands, as a user's taps are apart. */
    private static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    @Test
    public void soundButtonTurnsTheSoundOnAndOffAndItsIconFollows() {
        AppHost host = door();
        // The first click should give icon R.drawable.ft with audio active, and the second
        // R.drawable.fs with audio inactive.
        ImageButton sound = host.top.findViewById(R.id.w9);
        click(host, R.id.w9);
        idleUntil(host, () -> shadowOf(sound.getDrawable()).getCreatedFromResId() == R.drawable.ft);
        assertEquals(R.drawable.ft, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertTrue(player(host).isAudioActive());
        click(host, R.id.w9);
        idleUntil(host, () -> shadowOf(sound.getDrawable()).getCreatedFromResId() == R.drawable.fs);
        assertEquals(R.drawable.fs, shadowOf(sound.getDrawable()).getCreatedFromResId());
        assertFalse(player(host).isAudioActive());
    }

    @Test
    public void firstPressOfHoldToTalkTalksToTheCamera() {
        AppHost host = door();
        // The talk panel must open first; pressing R.id.dg takes the camera's talk line for this
        // player, and releasing frees it.
        click(host, R.id.wr);
        assertTrue(host.describe(), host.describe().contains("Hold to talk"));
        touch(host, R.id.dg, MotionEvent.ACTION_DOWN);
        assertTrue(Cameras.find(DOOR).talkOwnedBy(player(host)));
        touch(host, R.id.dg, MotionEvent.ACTION_UP);
        assertFalse(Cameras.find(DOOR).talkBusy);
    }

    @Test
    public void talkIsRefusedOnABusyLineAndWhenTheCameraIsOffline() {
        AppHost host = door();
        Camera door = Cameras.find(DOOR);
        // Marked busy before the click, so the app shows toast fj and keeps the panel closed.
        door.talkBusy = true;
        click(host, R.id.wr);
        assertEquals(text(R.string.fj), host.lastToast());
        assertFalse(host.describe().contains("Hold to talk"));

        // With both flags cleared the test waits for ERR_OFFLINE, so the next click meets that
        // state and shows toast nh.
        door.online = false;
        door.onLan = false;
        idleUntil(host, () -> player(host).getPlayState() == StreamPlayer.ERR_OFFLINE);
        click(host, R.id.wr);
        assertEquals(text(R.string.nh), host.lastToast());
    }

    @Test
    public void featureItemsSwitchTheCamerasLightSirenAndPrivacy() {
        AppHost host = door();
        idleUntil(host, () -> host.describe().contains("Privacy mode"));
        host.tap("Light").tap("Siren").tap("Privacy mode");
        Camera door = Cameras.find(DOOR);
        // Each switched feature should leave value 1 under its key in the camera's stored
        // settings, and privacyOn(0) should be true.
        assertEquals(1, door.stored(114, 0).getIntValue("LampState"));
        assertEquals(1, door.stored(118, 0).getIntValue("Enable"));
        assertTrue(door.privacyOn(0));
        // Icons can change after the taps return, so the test waits on the privacy icon before
        // comparing all three.
        idleUntil(host, () -> icon(host, "Privacy mode") == R.drawable.ob);
        assertEquals(R.drawable.ez, icon(host, "Light")); // the "on" icons
        assertEquals(R.drawable.o0, icon(host, "Siren"));
        assertEquals(R.drawable.ob, icon(host, "Privacy mode"));
    }

    @Test
    public void remoteControlItemOpensTheRecordersRemoteScreen() {
        AppHost host = live("Shop DVR", "dvr200000000001", "Dvr#Secure4421");
        idleUntil(host, () -> host.describe().contains("Remote control"));
        host.tap("Remote control");
        assertTrue(host.describe(), host.top instanceof RemoteControlActivity);
    }

    @Test
    public void turningThePhoneKeepsTheStreamAndShowsTheFullScreenControls() {
        AppHost host = door();
        Activity screen = host.top;
        StreamPlayer player = player(host);
        // The same activity and player must survive the rotation, with playback uninterrupted and
        // the exit-full-screen button shown.
        host.turn("land");
        assertSame(screen, host.top);
        assertSame(player, player(host));
        assertEquals(StreamPlayer.STATE_PLAYING, player.getPlayState());
        assertEquals(View.VISIBLE, ((Fara419PlayActivity) host.top).ib_exit_full_screen.getVisibility());
    }

    @Test
    public void hdItemSwitchesMainAndSubBothWaysAndItsLabelFollows() {
        AppHost host = door();
        // Stream type and label move opposite ways: tapping HD sets type 1 and the item then reads
        // SD; tapping SD sets type 0 and it reads HD.
        host.tap("HD");
        idleUntil(host, () -> host.describe().contains("SD"));
        assertEquals(1, player(host).getStreamType());
        host.tap("SD");
        idleUntil(host, () -> host.describe().contains("HD"));
        assertEquals(0, player(host).getStreamType());
        assertTrue(host.describe().contains("HD"));
    }

    @Test
    public void hdLabelOfTheRecordersFourPanesFollowsTheirSubStream() {
        // Adds the recorder from the LAN, waits for its fourth channel row, ticks the recorder
        // row's R.id.zd to select all four, and plays them with Play(4).
        AppHost host = LiveView2Test.tapRow(LiveView2Test.addFromLan(AccountTest.registeredAndLoggedIn(), "dvr200000000001", "Shop DVR", "Dvr#Secure4421"), "Shop DVR");
        LiveView2Test.row(host, "Shop DVR 4");
        LiveView2Test.row(host, "Shop DVR").findViewById(R.id.zd).performClick();
        host.idle().tap("Play(4)");
        // The trailing newline matches a label that is exactly SD; all four panes start on stream
        // type 1.
        idleUntil(host, () -> host.describe().contains("TextView: SD\n"));
        assertTrue(host.describe(), host.describe().contains("TextView: SD\n"));
        assertEquals(1, player(host).getStreamType());
        host.tap("SD");
        idleUntil(host, () -> host.describe().contains("TextView: HD\n"));
        assertEquals(0, player(host).getStreamType());
    }

    @Test
    public void presetIsSavedGoneToAndDeleted() throws InterruptedException {
        AppHost host = door();
        Camera door = Cameras.find(DOOR);
        host.tap("Pan and tilt");
        // One press and release moves the camera right; ptzPosition is then read at the current
        // uptime.
        touch(host, R.id.a2x, MotionEvent.ACTION_DOWN); // Right
        touch(host, R.id.a2x, MotionEvent.ACTION_UP);
        int[] saved = door.ptzPosition(0, SystemClock.uptimeMillis());
        pause();
        // With the slot empty, Preset 1 saves the position under key "0:1" and toasts pa followed
        // by 1.
        host.tap("Presets").tap("Preset 1");
        assertEquals(text(R.string.pa) + 1, host.lastToast());
        assertArrayEquals(saved, door.presets.get("0:1"));
        // There are six slots: the saved one shows its picture, and five still read Not set.
        assertEquals(5, unset(host)); // the slot shows its picture

        pause();
        host.tap("Direction");
        touch(host, R.id.a2x, MotionEvent.ACTION_DOWN);
        touch(host, R.id.a2x, MotionEvent.ACTION_UP);
        assertNotEquals(saved[0], door.ptzPosition(0, SystemClock.uptimeMillis())[0]);
        pause();
        // Preset 1 is now set, so the same tap goes to it, toasts pd plus 1 and returns the camera
        // to the saved position.
        host.tap("Presets").tap("Preset 1");
        assertEquals(text(R.string.pd) + 1, host.lastToast());
        assertArrayEquals(saved, door.ptzPosition(0, SystemClock.uptimeMillis()));

        pause();
        click(host, R.id.a9j).tap("Preset 1").tap("Delete"); // edit, mark, delete
        assertFalse(door.presets.containsKey("0:1"));
        assertEquals(6, unset(host));
    }

    @Test
    public void panAndTiltLeavesACameraWithoutPtzStill() {
        AppHost host = live("Garden", "fam100000000002", "G4rden!Cam_2291");
        Camera garden = Cameras.find("fam100000000002");
        int[] before = garden.ptzPosition(0, SystemClock.uptimeMillis());
        idleUntil(host, () -> host.describe().contains("Light")); // the ability reply is in
        host.tap("Pan and tilt");
        touch(host, R.id.a2x, MotionEvent.ACTION_DOWN);
        touch(host, R.id.a2x, MotionEvent.ACTION_UP);
        assertFalse(player(host).ptzEnabled); // the ability reply's Ptz_Ctrl 2
        assertArrayEquals(before, garden.ptzPosition(0, SystemClock.uptimeMillis()));
    }

    /** Twin Lens added, its lenses listed. */
    private static AppHost twinAdded() {
        // Tapping Twin expands it; looking up Twin 2 confirms that both lenses are listed.
        AppHost host = DeviceListTest.tapRow(DeviceListTest.addById(AccountTest.registeredAndLoggedIn(), "Twin", TWIN, "Tw1n-Lens#5520"), "Twin");
        DeviceListTest.row(host, "Twin 2");
        return host;
    }

    /** Twin Lens's live view, both lenses through its row's play button, once its menu has the linked view. */
    private static AppHost twin(AppHost host) {
        // R.id.zc on the Twin row starts playback; the wait lets callers tap Linked view at once.
        DeviceListTest.row(host, "Twin").findViewById(R.id.zc).performClick();
        idleUntil(host.idle(), () -> host.describe().contains("Linked view"));
        return host;
    }

    /** Corrects on the correction screen: moves the lens up, then taps Correct and waits for it to close. */
    private static void correct(AppHost host) throws InterruptedException {
        Camera twin = Cameras.find(TWIN);
        assertTrue(host.describe(), host.describe().contains("Double screen correction"));
        int[] before = twin.ptzPosition(0, SystemClock.uptimeMillis());
        touch(host, R.id.a2y, MotionEvent.ACTION_DOWN); // Up
        // Holding Up for 100 ms gives the position time to change before the release.
        Thread.sleep(100);
        touch(host, R.id.a2y, MotionEvent.ACTION_UP);
        assertTrue(twin.ptzPosition(0, SystemClock.uptimeMillis())[1] > before[1]);
        host.tap("Correct");
        assertTrue(host.describe(), host.describe().contains("Calibrating"));
        // Correction must finish the screen with RESULT_OK and leave State 1 in stored(119, 1).
        idleUntil(host, () -> host.top.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(host.top).getResultCode());
        assertEquals(1, twin.stored(119, 1).getIntValue("State"));
    }

    @Test
    public void linkedViewItemCorrectsTheLensesThenSwitchesTheLink() throws InterruptedException {
        AppHost host = twinAdded();
        Activity home = host.top;
        Activity live = twin(host).top;
        correct(host.tap("Linked view: off")); // the lenses need correcting first
        // Robolectric does not pass results between activities by itself, so RESULT_OK is handed
        // to the live view, which then becomes top again.
        shadowOf(live).receiveResult(host.top.getIntent(), Activity.RESULT_OK, null);
        host.top = live;
        idleUntil(host, () -> host.describe().contains("Linked view: on"));
        assertTrue(host.describe(), host.describe().contains("Linked view: on"));
        // Enable reads 1 with the link on; after the link is switched off later, it reads 2.
        assertEquals(1, Cameras.find(TWIN).stored(119, 1).getIntValue("Enable"));
        live.onBackPressed();
        host.top = home;
        Thread.sleep(1000); // the play button takes one tap a second
        twin(host).tap("Linked view: on");
        assertEquals(2, Cameras.find(TWIN).stored(119, 1).getIntValue("Enable"));
        assertTrue(host.describe().contains("Linked view: off"));
    }

    @Test
    public void calibrationInAdvancedSettingsOpensTheCorrectionScreen() throws InterruptedException {
        AppHost host = twin(twinAdded());
        // R.id.wn, then Advanced video settings and View angle calibration, reach the same
        // correction screen, so correct runs unchanged.
        click(host, R.id.wn).tap("Advanced video settings").tap("View angle calibration");
        correct(host);
    }
}
