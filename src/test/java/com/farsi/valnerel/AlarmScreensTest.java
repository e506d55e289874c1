/*
 * Tests the camera's alarm settings screens, from the device settings menu down to the settings
 * stored on a simulated camera. alarms logs in, adds a camera, opens its settings menu, waits
 * until that menu has read the camera's abilities, and then enters "Alarm settings". reopen uses
 * the menu field kept by alarms, so it must only be called after alarms. Each test changes a
 * setting through the UI, waits for a toast or for the screen to finish, and checks the JSON the
 * camera stored under operation 112 or 116. It then often reopens the screen to see the value read
 * back. Device commands run in the background, so await polls and drains the looper instead of
 * idling once.
 */
package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ValneRel.project.activity.config.list.Fara419DvrSetActivity;
import com.ValneRel.project.mywidget.DrawAreaView;
import com.ValneRel.project.mywidget.DrawLinesView;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.BooleanSupplier;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.player.cloud.client.OssServer;
import app.utils.StreamData;
import sim.Camera;
import sim.Cameras;

/** The alarm settings and their screens, from the device settings menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AlarmScreensTest {
    private static final String UID = "fam100000000001";
    /**
     * Set by alarms and read by reopen, so a test may only reopen after alarms has run.
     */
    private Activity menu;

    @Before
    public void setUp() {
        // Both the cloud and the simulated cameras are reset, so stored alarm JSON never carries
        // over from an earlier test.
        CloudServer.reset();
        Cameras.reset();
        StreamData.serverAddress = "localhost";
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    private static Camera camera() {
        return Cameras.find(UID);
    }

    /** Lets background work (device commands, uploads) finish, up to ten seconds. */
    private static void await(AppHost host, BooleanSupplier done) throws InterruptedException {
        // At most 100 polls, each after a 50 ms sleep and an idle, so background threads can
        // finish and their results reach the UI.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            host.idle();
        }
        // If the wait runs out, the failure message holds the screen's described views and the
        // last toast.
        assertTrue(host.describe() + host.lastToast(), done.getAsBoolean());
    }

    /** Logs in, adds the camera and opens "Alarm settings" from its row's settings menu. */
    private AppHost alarms(String name, String uid, String password) throws InterruptedException {
        AppHost host = DeviceListTest.addById(AccountTest.registeredAndLoggedIn(), name, uid, password);
        // Clicks a view in the camera's row of the device list, which opens that device's settings
        // menu.
        DeviceListTest.row(host, name).findViewById(R.id.ze).performClick();
        menu = host.idle().top;
        // The menu must have read the camera's abilities before "Alarm settings" is opened, or its
        // rows may not be ready.
        await(host, () -> ((Fara419DvrSetActivity) menu).abilityLevel != null);
        // The first entry into "Alarm settings" goes through reopen, so the same steps and wait
        // are used every time.
        return reopen(host);
    }

    private AppHost alarms() throws InterruptedException {
        return alarms("Front Door", UID, "Fr0nt-Door#7319");
    }

    /** Back to the menu and into "Alarm settings" again, which reads the camera afresh. */
    private AppHost reopen(AppHost host) throws InterruptedException {
        DeviceSettingsTest.row(host, menu, "Alarm settings");
        // Waits for "Sensitivity" to appear, which shows the camera's settings have been read and
        // the rows drawn.
        await(host, () -> host.describe().contains("Sensitivity"));
        return host;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A null text matches any view of the type. Given a text, the view is cast to TextView, so
        // the type must be TextView or a subclass.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        // Depth-first search over children in order, so the first match in layout order is
        // returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The switch in the row of the label. */
    private static CompoundButton switchOf(AppHost host, String label) {
        // Finds the label's TextView, moves up to its parent row, then takes that row's first
        // CompoundButton. The switch must share the label's parent.
        return find((View) find(host.window(), TextView.class, label).getParent(), CompoundButton.class, null);
    }

    private static AppHost click(AppHost host, View view) {
        view.performClick();
        return host.idle();
    }

    /** Picks a row of the showing dialog's list. */
    private static AppHost choose(AppHost host, int row) {
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // The row is clicked with the view the adapter makes for it, and the row index is also
        // passed as the item id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return host.idle();
    }

    /** Hands the finished screen's result back to the one that asked for it. */
    private static AppHost returnTo(AppHost host, Activity caller) {
        Activity done = host.top;
        // Delivers the finished screen's result code and data to the caller, as if it had returned
        // by itself.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // host.top is set back by hand, so later taps go to the calling screen.
        host.top = caller;
        return host.idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times are 0 with no meta state. Only the action and the x and y position
        // matter to the views under test.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static JSONObject alarm(String kind) {
        // The camera's stored reply for operation 112, channel 0, with one JSON object for each
        // detection kind such as "Motion", "Human" or "TripWire".
        return camera().stored(112, 0).getJSONObject(kind);
    }

    @Test
    public void armingSwitchArmsTheCameraForThisPhone() throws Exception {
        AppHost host = alarms();
        // The settings screen has already read the camera, so only the arming request meets the
        // changed password.
        camera().password = "changed-elsewhere"; // the camera refuses the login the cloud is handed
        click(host, switchOf(host, "Alarm on (armed)"));
        await(host, () -> text(R.string.l5).equals(host.lastToast()));
        // A refused arming leaves the switch unchecked, not in the state the tap gave it.
        assertFalse(switchOf(host, "Alarm on (armed)").isChecked());
        camera().password = "Fr0nt-Door#7319";
        click(host, switchOf(host, "Alarm on (armed)"));
        await(host, () -> text(R.string.l9).equals(host.lastToast()));
        // Reopening reads the camera again, so the checked switch shows the arming was stored and
        // not just drawn.
        reopen(host);
        await(host, () -> switchOf(host, "Alarm on (armed)").isChecked());
    }

    @Test
    public void detectionSwitchIsSentAndShownOnReopen() throws Exception {
        AppHost host = alarms();
        assertFalse(switchOf(host, "Person detection").isChecked());
        click(host, switchOf(host, "Person detection"));
        await(host, () -> text(R.string.l9).equals(host.lastToast()));
        // Turning detection on stores Enable 1. The later tests store 2 for off, in schedules,
        // outputs and motion.
        assertEquals(1, alarm("Human").getIntValue("Enable"));
        reopen(host);
        assertTrue(switchOf(host, "Person detection").isChecked());
    }

    @Test
    public void sensitivityPickedFromTheListIsSent() throws Exception {
        AppHost host = alarms();
        Activity alarms = host.top;
        host.tap("Medium");
        ListView list = host.top.findViewById(R.id.l3);
        // Row index 5 is stored as Level 6, one above the index, and the reopened screen shows
        // that level as "Highest".
        list.performItemClick(list.getAdapter().getView(5, null, list), 5, 5);
        returnTo(host, alarms);
        await(host, () -> text(R.string.l9).equals(host.lastToast()));
        assertEquals(6, alarm("Motion").getIntValue("Level"));
        reopen(host);
        // Matches the described rows in order: the motion switch checked, then the Sensitivity
        // label, then its value.
        assertTrue(host.describe(), host.describe().contains("Motion detection\nSwitchCompat:  [checked]\nAppCompatTextView: Sensitivity\nAppCompatTextView: Highest"));
    }

    @Test
    public void scheduleDayTurnedOffIsSent() throws Exception {
        AppHost host = alarms();
        host.tap("Alarm schedule");
        click(host, switchOf(host, "Monday")).tap("Save");
        await(host, () -> host.top.isFinishing());
        // TimePlan entry 1 belongs to Monday. Turning its switch off stores Enable 2.
        assertEquals(2, alarm("Motion").getJSONObject("Timer").getJSONArray("TimePlan").getJSONObject(1).getIntValue("Enable"));
        reopen(host).tap("Alarm schedule");
        assertFalse(switchOf(host, "Monday").isChecked());
        // Only Monday was changed, so Sunday's switch must still be on after reopening.
        assertTrue(switchOf(host, "Sunday").isChecked());
    }

    @Test
    public void alarmAreaStartsFromTheDefaultShapeAndKeepsTheDrawnOne() throws Exception {
        AppHost host = alarms();
        host.tap("Line crossing");
        // Picks the dialog's second row before OK, which opens the area drawing screen checked
        // below.
        choose(host, 1).tap("OK");
        DrawAreaView area = host.top.findViewById(R.id.gl);
        // The drawing view gets its default shape in the background, so the test waits for
        // vertices before touching it.
        await(host, () -> !area.getVertices().isEmpty());
        // The tap at (5, 5) adds one vertex, so a default of, say, 4 vertices must be stored with
        // Count 5.
        int drawn = area.getVertices().size() + 1;
        touch(area, MotionEvent.ACTION_DOWN, 5, 5);
        touch(area, MotionEvent.ACTION_UP, 5, 5);
        choose(host.tap("Direction"), 1).tap("Save");
        await(host, () -> host.top.isFinishing());
        JSONObject frame = alarm("TripWire").getJSONObject("PicFrame");
        // With the second row picked, the frame is stored with Type 2, and direction row 1 is
        // stored as Direction 2.
        assertEquals(2, frame.getIntValue("Type"));
        assertEquals(drawn, frame.getJSONObject("Area").getIntValue("Count"));
        assertEquals(2, frame.getJSONObject("Area").getIntValue("Direction"));
        // Reopens through "Area intrusion" and expects the drawn vertex count back, not the
        // default shape.
        reopen(host).tap("Area intrusion").tap("OK");
        DrawAreaView again = host.top.findViewById(R.id.gl);
        await(host, () -> again.getVertices().size() == drawn);
    }

    @Test
    public void tripWireSlipIsSent() throws Exception {
        AppHost host = alarms();
        // The row's button is labelled with the slip value the camera holds, "1" here.
        host.tap("1"); // the camera's first slip
        ((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.g3)).setProgress(4);
        host.tap("OK");
        await(host, () -> text(R.string.l9).equals(host.lastToast()));
        assertEquals(5, alarm("TripWire").getJSONObject("PicFrame").getIntValue("Slip"));
        reopen(host);
        assertTrue(host.describe().contains("Trigger threshold\nAppCompatTextView: 5"));
    }

    @Test
    public void tripWireLineDrawnIsSent() throws Exception {
        AppHost host = alarms();
        host.tap("Line crossing").tap("OK");
        View lines = host.top.findViewById(R.id.gl);
        touch(lines, MotionEvent.ACTION_DOWN, 10, 10);
        // A drag from (10, 10) to (100, 80) draws a left-to-right line, so the stored EndX must be
        // greater than StartX.
        touch(lines, MotionEvent.ACTION_MOVE, 100, 80);
        touch(lines, MotionEvent.ACTION_UP, 100, 80);
        choose(host.tap("Direction"), 1).tap("Save");
        await(host, () -> host.top.isFinishing());
        JSONObject line = alarm("TripWire").getJSONObject("PicFrame").getJSONObject("Line").getJSONArray("Coord").getJSONObject(0);
        assertTrue(line.toJSONString(), line.getIntValue("EndX") > line.getIntValue("StartX"));
        assertEquals(2, line.getIntValue("Direction"));
        reopen(host).tap("Line crossing").tap("OK");
        DrawLinesView again = host.top.findViewById(R.id.gl);
        // The reopened screen loads the stored line in the background, so the test waits until the
        // first line is not empty.
        await(host, () -> !again.getLines().get(0).isEmpty());
    }

    @Test
    public void repeaterOutputsAreSentAndShownOnReopen() throws Exception {
        AppHost host = alarms();
        host.tap("Alarm outputs");
        click(host, switchOf(host, "Alarm output 2")).tap("Save");
        await(host, () -> host.top.isFinishing());
        // One value per output, 1 for on and 2 for off. Turning output 2 on gives [2, 1, 2].
        assertArrayEquals(new Object[]{2, 1, 2}, alarm("Human").getJSONArray("Repeater").toArray());
        reopen(host).tap("Alarm outputs");
        assertTrue(switchOf(host, "Alarm output 2").isChecked());
        assertFalse(switchOf(host, "Alarm output 1").isChecked());
    }

    @Test
    public void cameraUnreachableKeepsItsSettings() throws Exception {
        AppHost host = alarms();
        Activity alarms = host.top;
        // With the camera neither online nor on the LAN, every command below fails.
        camera().online = false;
        camera().onLan = false;
        click(host, switchOf(host, "Person detection"));
        await(host, () -> text(R.string.l5).equals(host.lastToast()));
        host.tap("Alarm outputs");
        click(host, switchOf(host, "Alarm output 1")).tap("Save");
        await(host, () -> text(R.string.u5).equals(host.lastToast()));
        // A failed save keeps the outputs screen open, and the camera has stored no alarm settings
        // at all.
        assertFalse(host.top.isFinishing());
        assertNull(camera().stored(112, 0));
        // Goes back to the alarm settings screen by pointing host.top at it, since the outputs
        // screen was left open.
        host.top = alarms;
        host.tap("Custom alarm sound").tap("Use the default sound");
        await(host, () -> text(R.string.g0).equals(host.lastToast()));
    }

    /** The custom sound screen, with the phone's speech engine checked as present. */
    private AppHost customSound() throws InterruptedException {
        AppHost host = alarms();
        host.tap("Custom alarm sound");
        // Answers the speech-data check that the screen launched, held in host.external, with
        // CHECK_VOICE_DATA_PASS so the screen treats a speech engine as present.
        shadowOf(host.top).receiveResult(host.external, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        return host.idle();
    }

    @Test
    public void recordedSoundIsUploadedAndTheCameraPlaysItUntilTheDefaultIsRestored() throws Exception {
        // Recording needs RECORD_AUDIO granted, or the hold-to-record button would not record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppHost host = customSound();
        View record = find(host.window(), TextView.class, "Hold to record");
        touch(record, MotionEvent.ACTION_DOWN, 1, 1);
        // Holds the button for 100 ms and waits again after release, so some audio is captured and
        // recording stops before saving.
        Thread.sleep(100);
        touch(record, MotionEvent.ACTION_UP, 1, 1);
        Thread.sleep(100);
        host.tap("Save to the device");
        await(host, () -> text(R.string.l9).equals(host.lastToast()));
        byte[] sound = camera().alarmSounds.get(0);
        assertTrue(sound.length > 0);
        // The camera must hold exactly the bytes uploaded to OSS, under a key built from the UID.
        assertArrayEquals(sound, OssServer.get().object("tmp/audio/D01_" + UID + "_1_audio.g711a"));
        // A custom sound sets default_type 2. Restoring the default below sets 1 and empties sound
        // slot 0.
        assertEquals(2, camera().stored(116, 0).getIntValue("default_type"));

        host.tap("Use the default sound");
        await(host, () -> !camera().alarmSounds.containsKey(0));
        assertEquals(1, camera().stored(116, 0).getIntValue("default_type"));
        assertEquals(text(R.string.l9), host.lastToast());
    }

    @Test
    public void spokenTextGoesTheWayOfARecordedSound() throws Exception {
        AppHost host = customSound();
        host.tap("Text to speech");
        android.widget.Spinner phrases = host.top.findViewById(R.id.t8);
        // Picks the spinner's last entry, after which the screen's text field is cleared to test
        // empty input.
        phrases.setSelection(phrases.getCount() - 1);
        TextView words = host.idle().top.findViewById(R.id.a_b);
        words.setText("");
        host.tap("Save to the device");
        // Empty text is refused with a toast before any speech is made.
        assertEquals(text(R.string.i6), host.lastToast());
        words.setText("Intruder, leave now");
        host.tap("Save to the device");
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Intruder, leave now", engine.getLastSynthesizeToFileText());
        // the engine writes the spoken words as a WAV file, then reports the utterance done
        short[] samples = new short[4000];
        for (int i = 0; i < samples.length; i++) {
            // Fills 4000 samples with a sine wave of amplitude 8000, so the WAV holds real,
            // non-silent audio.
            samples[i] = (short) (8000 * Math.sin(i / 3.0));
        }
        // A 44-byte header plus 2 bytes per sample: 8000 data bytes here.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        // A PCM header for mono 16-bit audio at 16000 Hz: byte rate 32000, block align 2, RIFF
        // size 36 + 8000 = 8036.
        wav.put("RIFF".getBytes()).putInt(36 + samples.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples.length * 2);
        // The short view starts at the buffer's position, just after the 44-byte header, so the
        // samples follow it.
        wav.asShortBuffer().put(samples);
        File out = engine.getLastSynthesizeToFile();
        try (FileOutputStream file = new FileOutputStream(out)) {
            file.write(wav.array());
        }
        // Reports the utterance done, which makes the screen read the file the engine wrote.
        engine.getUtteranceProgressListener().onDone("spoken");
        await(host, () -> text(R.string.l9).equals(host.lastToast()));
        // 4000 samples at 16 kHz end up as 2000 bytes on the camera, half the sample count.
        assertEquals(samples.length / 2, camera().alarmSounds.get(0).length);
    }

    @Test
    public void detectionAtLevelZeroShowsItsSwitchWithoutALevel() throws Exception {
        // Stores a FaceCapture setting with Enable 1 and Level 0 on the camera before the screen
        // reads it.
        camera().command("{\"Operation\":112,\"Request_Type\":1,\"Value\":{\"Channel\":0,\"FaceCapture\":{\"Enable\":1,\"Level\":0}}}", 0);
        AppHost host = alarms();
        assertTrue(((CompoundButton) host.top.findViewById(R.id.a5k)).isChecked());
        // The switch shows on, while the level view is GONE for level 0.
        assertEquals(View.GONE, host.top.findViewById(R.id.lf).getVisibility());
    }

    @Test
    public void classicAlarmSettingsSwitchMotionDetection() throws Exception {
        // A second kind of device, whose alarm screen has a motion detection checkbox and a Save
        // button.
        AppHost host = alarms("Shop DVR", "dvr200000000001", "Dvr#Secure4421");
        CompoundButton motion = find(host.window(), CompoundButton.class, "Motion detection");
        // The checkbox stays disabled until the device's settings are read, so the test waits for
        // it to become enabled.
        await(host, motion::isEnabled);
        assertTrue(motion.isChecked());
        click(host, motion).tap("Save");
        await(host, () -> "Alarm settings saved.".equals(host.lastToast()));
        // Unchecking motion detection and saving stores Enable 2.
        assertEquals(2, Cameras.find("dvr200000000001").stored(112, 0).getJSONObject("Motion").getIntValue("Enable"));
    }
}
