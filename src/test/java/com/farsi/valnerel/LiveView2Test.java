/*
 * Robolectric tests of live view, reached the way a user would: each test adds a camera through
 * the add screens with addById or addFromLan, taps its row in the device list and opens playback.
 * The static helpers until, row, tapRow, login, twinLive, frontDoorLive and payUrl wait by idling
 * the host rather than sleeping. The tests cover a two-lens camera played as a linked pair, cloud
 * and data-plan warnings that lead to pay pages, and the album after a snapshot and a recording.
 * They also cover a doorbell video call with the phone's camera, and a four-channel DVR in split
 * and single views.
 */
package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ValneRel.project.activity.cloudStorage.Fara419PayYunServiceActivity;
import com.ValneRel.project.activity.video.Fara419PlayActivity;
import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;
import com.ValneRel.project.listadapter.Fara419MediaAdapter;
import com.renvivio.custom.Fara419MultiMediaBean;
import com.renvivio.custom.Fara419PlayLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import sim.Cameras;

/** Live view: multi-channel, plan warnings, album, video call. */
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
        // Idles the host up to 100 times until the condition holds; it never fails by itself, so
        // callers assert afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.idle();
        }
    }

    /** The device list's row showing the name. */
    static View row(AppHost host, String name) {
        // An array, so the lambda can set it; a later matching row replaces an earlier one.
        View[] found = {null};
        until(host, () -> {
            ListView list = host.top.findViewById(R.id.a24);
            // Only the ListView's current children, its laid-out rows, are searched; the list may
            // be absent while the screen changes, hence the null check.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a4f)).getText())) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        // Fails with the whole screen when no row with that name appears within until's rounds.
        assertTrue(name + " not in:\n" + host.describe(), found[0] != null);
        return found[0];
    }

    static AppHost tapRow(AppHost host, String name) {
        ListView list = host.top.findViewById(R.id.a24);
        View row = row(host, name);
        // performItemClick runs the list's item-click listener the way a tap on the row would,
        // passing the row's adapter position.
        list.performItemClick(row, list.getPositionForView(row), 0);
        return host.idle();
    }

    /** Adds the LAN camera with this uid through the LAN search. */
    static AppHost addFromLan(AppHost host, String uid, String name, String password) {
        host.tap("Add device").tap("Other camera (find it on the local network)").tap("Next");
        // Waits for the search results to show the uid before scanning their rows.
        until(host, () -> host.describe().contains(uid));
        RecyclerView list = host.top.findViewById(R.id.a41);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (uid.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a7d)).getText())) {
                // Clicks the button in the row whose id text matches; rows that are not laid out
                // are not scanned.
                list.getChildAt(i).findViewById(R.id.yv).performClick();
            }
        }
        return login(host.idle().type("Enter a name for the device", name), password);
    }

    /** Fills the add form's login (fields with no hint) and adds the device. */
    static AppHost login(AppHost host, String password) {
        ((TextView) host.top.findViewById(R.id.yn)).setText("admin");
        ((TextView) host.top.findViewById(R.id.yk)).setText(password);
        // The form's own Add device button, pressed after the caller has typed the name and uid.
        return host.tap("Add device");
    }

    /** Adds a camera by its id on the add form. */
    static AppHost addById(AppHost host, String name, String uid, String password) {
        host.tap("Add device").tap("Video recorder (NVR / DVR)");
        // The name and uid go into fields found by their hints, and the login into fields found by
        // id.
        return login(host.type("Enter a name for the device", name).type("Device UID", uid), password);
    }

    @Test
    public void dualLensCameraGetsTwoChannelsPlayedAsALinkedPair() {
        AppHost host = twinLive();
        assertTrue(host.describe(), host.top instanceof Fara419PlayActivity);
        Fara419PlayLayout play = host.top.findViewById(R.id.a2h);
        // doubleScreen marks the linked two-lens view.
        assertTrue(play.doubleScreen);
        // Waits for the second canvas's player to reach state 2, the same value frontDoorLive
        // waits for before it returns a playing view.
        until(host, () -> play.getSecondVideoCanvas().player.getPlayState() == 2);
        assertEquals(2, play.getSecondVideoCanvas().player.getPlayState());
    }

    /** Twin Lens's live view: both lenses, through its row's play button. */
    static AppHost twinLive() {
        AppHost host = addById(AccountTest.registeredAndLoggedIn(), "Twin", "fam100000000005", "Tw1n-Lens#5520");
        // Tapping the device row opens its channel rows; waiting for "Twin 2" shows that the
        // second lens got its own channel.
        tapRow(host, "Twin");
        row(host, "Twin 2");
        row(host, "Twin").findViewById(R.id.zc).performClick(); // its play button
        return host.idle();
    }

    static String payUrl(AppHost host) {
        assertTrue(host.describe(), host.top instanceof Fara419PayYunServiceActivity);
        // Robolectric's shadow records the URL last loaded into the pay screen's web view.
        return shadowOf(((Fara419PayYunServiceActivity) host.top).webView).getLastLoadedUrl();
    }

    @Test
    public void stoppedCloudStorageWarnsAndTheCloudItemOpensItsPayPage() {
        AppHost host = twinLive();
        // Waits for the R.string.db warning to appear, then taps it.
        until(host, () -> host.describe().contains(text(R.string.db)));
        android.app.Activity live = host.top;
        host.tap(text(R.string.db));
        String url = payUrl(host);
        // The URL carries the camera id first and channel 0 last.
        assertTrue(url, url.startsWith("https://localhost:8443?umid=fam100000000005&") && url.endsWith("&channel=0"));
        // Back is pressed on the activity directly, so host.top is set back to the live view by
        // hand before its cloud item is tapped.
        host.top.onBackPressed();
        host.top = live;
        host.tap(text(R.string.dg));
        // Both routes must load the same pay page.
        assertEquals(url, payUrl(host));
    }

    @Test
    public void fourGCameraLowOnDataWarnsAndOpensItsDataPlanPage() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        host.tap("Add device").tap("4G camera (SIM card)");
        host.top.findViewById(R.id.a6x).performClick(); // "Next" opens the scanner
        host.idle().tap("Add manually").type("Device UID", "fam100000000003");
        login(host.type("Enter a name for the device", "Garage"), "123456").tap("Cancel"); // the code to share it
        tapRow(tapRow(host, "Garage").tap("OK"), "Garage"); // its weak password warned of once
        tapRow(host, "Garage 1");
        // Waits for the low-data warning, R.string.gv, on the live view.
        until(host, () -> host.describe().contains(text(R.string.gv)));
        host.tap(text(R.string.gv));
        String url = payUrl(host);
        // The URL carries the camera id and its SIM card's iccid.
        assertTrue(url, url.startsWith("https://localhost:8443?umid=fam100000000003&iccid=89860012345678901234&pt=105&"));
    }

    /** Front Door's live view, playing. */
    static AppHost frontDoorLive() {
        AppHost host = addById(AccountTest.registeredAndLoggedIn(), "Front Door", "fam100000000001", "Fr0nt-Door#7319");
        // Taps the device row first, then its first channel row, which opens live view.
        tapRow(tapRow(host, "Front Door"), "Front Door 1");
        Fara419PlayLayout play = host.top.findViewById(R.id.a2h);
        // until does not fail, so a host that never starts playing is still returned.
        until(host, () -> play.getCurrentVideoCanvas().player.getPlayState() == 2);
        return host;
    }

    @Test
    public void albumShowsWhatLiveViewSavedUnderItsDeviceAndDate() {
        // External storage is reported as mounted before anything is saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost host = frontDoorLive();
        host.top.findViewById(R.id.a5z).performClick(); // Snapshot
        host.idle().top.findViewById(R.id.a5y).performClick(); // Record, then stop
        host.idle().top.findViewById(R.id.a5y).performClick();
        // start() again brings back the home screen, whose tab 1 is the album.
        host.idle().start();
        ((Fara419MyFragmentTabLayout) host.top.findViewById(R.id.home_tabs)).getFragmentTabHost().setCurrentTab(1);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // The album shows today's date in yyyy-MM-dd form as a header line.
        assertTrue(host.describe(), host.idle().describe().contains("AppCompatTextView: " + day + "\n"));
        String paths = String.join("\n", albumPaths(host.top.getWindow().getDecorView(), new java.util.ArrayList<>()));
        assertTrue(paths, paths.contains(".jpeg") && paths.contains(".mp4"));
        // Each path is one line. The regex's .* stops at line ends, so it erases every line under
        // the "Front Door 1" folder named yyyyMMdd, six digits and .jpeg or .mp4, and only
        // newlines remain to trim. Any other path would survive and fail the check.
        assertTrue(paths, paths.replaceAll(".*/Front Door 1/" + day.replace("-", "") + "\\d{6}\\.(jpeg|mp4)", "").trim().isEmpty());
    }

    /** The paths of the album's items (on both its pages). */
    static List<String> albumPaths(View view, List<String> out) {
        // Every RecyclerView backed by the media adapter counts, so the items of both album pages
        // are collected; other views are only descended into.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof Fara419MediaAdapter) {
            for (Fara419MultiMediaBean item : ((Fara419MediaAdapter) ((RecyclerView) view).getAdapter()).getData()) {
                out.add(item.getPath());
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            albumPaths(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void videoCallOpensTheDoorbellsTalkWithThePhonesCamera() throws Exception {
        TalkCameraTest.addFrontCamera();
        // Robolectric grants both permissions beforehand, so the call can use the phone's camera
        // and microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppHost host = addById(AccountTest.registeredAndLoggedIn(), "Doorbell", "fam100000000006", "B3ll-Door#6631");
        tapRow(tapRow(host, "Doorbell"), "Doorbell 1");
        Fara419PlayActivity live = (Fara419PlayActivity) host.top;
        until(host, () -> live.playLayout.getCurrentVideoCanvas().player.getPlayState() == 2);
        // Taps the video call control, R.string.ch.
        host.tap(text(R.string.ch));
        // Up to 40 waits of 250 ms, ten seconds in all, for the talk helper to get its camera
        // provider.
        for (int i = 0; i < 40 && live.talkHelper.cameraProvider == null; i++) {
            SystemClock.sleep(250); // CameraX binds on its own threads
            host.idle();
        }
        assertEquals(View.VISIBLE, live.previewView.getVisibility());
        // The simulated doorbell's talk is held by the live canvas's player.
        assertTrue(Cameras.find("fam100000000006").talkOwnedBy(live.playLayout.getCurrentVideoCanvas().player));
        assertTrue(live.talkHelper.cameraProvider != null);
        CameraPreviewTest.sendFrames(3); // the phone's camera
        // All three frames reached the doorbell, and one of them was counted as a key frame.
        assertEquals(3, Cameras.find("fam100000000006").videoFramesReceived);
        assertEquals(1, Cameras.find("fam100000000006").keyFramesReceived);
    }

    @Test
    public void dvrFromTheLanPlaysItsFourChannelsInASplitView() {
        // The DVR is found by LAN search rather than added by id.
        AppHost host = addFromLan(AccountTest.registeredAndLoggedIn(), "dvr200000000001", "Shop DVR", "Dvr#Secure4421");
        tapRow(host, "Shop DVR");
        // Waits until the fourth channel row appears, which shows that all four channels are
        // listed.
        row(host, "Shop DVR 4");
        // Ticking the device row ticks its channels, so the Play button counts four.
        row(host, "Shop DVR").findViewById(R.id.zd).performClick();
        host.idle().tap("Play(4)");
        assertTrue(host.describe(), host.top instanceof Fara419PlayActivity);
        Fara419PlayLayout play = host.top.findViewById(R.id.a2h);
        // onePageNums is how many canvases one page shows: 4 here, and 1 after the "1 view" tap.
        assertEquals(4, play.onePageNums);
        assertTrue(host.describe(), host.describe().contains("Shop DVR 1"));
        host.tap("1 view");
        assertEquals(1, play.onePageNums);
        // The R.string.mc text shows in single view and is gone again in four views.
        assertTrue(host.describe(), host.describe().contains(text(R.string.mc)));
        // With one canvas per page, page 1 holds the second channel.
        play.setCurrentItem(1); // a swipe to the next page
        host.idle();
        assertTrue(host.describe(), host.describe().contains("Shop DVR 2"));
        host.tap("4 views");
        assertTrue(host.describe(), !host.describe().contains(text(R.string.mc)));
        // Waits for the fourth canvas to reach state 2 after switching back to four views.
        until(host, () -> play.videoCanvases[3].player.getPlayState() == 2);
        assertEquals(2, play.videoCanvases[3].player.getPlayState());
    }
}
