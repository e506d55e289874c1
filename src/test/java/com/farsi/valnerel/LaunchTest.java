/*
 * Robolectric tests of the first start: the privacy dialog, what agreeing, disagreeing and opening
 * the policy each do, and what happens when the server can't be reached. setUp empties
 * StreamData.payAddress so a test can see the lookup that agreeing triggers fill it, and agreed()
 * reads the stored consent flag.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ValneRel.project.activity.Fara419LaunchActivity;
import com.ValneRel.project.activity.Fara419PrivacyPolicyActivity;
import com.ValneRel.project.activity.account.Fara419UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.player.cloud.client.CloudServer;
import app.utils.StreamData;

/** Privacy consent, server lookup and routing at start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The Robolectric application, used here to read preferences and strings.
     */
    private Context app;

    @Before
    public void setUp() {
        CloudServer.reset();
        StreamData.serverAddress = "localhost";
        StreamData.payAddress = "";
        app = RuntimeEnvironment.getApplication();
    }

    private boolean agreed() {
        // False when the flag was never written, so a test that never agrees sees false.
        return app.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE).getBoolean("IS_AGREE", false);
    }

    @Test
    public void agreeingStoresConsentLooksUpServerAndOpensLogin() {
        AppHost host = new AppHost().start();
        assertTrue(host.describe().contains("Read the full privacy policy"));

        host.tap("Agree");

        assertTrue(agreed());
        // After agreeing, the server lookup filled the pay address from localhost.
        assertEquals("localhost:8443", StreamData.payAddress);
        assertTrue(host.top instanceof Fara419UserLoginActivity);

        // a later start asks no more and goes straight on
        host.start();
        assertTrue(host.top instanceof Fara419UserLoginActivity);
    }

    @Test
    public void disagreeingClosesTheApp() {
        AppHost host = new AppHost().start();
        host.tap("Disagree");
        // Disagreeing finishes the launch activity instead of moving on.
        assertTrue(host.top instanceof Fara419LaunchActivity);
        assertTrue(host.top.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void policyLinkOpensThePolicyAndTheDialogStays() {
        AppHost host = new AppHost().start();
        host.tap("Read the full privacy policy");
        assertTrue(host.top instanceof Fara419PrivacyPolicyActivity);
        assertTrue(host.describe().contains("Privacy policy"));
        assertFalse(agreed());
    }

    @Test
    public void unreachableServerShowsErrorAndOpensLogin() {
        // A name under .invalid never resolves, so the lookup can't succeed.
        StreamData.serverAddress = "nowhere.invalid";
        AppHost host = new AppHost().start().tap("Agree");
        assertEquals(app.getString(R.string.u4), host.lastToast());
        assertTrue(host.top instanceof Fara419UserLoginActivity);
        // The pay address stays as setUp left it: empty.
        assertEquals("", StreamData.payAddress);
    }
}
