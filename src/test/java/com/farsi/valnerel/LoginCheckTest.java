/*
 * Runs CameraLoginTask's steps by hand on the test thread (onPreExecute, doInBackground, then
 * onPostExecute with its result) against cameras from Cameras. It checks which outcome follows:
 * the play callback, a weak-password warning, or a login error dialog. The callback only adds to
 * played. Ignoring a warning stores an IgnoreDevice row through DBFlow, which setUp initialises,
 * and a later check of the same node then plays without a warning.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.ValneRel.project.flowdb.IgnoreDevice;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.renvivio.custom.Fara419PlayNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.alarm.CameraLoginTask;
import app.db.IgnoreDeviceTable;
import sim.Cameras;

/** Checking the device login before play and warning about weak passwords; keeping ignored devices in the DB. */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckTest {
    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so this count starts at 0 every time.
     */
    private int played;

    @Before
    public void setUp() {
        Cameras.reset();
        // Opened before any check so the ignored-device table is ready when the task needs it.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).openDatabasesOnInit(true).build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Fara419PlayNode node(String nodeId, String umid) {
        Fara419PlayNode node = new Fara419PlayNode();
        // dwNodeId is the key an ignored device is stored under, as the query on DW_NODE_ID shows.
        node.node.dwNodeId = nodeId;
        node.node.sDevId = umid;
        node.umid = umid;
        node.dev_type = 1;
        return node;
    }

    /** Runs the check as the device list does, with the play step as its callback. */
    private void check(Fara419PlayNode node, String user, String password) {
        CameraLoginTask task = new CameraLoginTask(activity, node, node.getName(), node.umid, user, password, 0,
                () -> played++);
        // The steps run synchronously in AsyncTask order; idling the main looper then runs the
        // dialogs and toasts they posted.
        task.onPreExecute();
        task.onPostExecute(task.doInBackground());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goodPasswordPlaysAtOnce() {
        check(node("7", "fam100000000001"), "admin", "Fr0nt-Door#7319");
        assertEquals(1, played);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void weakPasswordWarnsUntilTheUserIgnoresIt() {
        Fara419PlayNode garage = node("9", "fam100000000003");
        // A weak password shows warning qw and holds back play.
        check(garage, "admin", "123456");
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(warning);
        assertTrue(warning.isShowing());
        assertEquals(activity.getString(R.string.qw), shadowOf(warning).getTitle().toString());
        assertEquals(0, played);

        // The negative button ignores the warning and leaves a row for node "9", so the second
        // check plays directly.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IgnoreDevice stored = SQLite.select().from(IgnoreDevice.class)
                .where(IgnoreDeviceTable.DW_NODE_ID.eq("9")).querySingle();
        assertNotNull(stored);

        check(garage, "admin", "123456");
        assertEquals(1, played);
    }

    @Test
    public void wrongUserOrPasswordShowsItsErrorAndDoesNotPlay() {
        // A wrong password gives message nm and a wrong user gives message h; neither one plays.
        check(node("7", "fam100000000001"), "admin", "nope");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(error);
        assertEquals(activity.getString(R.string.nm), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        check(node("7", "fam100000000001"), "root", "Fr0nt-Door#7319");
        error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.h), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, played);
    }

    @Test
    public void offlineCameraToastsAndStillPlays() {
        // An unknown umid toasts tt but still calls the play step.
        check(node("8", "nosuchcamera00001"), "admin", "x");
        assertEquals(activity.getString(R.string.tt), ShadowToast.getTextOfLatestToast());
        assertEquals(1, played);
        // Passes when there is no dialog, or when the latest dialog is not the weak-password
        // warning.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null
                && activity.getString(R.string.qw).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
    }
}
