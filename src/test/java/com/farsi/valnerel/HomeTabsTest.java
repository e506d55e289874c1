/*
 * Robolectric tests for three home-screen tabs, each starting from homeWithFrontDoor, which
 * registers an account, adds one camera through ApiClient and starts the host again so it lands on
 * the home activity. tab() then switches the FragmentTabHost by index and idles. The album test
 * writes a picture and a video file under the device's folders before opening the tab. The alarms
 * test arms the camera and raises an alarm on CloudServer first, and the playback test ticks the
 * camera and searches its recordings. setUp resets CloudServer and Cameras before each test, and
 * tearDown closes every AppHost.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.Player.web.response.DevItemInfo;
import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419MainHomeActivity;
import com.ValneRel.project.activity.video.Fara419AcRemotePlay2;
import com.ValneRel.project.activity.video.Fara419VideoPlayActivity;
import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.renvivio.custom.Fara419PlayNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.alarm.DeviceArmTask;
import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.util.AlarmConstants;
import app.utils.StreamData;
import sim.Cameras;

/** The home screen's album, alarms and playback tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Device id of the Front Door camera; frontDoor() and the arming test match nodes and alarms
     * by it.
     */
    private static final String UID = "fam100000000001";
    /**
     * Indexes passed to FragmentTabHost.setCurrentTab; HomeTest uses 4 for the "me" tab.
     */
    private static final int ALBUM = 1, ALARMS = 2, PLAYBACK = 3;

    @Before
    public void setUp() {
        CloudServer.reset();
        Cameras.reset();
        // A static field, so it is set again before each test in case another test changed it, as
        // LaunchTest does.
        StreamData.serverAddress = "localhost";
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** A new account with the Front Door camera (cloud storage on), on its home screen. */
    private static AppHost homeWithFrontDoor() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        DevItemInfo device = new DevItemInfo();
        device.dev_id = UID;
        device.node_name = "Front Door";
        device.dev_ch_num = 1;
        device.dev_user = "admin";
        device.dev_passaword = "Fr0nt-Door#7319";
        device.is_support_oss = 1;
        // The handler is on the main looper, so its reply is only delivered when host.idle() runs
        // the looper.
        ApiClient.getInstance().addNode(device, new Handler(Looper.getMainLooper()));
        host.idle();
        // Started again after the node is added, so the home screen comes up with the new device;
        // the assertion checks that the start landed on the home activity.
        host.start();
        assertTrue(host.top instanceof Fara419MainHomeActivity);
        return host;
    }

    private static AppHost tab(AppHost host, int index) {
        // Picks the tab through the tab host, as HomeTest.meTab does; idle then lets the tab's
        // fragment be created before the caller reads the screen.
        Fara419MyFragmentTabLayout tabs = host.top.findViewById(R.id.home_tabs);
        tabs.getFragmentTabHost().setCurrentTab(index);
        return host.idle();
    }

    static Fara419PlayNode frontDoor(AppHost host) {
        // Searches the application's node list rather than the screen and skips non-camera nodes,
        // so it works whatever activity is on top; the arming test uses it to hand DeviceArmTask
        // the node.
        for (Fara419PlayNode node : ((Fara419MyApplication) host.top.getApplication()).getAllNodes()) {
            if (node.isCamera() && UID.equals(node.getDevId())) {
                return node;
            }
        }
        // Fails the test with a message instead of returning null.
        throw new AssertionError("Front Door is not among the account's devices");
    }

    private static View shown(View view) {
        // A RecyclerView binds no view holders until it is measured and laid out; exact 1080x1920
        // specs give it a size, so findViewHolderForAdapterPosition can return rows. Other views
        // pass through unchanged.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        return view;
    }

    @Test
    public void albumListsTheSavedPictureAndVideoAndPlaysTheVideo() throws IOException {
        // Today's date as yyyyMMdd: the prefix of both file names below and, once reformatted, the
        // album's date header.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Each file sits in a folder named after the device and is named as the day followed by
        // six digits.
        File picture = new File(AlarmConstants.getImageDir() + "Front Door/" + day + "101500.jpg");
        File video = new File(AlarmConstants.getVideoDir() + "Front Door/" + day + "102000.mp4");
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(picture.getParentFile().mkdirs() || picture.getParentFile().isDirectory());
        assertTrue(video.getParentFile().mkdirs() || video.getParentFile().isDirectory());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 bitmap compressed to JPEG gives the album a real, small image file to show.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }

        AppHost host = tab(homeWithFrontDoor(), ALBUM);
        // Cuts the yyyyMMdd string into year, month and day and joins them with dashes, the
        // yyyy-MM-dd form the album header is expected to show.
        String header = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
        String screen = host.describe();
        assertTrue(screen, screen.contains("Photos") && screen.contains(header));

        // After the Videos tap, the grid is picked by its id, a count of two items and a video at
        // position 1; the loop keeps the last grid that matches.
        host.tap("Videos");
        RecyclerView videos = null;
        for (RecyclerView grid : grids(host.top.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            if (grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2 && grid.getId() == R.id.a3f
                    && ((com.ValneRel.project.listadapter.Fara419MediaAdapter) grid.getAdapter()).getData().get(1).isVideo()) {
                videos = grid;
            }
        }
        assertNotNull("no grid lists the video", videos);
        // Without this layout, findViewHolderForAdapterPosition below would return null.
        shown(videos);
        // Position 1 holds the video, as the search above checked.
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.idle();
        assertTrue(host.top instanceof Fara419VideoPlayActivity);
        assertTrue(host.describe(), host.describe().contains("Front Door"));
    }

    /**
     * Depth-first walk that adds every RecyclerView under the view, nested ones included, to out
     * and returns that same list.
     */
    private static java.util.List<RecyclerView> grids(View view, java.util.List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                grids(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void alarmsTabListsAnAlarmOfTheAccountsCamera() {
        AppHost host = homeWithFrontDoor();
        // A one-element array, so the anonymous handler can write to it; -1 means no message
        // arrived, which the assertion below would catch.
        int[] armed = {-1};
        new DeviceArmTask(host.top, UID, "push-token-1", frontDoor(host), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                armed[0] = msg.what;
            }
        }).armDevice();
        host.idle();
        // A message with what 0 is the reply this test takes as armed.
        assertEquals(0, armed[0]);
        // The alarm is raised only after arming has been checked; the non-null result shows the
        // server returned one.
        assertNotNull(CloudServer.get().raiseAlarm(UID, 0, 3));

        tab(host, ALARMS);
        String screen = host.describe();
        // The row text is the channel name, two spaces, then the R.string.ty text.
        assertTrue(screen, screen.contains("Front Door 1  " + AccountTest.text(R.string.ty)));
        assertEquals(View.VISIBLE, host.top.findViewById(R.id.zw).getVisibility()); // its picture
    }

    @Test
    public void playbackTabSearchesTheTickedCamerasRecordings() {
        AppHost host = tab(homeWithFrontDoor(), PLAYBACK);
        ListView list = host.top.findViewById(R.id.a24);
        // The account has one device, so the list has one row.
        assertEquals(1, list.getAdapter().getCount());
        // ticking the device ticks its channel
        list.getAdapter().getView(0, null, list).findViewById(R.id.zd).performClick();
        host.tap(AccountTest.text(R.string.pb_sub_stream));
        host.tap(AccountTest.text(R.string.p4));
        // Up to 20 idle rounds for the search to open the remote play activity; the assertion
        // after the loop prints the screen if it never opens.
        for (int i = 0; i < 20 && !(host.top instanceof Fara419AcRemotePlay2); i++) {
            host.idle();
        }
        assertTrue(host.describe(), host.top instanceof Fara419AcRemotePlay2);
        // The first play node is the ticked channel.
        assertEquals("Front Door 1", ((Fara419AcRemotePlay2) host.top).playNodes.get(0).getName());
        Fara419PlayBackLayout layout = host.top.findViewById(R.id.iy);
        // Polls until the layout reports that it is playing, and only then is the stream type
        // read.
        PlaybackTest.until(host, layout::isPlaying);
        assertEquals(1, layout.getCurrentVideoCanvas().player.getStreamType()); // the stream chosen
    }
}
