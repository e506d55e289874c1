/*
 * Drives the app's account screens end to end under Robolectric, with each test starting from a
 * reset CloudServer and StreamData pointed at localhost. Screen flows go through AppHost: start
 * it, tap labelled buttons, type into labelled fields, then read the top activity and the last
 * toast. Sign-up helpers read the verification code back from CloudServer.get().codeSentTo, keyed
 * by the same account string the screen sent. otherPhone and reply act as a second device that
 * calls ApiClient directly; reply drains the main looper so each answer has arrived before the
 * next call. Tests compare toasts against resource strings through text(id), so a change to a
 * string's wording does not break them.
 */
package com.farsi.valnerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import app.base.util.check.ValidationUtils;

import com.ValneRel.project.activity.Fara419MainHomeActivity;
import com.ValneRel.project.activity.account.Fara419ModifyPwdActivity;
import com.ValneRel.project.activity.account.Fara419UserLoginActivity;
import com.ValneRel.project.activity.user.Fara419UnRegisterActivity;
import com.ValneRel.project.activity.user.Fara419UserManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.Player.web.response.ResponseLogin;

import java.util.function.Consumer;

import app.player.cloud.client.ApiClient;
import app.player.cloud.client.CloudServer;
import app.utils.StreamData;

/** The account jobs, auto-login among them, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static final String EMAIL = "ann@mail.example";
    static final String PASSWORD = "secret-pass-1";
    private static final String PHONE = "7700900123";

    @Before
    public void setUp() {
        // Clears accounts, sessions and sent codes left by earlier tests, so each test can sign
        // EMAIL up afresh without an existing-account refusal.
        CloudServer.reset();
        // The app and otherPhone must reach the same server, which otherPhone addresses as
        // localhost on port 8300.
        StreamData.serverAddress = "localhost";
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no activity or window from one test is
        // still open when the next one starts.
        AppHost.closeAll();
    }

    /**
     * Reads the text from the running application's resources, so assertions follow whatever
     * wording the string resources hold.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static AppHost loginScreen() {
        // start brings up the app's first screen, and tapping "Agree" is what leads on to the
        // login screen the helpers below expect.
        AppHost host = new AppHost().start();
        return host.tap("Agree");
    }

    /** Registers EMAIL on the register screen's e-mail page and comes back to the login screen. */
    static AppHost registerByEmail(AppHost host, String password, String confirm) {
        // The register screen opens on its phone page; "Use e-mail" switches to the e-mail page,
        // which has its own fields and checkbox.
        host.tap("Create an account").tap("Use e-mail");
        // "Get code" must come before the code is read: codeSentTo only has a code for EMAIL once
        // the screen has asked the server for one.
        host.type("E-mail", EMAIL).tap("Get code");
        host.type("Verification code", CloudServer.get().codeSentTo(EMAIL));
        host.type("Password (8 to 30 characters)", password).type("Confirm password", confirm);
        ((CheckBox) host.top.findViewById(R.id.ec)).setChecked(true);
        // Passing a different confirm value lets a caller exercise the mismatch path through the
        // same steps.
        return host.tap("Sign up");
    }

    /** Registers the phone 7700900123 under the phone's area code and comes back to the login screen. */
    static AppHost registerByPhone(AppHost host) {
        // The screen stores the number with a country code in front, so the code is looked up
        // under that prefix and not under PHONE alone.
        host.tap("Create an account").type("Phone number", PHONE).tap("Get code");
        // For example, if getCountryCode returned "44", the code would be stored under
        // "447700900123".
        host.type("Verification code", CloudServer.get().codeSentTo(ValidationUtils.getCountryCode(host.top) + PHONE));
        host.type("Password (8 to 30 characters)", PASSWORD).type("Confirm password", PASSWORD);
        ((CheckBox) host.top.findViewById(R.id.ck_agree)).setChecked(true);
        return host.tap("Sign up");
    }

    static AppHost logIn(AppHost host, String account, String password) {
        return host.type("E-mail or phone number", account).type("Password", password).tap("Log in");
    }

    /**
     * Logs in to an account made earlier on another phone, so that no sign-up countdown keeps running
     * (enough of them fill AsyncTask's pool and stall the app's later tasks).
     */
    static AppHost registeredAndLoggedIn() {
        // Only the login screen runs on this phone, so the test starts with an existing account
        // and no sign-up screen state.
        registeredOnOtherPhone(EMAIL, PASSWORD);
        return logIn(loginScreen(), EMAIL, PASSWORD);
    }

    /** Signs the account up from another phone, which it returns. */
    static ApiClient registeredOnOtherPhone(String account, String password) {
        ApiClient other = otherPhone();
        // Asks for a REGISTER code first, because register below needs the code the server has
        // just sent to that account.
        reply(h -> other.sendVerifyCode(account, CloudServer.CodePurpose.REGISTER, h));
        // The two reply calls run one after the other, and each drains the main looper, so the
        // code exists before register reads it.
        reply(h -> other.register(account, password, CloudServer.get().codeSentTo(account), h));
        return other;
    }

    @Test
    public void registerByEmailThenLogInOpensHomeAndNextStartLogsInAgain() {
        AppHost host = registerByEmail(loginScreen(), PASSWORD, PASSWORD);
        // A successful sign-up shows its toast and goes back to the login screen, which is still
        // the top activity.
        assertEquals(text(R.string.register_done), host.lastToast());
        assertTrue(host.top instanceof Fara419UserLoginActivity);

        // "Log in" is tapped with no fields typed here, so the login screen's fields must still
        // hold the account just registered.
        host.tap("Log in");
        assertTrue(host.top instanceof Fara419MainHomeActivity);

        // Starting again over the same host checks that the saved session opens the home screen
        // without the login screen.
        host.start();
        assertTrue(host.top instanceof Fara419MainHomeActivity);
    }

    @Test
    public void registerByPhoneThenLogIn() {
        AppHost host = registerByPhone(loginScreen());
        assertEquals(text(R.string.register_done), host.lastToast());

        host.tap("Log in");
        assertTrue(host.top instanceof Fara419MainHomeActivity);
    }

    @Test
    public void resetPasswordByEmailThenLogInWithTheNewOne() {
        AppHost host = registerByEmail(loginScreen(), PASSWORD, PASSWORD);
        host.tap("Forgot password?").tap("Use e-mail");
        host.type("E-mail", EMAIL).tap("Get code");
        host.type("Verification code", CloudServer.get().codeSentTo(EMAIL));
        host.type("New password (8 to 30 characters)", "new-pass-123").type("Confirm new password", "new-pass-123");
        host.tap("Reset password");
        assertEquals(text(R.string.reset_done), host.lastToast());

        // The old password must now be refused with the wrong-password toast, which shows that the
        // reset reached the server.
        logIn(host, EMAIL, PASSWORD);
        assertEquals(text(R.string.login_wrong_password), host.lastToast());
        logIn(host, EMAIL, "new-pass-123");
        assertTrue(host.top instanceof Fara419MainHomeActivity);
    }

    @Test
    public void resetPasswordByPhoneThenLogInWithTheNewOne() {
        AppHost host = registerByPhone(loginScreen());

        // The phone reset flow has a "Next" step between the code and the new password, unlike the
        // e-mail reset in the test above.
        host.tap("Forgot password?");
        host.type("Phone number", PHONE).tap("Get code");
        host.type("Verification code", CloudServer.get().codeSentTo(ValidationUtils.getCountryCode(host.top) + PHONE));
        ((CheckBox) host.top.findViewById(R.id.ec)).setChecked(true);
        host.tap("Next");
        host.type("New password (8 to 30 characters)", "new-pass-123").type("Confirm new password", "new-pass-123");
        host.tap("Reset password");
        assertEquals(text(R.string.reset_done), host.lastToast());

        host.tap("Log in");
        assertTrue(host.top instanceof Fara419MainHomeActivity);
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        AppHost host = registeredAndLoggedIn();
        // Opens the user manager screen directly with an Intent, starting from whatever activity
        // is on top after login.
        host.open(new Intent(host.top, Fara419UserManagerActivity.class)).tap("Change password");
        assertTrue(host.top instanceof Fara419ModifyPwdActivity);
        host.type("Old password", PASSWORD).type("New password (8 to 30 characters)", "new-pass-123")
                .type("Confirm new password", "new-pass-123").tap("Save");
        assertEquals(text(R.string.password_changed), host.lastToast());
        // After a successful change the password screen closes itself, so isFinishing is true
        // while host.top still points at it.
        assertTrue(host.top.isFinishing());

        // Checks the change on the server by logging in from otherPhone, not through this app's
        // own saved session.
        ResponseLogin login = (ResponseLogin) reply(h -> otherPhone().login(EMAIL, "new-pass-123", h));
        // Reads the status code in the login reply; 200 means the server accepted the new
        // password.
        assertEquals(200, login.h.e);
    }

    @Test
    public void deleteAccountThenItsLoginFails() {
        AppHost host = registeredAndLoggedIn();
        host.open(new Intent(host.top, Fara419UserManagerActivity.class)).tap("Delete account");
        assertTrue(host.top instanceof Fara419UnRegisterActivity);
        host.type("Enter your password to confirm", PASSWORD).tap("Delete account");
        // android.R.id.button1 is the dialog's positive button, so this confirms the deletion the
        // previous tap asked about.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Drains queued work so the delete request's answer is handled before the toast and the
        // top screen are checked.
        host.idle();
        assertEquals(text(R.string.account_deleted), host.lastToast());
        assertTrue(host.top instanceof Fara419UserLoginActivity);

        logIn(host, EMAIL, PASSWORD);
        // Once the account is deleted, logging in with its old details gets the unknown-account
        // toast, not wrong-password.
        assertEquals(text(R.string.login_unknown_account), host.lastToast());
    }

    @Test
    public void logOutOpensLoginAndNextStartDoesNotLogIn() {
        AppHost host = registeredAndLoggedIn();
        // Log out must leave the login screen on top, and the restart below checks that no saved
        // session is left to log in with.
        host.open(new Intent(host.top, Fara419UserManagerActivity.class)).tap("Log out");
        assertTrue(host.top instanceof Fara419UserLoginActivity);

        host.start();
        assertTrue(host.top instanceof Fara419UserLoginActivity);
    }

    @Test
    public void sessionTheServerRejectsLogsTheUserOut() {
        AppHost host = registeredAndLoggedIn();
        // the password is reset from another phone, which ends this one's session
        ApiClient other = otherPhone();
        // The RESET code comes from otherPhone, so this phone's app takes no part in the reset.
        reply(h -> other.sendVerifyCode(EMAIL, CloudServer.CodePurpose.RESET, h));
        reply(h -> other.resetPassword(EMAIL, CloudServer.get().codeSentTo(EMAIL), "other-pass-99", h));
        // Changing the password sends this phone's session, which the other phone's reset has
        // ended, so the server rejects the request.
        host.open(new Intent(host.top, Fara419ModifyPwdActivity.class));
        host.type("Old password", PASSWORD).type("New password (8 to 30 characters)", "new-pass-123")
                .type("Confirm new password", "new-pass-123").tap("Save");
        // The session rejection gives this toast and drops the user back on the login screen.
        assertEquals(text(R.string.uq), host.lastToast());
        assertTrue(host.top instanceof Fara419UserLoginActivity);
    }

    @Test
    public void registerRefusesWhatItsRulesForbid() {
        AppHost host = loginScreen().tap("Create an account").tap("Use e-mail");
        // A value without e-mail form is refused before any code is asked for, shown by the toast.
        host.type("E-mail", "not-an-address").tap("Get code");
        assertEquals(text(R.string.gb), host.lastToast());

        // This asks for a real code, but the code field is left empty for the next step.
        host.type("E-mail", EMAIL).tap("Get code");
        ((CheckBox) host.top.findViewById(R.id.ec)).setChecked(true);
        host.type("Password (8 to 30 characters)", PASSWORD).type("Confirm password", PASSWORD).tap("Sign up");
        // The sign-up is tried with valid passwords and no code typed yet.
        assertEquals(text(R.string.ib), host.lastToast());

        // A code that is not the one sent, with a five-character password, which is below the
        // stated 8 to 30 range.
        host.type("Verification code", "000000x").type("Password (8 to 30 characters)", "short")
                .type("Confirm password", "short").tap("Sign up");
        assertEquals(text(R.string.fk), host.lastToast());

        // The password is now valid, but the confirmation differs by a trailing "2".
        host.type("Password (8 to 30 characters)", PASSWORD).type("Confirm password", PASSWORD + "2").tap("Sign up");
        assertEquals(text(R.string.pt), host.lastToast());

        // With the passwords matching, only the wrong code "000000x" is left to be refused.
        host.type("Confirm password", PASSWORD).tap("Sign up");
        assertEquals(text(R.string.w_), host.lastToast());

        // Typing only the code sent leaves the other fields as they were, so the sign-up now
        // succeeds.
        host.type("Verification code", CloudServer.get().codeSentTo(EMAIL)).tap("Sign up");
        assertEquals(text(R.string.register_done), host.lastToast());
        // A second sign-up for the same e-mail is refused as soon as a code is asked for, with the
        // account-exists toast.
        host.tap("Create an account").tap("Use e-mail").type("E-mail", EMAIL).tap("Get code");
        assertEquals(text(R.string.account_exists), host.lastToast());
    }

    @Test
    public void loginRefusesEmptyFieldsAndUnknownAccounts() {
        AppHost host = loginScreen();
        // Empty account and password fields give their own toast, so the login screen refuses them
        // with its own message.
        logIn(host, "", "");
        assertEquals(text(R.string.login_empty), host.lastToast());
        // EMAIL was never registered in this test, and the server has been reset, so the account
        // is unknown.
        logIn(host, EMAIL, PASSWORD);
        assertEquals(text(R.string.login_unknown_account), host.lastToast());
        assertTrue(host.top instanceof Fara419UserLoginActivity);
    }

    /** The cloud client of another phone. */
    static ApiClient otherPhone() {
        ApiClient other = new ApiClient();
        // The same server host and port 8300 as the app, under its own client name, so both phones
        // share one cloud state.
        other.setClientInfo("localhost", 8300, "other", 1, "Fara419", "1.0", "", "");
        return other;
    }

    /** What the cloud client answers to a call. */
    static Object reply(Consumer<Handler> call) {
        // A one-element array lets the anonymous Handler store the reply, because a lambda cannot
        // assign a local variable.
        Object[] obj = new Object[1];
        // The Handler runs on the main looper, so the reply is only delivered when that looper is
        // drained below.
        call.accept(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                obj[0] = msg.obj;
            }
        });
        // Drains the main looper so the client's answer message has been handled before obj[0] is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the call posted no message. Callers cast the result to the response type
        // they expect.
        return obj[0];
    }
}
