/*
 * Drives the whole app under Robolectric through the album, alarm pushes and doorbell calls.
 * CloudServer and Cameras are reset before each test, and every screen AppHost opened is closed
 * after it. Helpers write a small JPEG into today's "Front Door" image folder and find the
 * RecyclerView whose Fara419MediaAdapter lists a given file. They also switch home to its second
 * tab and hand a built RemoteMessage straight to the messaging service the manifest declares.
 * Tests read posted notifications from the shadow NotificationManager, replay their saved content
 * intents through AppHost, and check files on disk, adapter check states, screen classes and
 * simulated camera log lines.
 */
package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static com.farsi.valnerel.PlaybackTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import com.ValneRel.project.activity.video.Fara419VideoPlayActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import static org.robolectric.Shadows.shadowOf;
import com.ValneRel.project.activity.VideoCallActivity;
import com.ValneRel.project.activity.VideoCallNotificationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.ResponseBatchQueryFileUrl;
import com.renvivio.custom.Fara419PlayLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ValneRel.project.listadapter.Fara419MediaAdapter;
import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;
import com.renvivio.custom.Fara419MultiMediaBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.alarm.DeviceArmTask;
import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.util.AlarmConstants;
import app.utils.StreamData;
import sim.Cameras;

/** The album's selection, a local video, an alarm push's picture and tap, and a doorbell call. */
@RunWith(RobolectricTestRunner.class)
public class AlbumCallsTest {
    /**
     * Gives each test fresh CloudServer and Cameras state. It also mounts external storage so the
     * image and video folders under AlarmConstants can be written by the tests below.
     */
    @Before
    public void setUp() {
        CloudServer.reset();
        Cameras.reset();
        StreamData.serverAddress = "localhost";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * The list of opened screens in AppHost is static, so it must be emptied here; otherwise
     * screens from one test would still be closed or touched in the next.
     */
    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /** A picture the live view saved today. */
    static File picture() throws IOException {
        // The name is today's date as eight digits (yyyyMMdd) followed by 101500.jpg, so the file
        // dates from the day the test runs.
        File picture = new File(AlarmConstants.getImageDir() + "Front Door/"
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "101500.jpg");
        // A fresh storage may lack the camera's folder; the result of mkdirs is ignored, so an
        // existing folder is fine.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 8x8 ARGB bitmap compressed as JPEG at quality 90, not empty bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    /** The grid that lists the file. */
    static RecyclerView grid(View view, File file) {
        // Depth-first: a view matches only if it is a RecyclerView backed by a Fara419MediaAdapter
        // with an item whose path equals the file's path as an exact string.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof Fara419MediaAdapter) {
            for (Fara419MultiMediaBean item : ((Fara419MediaAdapter) ((RecyclerView) view).getAdapter()).getData()) {
                if (file.getPath().equals(item.getPath())) {
                    return (RecyclerView) view;
                }
            }
        }
        // The instanceof test in the loop guard also skips leaf views; the first matching
        // descendant in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = grid(((ViewGroup) view).getChildAt(i), file);
            if (found != null) {
                return found;
            }
        }
        // Null means no grid lists the file yet, which album() keeps polling on.
        return null;
    }

    /** The album tab, once its media are listed (a loading dialog shows until then). */
    static AppHost album(AppHost host, File file) {
        ((Fara419MyFragmentTabLayout) host.top.findViewById(R.id.home_tabs)).getFragmentTabHost().setCurrentTab(1);
        // Tab index 1 is the second tab. The wait needs both the grid listing the file and the v5
        // text on screen, since the list fills in only after loading.
        PlaybackTest.until(host, () -> grid(host.top.getWindow().getDecorView(), file) != null && host.describe().contains(text(R.string.v5)));
        return host;
    }

    /**
     * Counts the beans whose isCheck() is true; an empty list gives 0.
     */
    static int checked(Fara419MediaAdapter adapter) {
        int count = 0;
        for (Fara419MultiMediaBean item : adapter.getData()) {
            count += item.isCheck() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void albumSelectAllTogglesAndTheSelectionIsDeleted() throws IOException {
        File picture = picture();
        AppHost host = PlaybackTest.home(PlaybackTest.FRONT_DOOR);
        click(album(host, picture), R.id.yx);
        host.tap(text(R.string.album_delete));
        // Right after the click on yx, tapping delete must only raise the toast with string mv.
        assertEquals(text(R.string.mv), host.lastToast());
        // The adapter is fetched once; check states are read from its beans, not from the item
        // views.
        Fara419MediaAdapter photos = (Fara419MediaAdapter) grid(host.top.getWindow().getDecorView(), picture).getAdapter();
        host.tap(text(R.string.album_select_all));
        // Select all toggles: with one picture listed, the first tap checks 1 item and the second
        // tap returns the count to 0.
        assertEquals(1, checked(photos));
        host.tap(text(R.string.album_select_all));
        assertEquals(0, checked(photos));

        // Each tap ends in idle, so the confirmation dialog is already showing when confirm is
        // looked up, and window() searches the dialog first.
        host.tap(text(R.string.album_select_all)).tap(text(R.string.album_delete)).tap(text(R.string.confirm));
        // Deletion completes later, so this waits for the empty-list text before checking the file
        // on disk.
        PlaybackTest.until(host, () -> host.describe().contains(text(R.string.cfg_lan_empty)));
        assertFalse(picture.exists());
        assertTrue(host.describe(), host.describe().contains(text(R.string.cfg_lan_empty)));
    }

    /** The camera's push (with the address of its picture, if any), handed as Google does to the messaging service the manifest names. */
    static void push(AppHost host, int event, String picture) throws Exception {
        // Resolves the MESSAGING_EVENT action within this package and takes the first match;
        // get(0) throws if none is declared. The service is then created by Robolectric and
        // onMessageReceived is called directly.
        String service = host.top.getPackageManager().queryIntentServices(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(host.top.getPackageName()), 0).get(0).serviceInfo.name;
        ((FirebaseMessagingService) Robolectric.buildService(Class.forName(service).asSubclass(Service.class)).create().get()).onMessageReceived(new RemoteMessage.Builder("cloud")
                .addData("DevUmid", "fam100000000001").addData("CameraId", HomeTabsTest.frontDoor(host).getNodeId()).addData("CameraName", "Front Door")
                .addData("AlarmId", "1").addData("AlarmEvent", String.valueOf(event)).addData("AlarmTime", "2026-01-01 10:00:00")
                .addData("DevChNo", "0").addData("AlarmSmallImg", picture).setNotification("Front Door", "Motion detected").build());
    }

    /** The notifications the phone shows. */
    static List<Notification> notifications(AppHost host) {
        // Everything the shadow manager holds; the tests treat get(0) as the push's notification.
        return shadowOf((NotificationManager) host.top.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void motionAlarmsPushShowsItsPictureAndItsTapOpensTheApp() throws Exception {
        AppHost host = PlaybackTest.home(PlaybackTest.FRONT_DOOR);
        Activity home = host.top;
        // Arming sends the push token for the front door camera; results come back on a
        // main-looper Handler.
        new DeviceArmTask(home, "fam100000000001", "push-token-1", HomeTabsTest.frontDoor(host), new Handler(Looper.getMainLooper())).armDevice();
        // A one-element array lets the lambda below store the alarm, since lambdas capture only
        // effectively final locals.
        AlarmInfo[] alarm = new AlarmInfo[1];
        PlaybackTest.until(host, () -> (alarm[0] = CloudServer.get().raiseAlarm("fam100000000001", 0, 3)) != null); // once armed
        // The alarm's image id is turned into a fetchable URL with batchQueryFileUrl, and that URL
        // is sent as the push's picture with event 3.
        push(host, 3, ((ResponseBatchQueryFileUrl) AccountTest.reply(h -> ApiClient.getInstance().batchQueryFileUrl(
                new String[]{alarm[0].link_img_id}, 0, 1, "", h))).b.file_list[0].url);
        PlaybackTest.until(host, () -> !notifications(host).isEmpty()); // once its picture is fetched
        // apply inflates the notification's RemoteViews into a real view, so the image view zn can
        // be checked for a drawable.
        View shown = notifications(host).get(0).contentView.apply(home.getApplicationContext(), null); // as the system shows it
        assertNotNull(((ImageView) shown.findViewById(R.id.zn)).getDrawable());

        // Replays the notification's PendingIntent by its saved Intent, as a tap on it would.
        host.open(shadowOf(notifications(host).get(0).contentIntent).getSavedIntent());
        PlaybackTest.until(host, () -> host.describe().contains("Front Door"));
        // idle also follows any screen the opened one starts, so the final top must be the same
        // class as the first home screen.
        assertEquals(home.getClass(), host.idle().top.getClass());
    }

    @Test
    public void tappingADoorbellCallOpensItAndDecliningTellsTheCamera() throws Exception {
        AppHost host = PlaybackTest.home(PlaybackTest.FRONT_DOOR);
        // Event 75 with no picture; idle then moves to whatever screen the push started.
        push(host, 75, null);
        host.idle().top.finish(); // the ringing screen closes unanswered; the notification stays
        host.open(shadowOf(notifications(host).get(0).contentIntent).getSavedIntent());
        PlaybackTest.until(host, () -> host.top instanceof VideoCallNotificationActivity);
        assertTrue(host.describe(), host.describe().contains("Front Door"));
        click(host, R.id.co);
        assertTrue(host.top.isFinishing());
        // Channel 0 of the simulated camera must have logged the rejection that the co click sent.
        assertTrue(Cameras.find("fam100000000001").logLines(0).toString().contains("call rejected"));
    }

    @Test
    public void alarmWhosePictureCannotBeFetchedIsShownWithoutIt() throws Exception {
        AppHost host = PlaybackTest.home(PlaybackTest.FRONT_DOOR);
        // A failed picture fetch must still post exactly one notification.
        push(host, 3, "http://localhost:1/missing.jpg"); // nothing answers there
        PlaybackTest.until(host, () -> !notifications(host).isEmpty());
        assertEquals(1, notifications(host).size());
    }

    @Test
    public void answeringADoorbellCallStartsTheVideoCall() throws Exception {
        // The front camera and the camera and microphone permissions must exist before the call
        // screen starts, or it cannot bind the phone's camera.
        TalkCameraTest.addFrontCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppHost host = PlaybackTest.home(PlaybackTest.FRONT_DOOR);
        push(host, 75, null);
        host.idle();
        assertTrue(host.describe(), host.top instanceof VideoCallNotificationActivity);
        click(host, R.id.cm);
        assertTrue(host.describe(), host.top instanceof VideoCallActivity);
        Fara419PlayLayout video = host.top.findViewById(R.id.a2h);
        VideoCallActivity call = (VideoCallActivity) host.top;
        // the talk starts, and CameraX (on its own threads) binds the phone's camera
        PlaybackTest.until(host, () -> video.getCurrentVideoCanvas().player.talking && call.player.cameraProvider != null);
        assertNotNull(call.player.cameraProvider);
        assertEquals(View.VISIBLE, call.previewView.getVisibility());
    }

    @Test
    public void albumVideoPlaysWithItsTimeMoving() throws IOException {
        File video = new File(AlarmConstants.getVideoDir() + "Front Door/"
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "102000.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Only twelve header bytes are written; under Robolectric, playback comes from the
            // media info registered for this path below.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        // MediaInfo(20_000, 0) means a 20000 ms duration with no preparation delay, which is why
        // the label's total reads 00:20.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(20_000, 0));
        AppHost host = PlaybackTest.home(PlaybackTest.FRONT_DOOR);
        album(host, video).tap(text(R.string.v5));
        // The click goes to adapter position 1, not 0, of the grid listing the video.
        PlaybackTest.shown(grid(host.top.getWindow().getDecorView(), video)).findViewHolderForAdapterPosition(1).itemView.performClick();
        host.idle();
        assertTrue(host.describe(), host.top instanceof Fara419VideoPlayActivity);
        SurfaceView surface = host.top.findViewById(R.id.a4l);
        // Robolectric's fake surface holder never creates a surface itself, so each registered
        // callback gets surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder()); // the screen shows the video's surface
        }
        TextView time = host.top.findViewById(R.id.a7a);
        // Accepts 01 to 29 elapsed seconds over 00:20: "00:05/00:20" matches, while "00:00/00:20"
        // does not, so time must have advanced.
        PlaybackTest.until(host, () -> time.getText().toString().matches("00:(0[1-9]|[12]\\d)/00:20"));
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:(0[1-9]|[12]\\d)/00:20"));
        Activity screen = host.top;
        host.turn("land"); // the screen turns itself and the video goes on
        // turn runs a configuration change; the same instance staying on top shows the screen
        // handled the turn without being recreated.
        assertSame(screen, host.top);
        host.top.finish(); // leaving it, so its ticker stops reading the player
    }
}
