/*
 * Drives the app under Robolectric against the simulated cloud server and cameras, tapping and
 * typing through an AppHost as a user would, then reads icons, toasts, alerts and the screen dump.
 * The static helpers (addById, login, row, tapRow, idleUntil) are reused by DeviceSettingsTest;
 * they find rows by their shown name and poll with host.idle() because the list and the LAN search
 * fill in from background work. setUp resets CloudServer and Cameras and points StreamData at
 * localhost before each test, and tearDown closes the hosts, so each test starts from the
 * simulations' initial state.
 */
package com.farsi.valnerel;

import static com.farsi.valnerel.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ValneRel.project.activity.MyShareActivity;
import com.ValneRel.project.activity.config.list.Fara419SearchLocalDevActivity;
import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;
import com.Player.web.response.DevItemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import app.devices.list.DeviceListFragment;
import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.utils.StreamData;
import sim.Camera;
import sim.Cameras;

/** The device list, adding devices by id and by LAN search, the login check, my shares. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall screen shows the whole add form, as scrolling it would
public class DeviceListTest {
    @Before
    public void setUp() {
        // Resetting before each test keeps changes a test makes, such as a camera's online or
        // onLan flag or an account on the server, from carrying into the next test.
        CloudServer.reset();
        Cameras.reset();
        StreamData.serverAddress = "localhost";
    }

    @After
    public void tearDown() {
        // Closes the hosts the test opened, so screens from one test don't stay running into the
        // next.
        AppHost.closeAll();
    }

    /** Adds a camera on the add-by-id form, which the kind chooser offers under "Video recorder". */
    static AppHost addById(AppHost host, String name, String uid, String password) {
        // The kind chooser comes first; each tap returns the host, so the steps chain.
        host.tap("Add device").tap("Video recorder (NVR / DVR)");
        host.type("Enter a name for the device", name).type("Device UID", uid);
        // Fills in the user and password fields, then taps the form's own Add device button;
        // callers read the outcome through host.lastToast().
        return login(host, password).tap("Add device");
    }

    /** The form's user and password fields, which have no hint to find them by. */
    static AppHost login(AppHost host, String password) {
        ((TextView) host.top.findViewById(R.id.yn)).setText("admin");
        ((TextView) host.top.findViewById(R.id.yk)).setText(password);
        // Returns the host unchanged so a tap can follow, as in login(host, password).tap("Add
        // device").
        return host;
    }

    private static DeviceListFragment deviceList(AppHost host) {
        // Searches the top activity's support fragments; the cast fails if the top screen isn't a
        // FragmentActivity.
        for (Fragment fragment : ((FragmentActivity) host.top).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeviceListFragment) {
                return (DeviceListFragment) fragment;
            }
        }
        // The screen dump in the message shows what was on screen instead.
        throw new AssertionError("no device list on " + host.describe());
    }

    /** The device list's row that shows the name, once the list (loaded by background tasks) has it. */
    static View row(AppHost host, String name) {
        // Polls up to 100 passes; the loop's update runs host.idle() after each failed pass, since
        // rows appear only after background loads finish. The ListView is fetched again on each
        // pass.
        for (int tries = 0; tries < 100; tries++, host.idle()) {
            ListView list = host.top.findViewById(R.id.a24);
            // Only the list's attached children are searched, so a row that isn't laid out on
            // screen isn't found.
            for (int i = 0; i < list.getChildCount(); i++) {
                // contentEquals compares the shown CharSequence without converting it and matches
                // the whole text, so "Front Door" doesn't match the row "Front Door 1".
                if (name.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a4f)).getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError(name + " is not listed in:\n" + host.describe());
    }

    /** Taps the row, as a tap on a list item does. */
    static AppHost tapRow(AppHost host, String name) {
        ListView list = host.top.findViewById(R.id.a24);
        View row = row(host, name);
        // getPositionForView maps the attached row back to its adapter position, which
        // performItemClick needs to dispatch the list's item-click listener.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Idling lets the click's effects, such as expanding a recorder's channels or opening a
        // screen, happen before the caller goes on.
        return host.idle();
    }

    /** The row's state icon: R.drawable.ho / hr for an online / offline recorder entry, hp / hs for a camera. */
    private static int stateIcon(AppHost host, String name) {
        // getCreatedFromResId gives the drawable resource the icon was built from, so it can be
        // compared directly with the R.drawable ids.
        return shadowOf(((ImageView) row(host, name).findViewById(R.id.z_)).getDrawable()).getCreatedFromResId();
    }

    /** The showing alert's "title: message", or "". */
    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty string stands for no alert or a dismissed one, which loginAlert uses as its
        // not-yet-answered signal.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage() : "";
    }

    /** The alert the login check (a background task) shows once it has answered. */
    private static String loginAlert(AppHost host) {
        // If no alert comes within idleUntil's limit, this returns "" and the caller's
        // assertEquals fails with that.
        idleUntil(host, () -> !dialogMessage().isEmpty());
        return dialogMessage();
    }

    /** Lets the app work until the condition holds: a LAN search and the list's tasks run on real threads. */
    static void idleUntil(AppHost host, BooleanSupplier condition) {
        // At most 100 idles; the condition is checked before each one, so a condition that already
        // holds costs none, and a timeout doesn't fail here, which is why callers assert
        // afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.idle();
        }
    }

    @Test
    public void addedCamerasAreListedWithTheirStateAndRefreshShowsOnesAddedElsewhere() {
        // Taken offline before the account exists, so the Garage entry gets the offline recorder
        // icon hr.
        Cameras.find("fam100000000003").online = false;
        AppHost host = AccountTest.registeredAndLoggedIn();
        addById(host, "Front Door", "fam100000000001", "Fr0nt-Door#7319");
        assertEquals(text(R.string.device_added), host.lastToast());
        addById(host, "Garage", "fam100000000003", "123456");
        // Waits for the first state poll to mark Front Door online before both icons are read.
        idleUntil(host, () -> stateIcon(host, "Front Door") == R.drawable.ho); // the first state poll
        assertEquals(R.drawable.ho, stateIcon(host, "Front Door"));
        assertEquals(R.drawable.hr, stateIcon(host, "Garage"));

        // A second client logged into the same account adds Garden directly on the server, so this
        // phone lists it only after a refresh.
        ApiClient other = AccountTest.otherPhone();
        AccountTest.reply(h -> other.login(AccountTest.EMAIL, AccountTest.PASSWORD, h));
        DevItemInfo garden = new DevItemInfo();
        garden.node_name = "Garden";
        garden.dev_id = "fam100000000002";
        garden.dev_user = "admin";
        garden.dev_passaword = "G4rden!Cam_2291";
        garden.dev_ch_num = 1;
        garden.conn_mode = 2;
        AccountTest.reply(h -> other.addNode(garden, h));
        // Calls the fragment's refresh handler directly.
        deviceList(host).onRefresh(); // as the list's pull-to-refresh does
        idleUntil(host, () -> stateIcon(host, "Garden") == R.drawable.ho);
        assertEquals(R.drawable.ho, stateIcon(host, "Garden"));

        // a recorder added by its id lists its four channels, in order
        addById(host, "Shop DVR", "dvr200000000001", "Dvr#Secure4421");
        // Tapping the recorder row expands its channels beneath it, each named after the recorder
        // plus its channel number.
        tapRow(host, "Shop DVR");
        ListView list = host.top.findViewById(R.id.a24);
        for (int ch = 1; ch <= 4; ch++) {
            // Channel ch must sit ch positions below the recorder: with Shop DVR at position 4,
            // "Shop DVR 3" must be at 7.
            assertEquals(list.getPositionForView(row(host, "Shop DVR")) + ch, list.getPositionForView(row(host, "Shop DVR " + ch)));
        }
    }

    @Test
    public void lanSearchFindsTheLanCamerasAndAddsOne() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        host.tap("Add device").tap("Other camera (find it on the local network)").tap("Next");
        // Waits for one camera's id, then checks the others against the same dump.
        idleUntil(host, () -> host.describe().contains("fam100000000002"));
        String found = host.describe();
        // The search must list the cameras it finds on the LAN and leave out fam100000000003.
        assertTrue(found, found.contains("fam100000000001") && found.contains("dvr200000000001")
                && !found.contains("fam100000000003"));

        RecyclerView list = host.top.findViewById(R.id.a41);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("fam100000000002".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.a7d)).getText())) {
                // Matches the row by the id text in R.id.a7d, then clicks that row's R.id.yv
                // button.
                list.getChildAt(i).findViewById(R.id.yv).performClick(); // its "Add this device" button
            }
        }
        host.idle().type("Enter a name for the device", "Garden");
        login(host, "G4rden!Cam_2291").tap("Add device");
        // A LAN-added entry shows the camera icons, so online is hp here rather than the recorder
        // entry's ho.
        idleUntil(host, () -> stateIcon(host, "Garden") == R.drawable.hp);
        assertEquals(R.drawable.hp, stateIcon(host, "Garden"));
    }

    @Test
    public void addingRefusesDuplicatesEmptyFieldsAnEmptyLanAndAWrongPassword() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        // The wrong password doesn't stop the entry from being added; the login check runs when
        // the row is tapped and answers with the gh/nm alert.
        addById(host, "Front Door", "fam100000000001", "not-the-password");
        tapRow(host, "Front Door");
        assertEquals(text(R.string.gh) + ": " + text(R.string.nm), loginAlert(host));
        // Dismissing the alert lets the following taps reach the screen beneath it.
        host.tap("OK");

        // The same uid under another name is refused, so duplicates are judged by uid, not by
        // name.
        addById(host, "Front Door again", "fam100000000001", "Fr0nt-Door#7319");
        assertEquals(text(R.string.device_exists), host.lastToast());
        // The form stays open after the refusal, so its uid field can be emptied and the form
        // resubmitted.
        host.type("Device UID", "").tap("Add device");
        assertEquals(text(R.string.device_uid_empty), host.lastToast());

        // Taking every simulated camera off the LAN makes the next search find nothing.
        for (Camera camera : Cameras.all()) {
            camera.onLan = false;
        }
        host.tap("Search the local network");
        idleUntil(host, () -> host.describe().contains("Nothing found."));
        // The empty result is shown on the search screen itself rather than by leaving it.
        assertTrue(host.describe(), host.top instanceof Fara419SearchLocalDevActivity && host.describe().contains("Nothing found."));
        // searching again finds a camera that has come onto the network
        Cameras.find("fam100000000002").onLan = true;
        host.tap("Search again");
        idleUntil(host, () -> host.describe().contains("fam100000000002"));
        assertTrue(host.describe(), host.describe().contains("fam100000000002"));
        // and a search after it has left clears its row
        Cameras.find("fam100000000002").onLan = false;
        host.tap("Search again");
        idleUntil(host, () -> host.describe().contains("Nothing found."));
        assertFalse(host.describe(), host.describe().contains("fam100000000002"));
    }

    @Test
    public void tappingACameraChannelPlaysItsLiveVideo() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        addById(host, "Front Door", "fam100000000001", "Fr0nt-Door#7319");
        tapRow(host, "Front Door");
        // The channel row opened by the recorder's tap is what starts live view.
        tapRow(host, "Front Door 1");
        assertTrue(host.describe(), host.top instanceof com.ValneRel.project.activity.video.Fara419PlayActivity);
        com.renvivio.custom.Fara419PlayLayout play = host.top.findViewById(R.id.a2h);
        // Polls until the current canvas's player reports state 2, the value the assertion below
        // requires.
        idleUntil(host, () -> play.getCurrentVideoCanvas().player.getPlayState() == 2);
        assertEquals(2, play.getCurrentVideoCanvas().player.getPlayState());
    }

    @Test
    public void weakPasswordWarnsUntilIgnoredAndStaysIgnoredAfterARestart() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        // The simple numeric password is the one that draws the qw/qx warning when the row is
        // tapped.
        addById(host, "Garage", "fam100000000003", "123456");
        tapRow(host, "Garage");
        assertEquals(text(R.string.qw) + ": " + text(R.string.qx), loginAlert(host));
        host.tap("OK");

        // Restarting reloads the app's screens, checking that the ignore choice outlasts the
        // running activity.
        host.start();
        tapRow(host, "Garage");
        row(host, "Garage 1"); // the login check passed and the recorder opened to its channel
        // No showing alert means the warning wasn't raised again.
        assertEquals("", dialogMessage());
    }

    @Test
    public void mySharesListsASharedDeviceUntilItIsRevoked() {
        // The second account must exist before anything can be shared with it.
        ApiClient bob = AccountTest.registeredOnOtherPhone("bob@mail.example", "bob-pass-123");
        AppHost host = AccountTest.registeredAndLoggedIn();
        addById(host, "Front Door", "fam100000000001", "Fr0nt-Door#7319");
        // R.id.a4d is the row's button that leads to the share choices.
        row(host, "Front Door").findViewById(R.id.a4d).performClick();
        host.idle().tap("Share with another user").type("Phone number or account", "bob@mail.example").tap("Share");
        assertEquals(text(R.string.device_shared), host.lastToast());

        host.start();
        Fara419MyFragmentTabLayout tabs = host.top.findViewById(R.id.home_tabs);
        tabs.getFragmentTabHost().setCurrentTab(4); // Robolectric keeps the tab indicators out of reach (see HomeTest.meTab)
        host.idle().tap("My shares");
        assertTrue(host.top instanceof MyShareActivity);
        // describe() puts each view on its own line as its class and text, so the shared account's
        // line directly follows the device name.
        assertTrue(host.describe().contains("Front Door\nAppCompatTextView: bob@mail.example"));
        host.tap("Revoke").tap("OK");
        assertEquals(text(R.string.share_revoked), host.lastToast());
        // Revoking removes the device from the shares list.
        assertFalse(host.describe().contains("Front Door"));
    }
}
