/*
 * Exercises playback end to end. home registers an account, adds devices through ApiClient.addNode
 * and opens the home screen. The tests then reach playback from live view, from the playback tab's
 * cloud recordings, or from the alarm list. until polls with host.idle for up to 90 s instead of
 * idling once. Helpers tap or tick list rows by name, drag the timeline with raw touch events,
 * walk the calendar's view tree for a day, and carry a picker's result back to its caller by hand.
 * clipsOfTwentySeconds gives Robolectric's media player and frame reader a length and frames, so
 * clips can play and snapshots can be taken.
 */
package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import org.robolectric.shadows.ShadowEnvironment;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.devices.list.DeviceListFragment;
import com.ValneRel.project.Fara419MyApplication;
import com.renvivio.custom.Fara419PlayNode;
import app.alarm.DeviceArmTask;
import android.graphics.Bitmap;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;
import com.ValneRel.project.activity.video.Fara419CloudStoragePLayActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ValneRel.project.mywidget.VideoLayout;
import org.robolectric.shadows.ShadowMediaPlayer;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import java.util.Calendar;
import java.util.List;
import app.model.DeviceEntry;
import com.ValneRel.project.entity.Fara419AlarmBean;
import com.ValneRel.project.listadapter.Fara419AlarmAdapter;
import com.ValneRel.project.listadapter.Fara419SelectDevAdapter;
import static org.robolectric.Shadows.shadowOf;
import java.io.File;
import app.player.view.VideoPlayView;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.renvivio.custom.Fara419SeekTimeBar;
import com.ValneRel.project.activity.video.Fara419RemotePlayFragment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseCommon;
import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.ValneRel.project.activity.video.Fara419PlayBackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import sim.Cameras;

/** Playback from live view and from the playback tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall screen shows the live view's whole menu
public class PlaybackTest {
    @Before
    public void setUp() {
        CloudServer.reset();
        Cameras.reset();
        StreamData.serverAddress = "localhost";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage in
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** A new account with these devices ({uid, name, password, channels, oss}), on its home screen. */
    static AppHost home(Object[]... devices) {
        AppHost host = AccountTest.registeredAndLoggedIn();
        for (Object[] d : devices) {
            DevItemInfo device = new DevItemInfo();
            // Each array's fields are cast to String and Integer, so a wrong type fails with
            // ClassCastException; the user is always admin.
            device.dev_id = (String) d[0];
            device.node_name = (String) d[1];
            device.dev_user = "admin";
            device.dev_passaword = (String) d[2];
            device.dev_ch_num = (Integer) d[3];
            device.is_support_oss = (Integer) d[4];
            Object added = AccountTest.reply(h -> ApiClient.getInstance().addNode(device, h));
            // A reply code other than 200 stops the test at the device that failed to add.
            assertEquals(200, ((ResponseCommon) added).h.e);
        }
        return host.idle().start();
    }

    /**
     * Channel counts are 1, 1 and 4; the last field is 1 for both cameras and 0 for the recorder,
     * the camera without cloud storage.
     */
    static final Object[] FRONT_DOOR = {"fam100000000001", "Front Door", "Fr0nt-Door#7319", 1, 1};
    static final Object[] GARDEN = {"fam100000000002", "Garden", "G4rden!Cam_2291", 1, 1};
    static final Object[] DVR = {"dvr200000000001", "Shop DVR", "Dvr#Secure4421", 4, 0};

    /** Lets the app work until the condition holds (its background work runs on real threads, one list task after another), at most 90 s. */
    static void until(AppHost host, BooleanSupplier condition) {
        // Checks the condition before each idle and stops when it holds or 90 s pass; it never
        // throws, so callers assert afterwards.
        for (long end = System.currentTimeMillis() + 90_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            host.idle();
        }
    }

    /** The device list (or picker) once it shows the name, pulled down again if it stays empty. */
    private static ListView listShowing(AppHost host, String name) {
        until(host, () -> host.describe().contains(name));
        for (Fragment f : ((FragmentActivity) host.top).getSupportFragmentManager().getFragments()) {
            // Refreshes only while the name is still missing and only through a
            // DeviceListFragment; a picker without one is just waited on.
            if (!host.describe().contains(name) && f instanceof DeviceListFragment) {
                ((DeviceListFragment) f).onRefresh(); // pulls the list down, as a user would when it stays empty
                until(host, () -> host.describe().contains(name));
            }
        }
        // Device lists and pickers alike are read from R.id.a24.
        return host.top.findViewById(R.id.a24);
    }

    /** Taps the list's row that shows the name (a device list or a picker). */
    static AppHost tapRow(AppHost host, String name) {
        ListView list = listShowing(host, name);
        // Only attached rows are searched; a missing name throws with the screen's description.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.a4f)).getText())) {
                list.performItemClick(row, list.getPositionForView(row), 0);
                return host.idle();
            }
        }
        throw new AssertionError(name + " is not listed:\n" + host.describe());
    }

    static AppHost click(AppHost host, int id) {
        host.top.findViewById(id).performClick();
        return host.idle();
    }

    /** The picker (started for a result) closes and its caller gets the result. */
    static AppHost returnTo(AppHost host, Activity caller) {
        // Waits for the picker to finish, then hands its result code and data to the caller by
        // hand and makes the caller top again.
        until(host, host.top::isFinishing);
        shadowOf(caller).receiveResult(host.top.getIntent(), shadowOf(host.top).getResultCode(), shadowOf(host.top).getResultIntent());
        host.top = caller;
        return host.idle();
    }

    /** Drags the timeline by dx pixels and lets go. */
    static void drag(View bar, float dx) {
        // Presses at (500, 10) at time 0, moves by dx at 10 and releases at 20; in the live-view
        // test, a quarter-width drag lands more than ten minutes before now.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500 + dx, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500 + dx, 10, 0));
    }

    /** Taps the first day of the calendar's months that shows this number. */
    static boolean tapDay(View view, String day) {
        // Searches the view tree depth first, stopping at the first CheckedTextView whose text
        // equals the day and returning its click result.
        if (view instanceof CheckedTextView && day.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapDay(((ViewGroup) view).getChildAt(i), day)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void liveViewPlaysTheDaysRecordingsFromAChosenTime() {
        AppHost host = home(FRONT_DOOR);
        tapRow(tapRow(host, "Front Door"), "Front Door 1");
        // Tapping p2 moves from live view to Fara419PlayBackActivity, and playback starts without
        // further taps.
        host.tap(text(R.string.p2));
        assertTrue(host.describe(), host.top instanceof Fara419PlayBackActivity);
        Fara419PlayBackLayout layout = host.top.findViewById(R.id.iy);
        until(host, layout::isPlaying);
        assertTrue(host.describe().contains(text(R.string.uu)));

        Fara419SeekTimeBar bar = host.top.findViewById(R.id.j0);
        drag(bar, bar.getWidth() / 4f);
        long chosen = bar.getCurrentTime();
        assertTrue(chosen < System.currentTimeMillis() - 600_000);
        host.idle();
        until(host, layout::isPlaying);
        // The timestamp is in seconds, so it is scaled to ms; it must land between 1 s before and
        // 30 s after the chosen time.
        long at = layout.getCurrentVideoCanvas().player.getTimestamp() * 1000;
        assertTrue(at + " " + chosen, at >= chosen - 1000 && at < chosen + 30_000);

        Fara419RemotePlayFragment fragment = ((Fara419PlayBackActivity) host.top).remotePlayFragment;
        click(host, R.id.io);
        fragment.speedPopup.getContentView().findViewById(R.id.q3).performClick(); // 2x
        // Speed index 4 should reach the player as play speed 4.
        until(host, () -> layout.getCurrentVideoCanvas().speedIndex == 4);
        assertEquals(4, layout.getCurrentVideoCanvas().player.getPlaySpeed());
        click(host, R.id.iu);
        // The snapshot goes to Front Door's image folder, which then holds exactly one file.
        File shots = new File(VideoPlayView.getImageDir("fam100000000001"));
        until(host, () -> shots.list() != null);
        assertEquals(1, shots.list().length);
        click(host, R.id.ip);
        assertTrue(host.describe(), host.describe().contains(text(R.string.p5)));

        // a day without recordings (they go back three days)
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        click(host, R.id.jc);
        // Picks a day outside the recorded days: today 16 taps "1", and today 20 taps "15", five
        // days back; with today between 15 and 18, "15" would fall within three days.
        assertTrue(tapDay(fragment.calendarPopup.getContentView(), today >= 15 && today <= 18 ? "1" : "15"));
        until(host, () -> String.valueOf(host.lastToast()).startsWith("Front Door 1"));
        assertEquals("Front Door 1: " + text(R.string.nd), host.lastToast());

        Activity screen = host.top;
        host.turn("land"); // the screen turns itself: the title and tabs give way to the video
        assertSame(screen, host.top);
        // The same layout instance stays after turning, and the tab bar is hidden.
        assertSame(layout, host.top.findViewById(R.id.iy));
        assertEquals(View.GONE, ((Fara419PlayBackActivity) host.top).tabLayout.getVisibility());
    }

    /** The list laid out, as a phone shows it. */
    static RecyclerView shown(RecyclerView list) {
        // An exact 1080 by 1920 layout gives the RecyclerView children, so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Ticks the picker row that shows the name. */
    static void tick(AppHost host, String name) {
        ListView list = listShowing(host, name);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a4f)).getText())) {
                // Clicks the tick button of every matching attached row, then idles once for all
                // of them.
                list.getChildAt(i).findViewById(R.id.zd).performClick();
            }
        }
        host.idle();
    }

    /** Each clip the app opens lasts 20 s and has pictures, which Robolectric's player and frame reader lack. */
    static void clipsOfTwentySeconds() {
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Frames are added for each millisecond from 0 to 20000, keyed in microseconds, so any
            // frame time within the clip finds a picture; MediaInfo gives a 20 000 ms length and
            // no preparation delay.
            for (long ms = 0; ms <= 20_000; ms++) {
                ShadowMediaMetadataRetriever.addFrame(source, ms * 1000, frame); // the clip's pictures
            }
            return new ShadowMediaPlayer.MediaInfo(20_000, 0);
        });
    }

    @Test
    public void otherCamerasAndTheCloudTabReloadPlayback() {
        clipsOfTwentySeconds();
        AppHost host = home(FRONT_DOOR, GARDEN, DVR);
        tapRow(tapRow(host, "Front Door"), "Front Door 1");
        host.tap(text(R.string.p2));
        Fara419PlayBackActivity playback = (Fara419PlayBackActivity) host.top;
        host.tap(text(R.string.tf));
        until(host, () -> text(R.string.n4).equals(host.lastToast())); // no alarm clips: it records all day
        assertEquals(text(R.string.n4), host.lastToast());

        // R.id.a25 opens the camera picker; picking Garden 1 returns to the same playback
        // activity.
        click(host, R.id.a25);
        tapRow(tapRow(host, "Garden"), "Garden 1");
        returnTo(host, playback);
        RecyclerView files = host.top.findViewById(R.id.rn);
        until(host, () -> files.getAdapter().getItemCount() > 0);
        // The first file plays in the VideoLayout R.id.iz.
        shown(files).findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoLayout player = host.top.findViewById(R.id.iz);
        until(host, () -> player.getStatus() == VideoLayout.STATUS_PLAYING);
        assertEquals(VideoLayout.STATUS_PLAYING, player.getStatus());
        click(host, R.id.iv); // a snapshot of the clip goes to the album, under the camera picked
        File shots = new File(VideoPlayView.getImageDir("fam100000000002"));
        until(host, () -> shots.list() != null);
        assertEquals(1, shots.list().length);

        host.tap(text(R.string.vd));
        click(host, R.id.a25);
        // The recorder plus Front Door ticks five cameras, and confirm then shows toast k instead
        // of returning; ticking Shop DVR again clears its channels, which leaves Front Door and
        // Garden for the two panes.
        tick(host, "Shop DVR");
        tick(host, "Front Door");
        click(host, R.id.a4k);
        assertEquals(text(R.string.k), host.lastToast());
        tick(host, "Shop DVR");
        tick(host, "Garden");
        click(host, R.id.a4k);
        returnTo(host, playback);
        Fara419PlayBackLayout layout = host.top.findViewById(R.id.iy);
        until(host, () -> layout.playNodes.size() == 2 && layout.isPlaying());
        assertEquals("Garden 1", layout.playNodes.get(1).getName());
    }

    @Test
    public void playbackTabPlaysACamerasCloudRecordings() {
        clipsOfTwentySeconds();
        AppHost host = home(GARDEN, DVR);
        ((Fara419MyFragmentTabLayout) host.top.findViewById(R.id.home_tabs)).getFragmentTabHost().setCurrentTab(3);
        // Tab 3 is the playback tab, and its cloud recordings list opens next.
        host.idle().tap(text(R.string.pb_cloud_recordings));
        Activity home = host.top;
        tapRow(tapRow(host, "Garden"), "Garden 1");
        assertTrue(host.describe(), host.top instanceof Fara419CloudStoragePLayActivity);
        RecyclerView files = ((Fara419CloudStoragePLayActivity) host.top).recyclerView;
        until(host, () -> files.getAdapter().getItemCount() > 0);
        shown(files).findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoLayout player = host.top.findViewById(R.id.a2j);
        until(host, () -> player.getStatus() == VideoLayout.STATUS_PLAYING);
        click(host, R.id.a5z);
        // The toast is i0 followed by the snapshot's path, so the path is cut out after that
        // prefix and checked as a file.
        until(host, () -> String.valueOf(host.lastToast()).startsWith(text(R.string.i0)));
        File shot = new File(host.lastToast().substring(text(R.string.i0).length()));
        assertEquals(new File(VideoPlayView.getImageDir("fam100000000002")), shot.getParentFile()); // in the album
        assertTrue(shot.isFile());
        click(host, R.id.a5y); // records the clip, fetched from the cloud's storage, into the album
        File videos = new File(VideoPlayView.getRecordDir("fam100000000002"));
        // Waits for exactly one non-empty recording in Garden's record folder.
        until(host, () -> videos.listFiles() != null && videos.listFiles().length == 1 && videos.listFiles()[0].length() > 0);
        assertTrue(videos.listFiles()[0].length() > 0);
        Activity cloud = host.top;
        host.turn("land"); // the screen turns itself: the clip goes on, the list gives way to it
        assertSame(cloud, host.top);
        assertEquals(VideoLayout.STATUS_PLAYING, player.getStatus());
        assertEquals(View.GONE, host.top.findViewById(R.id.a58).getVisibility());

        host.top.finish();
        host.top = home; // the playback tab again: a camera without cloud storage
        tapRow(tapRow(host, "Shop DVR"), "Shop DVR 1");
        assertEquals(text(R.string.f2), host.lastToast());
    }

    @Test
    public void alarmEventPlaysItsClipFromTheCloudOrTheCard() {
        clipsOfTwentySeconds();
        AppHost host = home(FRONT_DOOR, GARDEN);
        for (Fara419PlayNode node : ((Fara419MyApplication) host.top.getApplication()).getAllNodes()) {
            if (node.isCamera()) {
                // Arms every camera with a push token before any alarm is raised.
                new DeviceArmTask(host.top, node.getDevId(), "push-token-1", node, new Handler(Looper.getMainLooper())).armDevice();
            }
        }
        // raiseAlarm is polled until it returns an alarm, once for each camera, with Garden's
        // raised second.
        until(host, () -> CloudServer.get().raiseAlarm("fam100000000001", 0, 3) != null); // once armed
        until(host, () -> CloudServer.get().raiseAlarm("fam100000000002", 0, 3) != null);
        ((Fara419MyFragmentTabLayout) host.top.findViewById(R.id.home_tabs)).getFragmentTabHost().setCurrentTab(2);
        // Tab 2 shows the alarm list, which is waited on until both alarms appear.
        RecyclerView alarms = host.idle().top.findViewById(R.id.a3g);
        until(host, () -> alarms.getAdapter().getItemCount() == 2);
        // Garden records on events into its cloud storage: the newest alarm's clip comes from there
        shown(alarms).findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoLayout cloudClip = host.top.findViewById(R.id.a2j);
        until(host, () -> cloudClip.getStatus() == VideoLayout.STATUS_PLAYING);
        assertEquals(VideoLayout.STATUS_PLAYING, cloudClip.getStatus());
        // Front Door records all day: its alarm plays from the card
        shown(alarms).findViewHolderForAdapterPosition(1).itemView.performClick();
        Fara419PlayBackLayout clip = host.top.findViewById(R.id.a2k);
        until(host, clip::isPlaying);
        assertTrue(clip.isPlaying());

        // filtered to Front Door: the list shows its alarm alone, and selects it
        click(host, R.id.a6l);
        // The filter opens a popup, and its camera list R.id.a3f is read from the latest popup
        // window.
        RecyclerView cameras = shadowOf(host.top.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.a3f);
        List<DeviceEntry> entries = ((Fara419SelectDevAdapter) cameras.getAdapter()).getData();
        for (int i = 0; i < entries.size(); i++) {
            // Clicks each entry whose name starts with Front Door.
            if (entries.get(i).getName().startsWith("Front Door")) {
                shown(cameras).findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        host.idle();
        List<Fara419AlarmBean> shownAlarms = ((Fara419AlarmAdapter) alarms.getAdapter()).getData();
        assertEquals(1, shownAlarms.size());
        assertEquals("fam100000000001", shownAlarms.get(0).getAlarmInfo().dev_id);
        assertTrue(shownAlarms.get(0).isSelect());
    }
}
