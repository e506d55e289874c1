/*
 * Robolectric tests that start from a new account's home screen on its "me" tab, reached through
 * meTab, and follow its entries: account management, local settings, about, and feedback by
 * e-mail. Each test first resets CloudServer and points the server address at localhost, and
 * tearDown closes all hosts.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ValneRel.project.activity.Fara419AboutVersionActivity;
import com.ValneRel.project.activity.Fara419MainHomeActivity;
import com.ValneRel.project.activity.Fara419NativeSettingActivity;
import com.ValneRel.project.activity.user.Fara419UserManagerActivity;
import com.ValneRel.project.mywidget.tab.Fara419MyFragmentTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.alarm2.AuthCache;
import app.player.cloud.client.CloudServer;
import app.utils.StreamData;

/** The home screen's tabs and the "me" tab's jobs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        CloudServer.reset();
        StreamData.serverAddress = "localhost";
    }

    @After
    public void tearDown() {
        AppHost.closeAll();
    }

    /**
     * A new account's home screen, on its "me" tab. Robolectric's TabHost keeps the tab indicators
     * outside the TabWidget, so the tab is chosen as a tap on it would.
     */
    static AppHost meTab() {
        AppHost host = AccountTest.registeredAndLoggedIn();
        Fara419MyFragmentTabLayout tabs = host.top.findViewById(R.id.home_tabs);
        // Index 4 is the "me" tab; HomeTabsTest uses 1 to 3 for album, alarms and playback.
        tabs.getFragmentTabHost().setCurrentTab(4);
        return host.idle();
    }

    @Test
    public void meTabShowsTheUserAndOpensAccountManagement() {
        AppHost host = meTab();
        assertTrue(host.top instanceof Fara419MainHomeActivity);
        // The tab shows the signed-in account's e-mail.
        assertTrue(host.describe().contains(AccountTest.EMAIL));

        host.tap("Account management");
        assertTrue(host.top instanceof Fara419UserManagerActivity);
    }

    @Test
    public void localSettingsAreKeptForTheNextStart() {
        AppHost host = meTab().tap("Local settings");
        assertTrue(host.top instanceof Fara419NativeSettingActivity);
        // One tap on each setting's label; afterwards autoPlay is expected off and autoAudio on.
        host.tap("Play video as soon as a camera opens").tap("Turn the sound on when video plays");

        // init is run on the application as a new start would run it, so the flags read back are
        // the ones the screen stored.
        AuthCache.init(host.top.getApplication());
        assertFalse(AuthCache.autoPlay);
        assertTrue(AuthCache.autoAudio);
    }

    @Test
    public void aboutShowsTheVersionAndTheServer() {
        AppHost host = meTab().tap("About");
        assertTrue(host.top instanceof Fara419AboutVersionActivity);
        String screen = host.describe();
        assertTrue(screen, screen.contains("Version: 1.0.0"));
        // The server address and a port appear joined as host,port.
        assertTrue(screen, screen.contains("Ser:localhost,8300"));
    }

    @Test
    public void feedbackMailCarriesTheLogs() {
        AppHost host = meTab().tap("Send feedback by e-mail");
        // The intent that left the app is a chooser; the mail itself sits inside it under
        // EXTRA_INTENT.
        Intent mail = host.external.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        ArrayList<Uri> logs = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // At least one log file is attached as a stream.
        assertFalse(logs.isEmpty());
    }
}
