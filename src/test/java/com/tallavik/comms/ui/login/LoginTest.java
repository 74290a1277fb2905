package com.tallavik.comms.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallavik.authenticator.RegisterActivity;
import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.MainTabUI;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start: the splash (LoginActivity) signs in through the account authenticator's login screen,
 * or with the stored account by itself, and opens the main screen.
 */
@RunWith(CommsTestRunner.class)
public class LoginTest {

    private static final String LOGIN_SCREEN = com.tallavik.authenticator.LoginActivity.class.getName();

    private SignedInApp app;

    @After
    public void quit() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void firstStartShowsTheLoginScreen() {
        app = SignedInApp.start();
        assertTrue(app.top() instanceof LoginActivity);

        app.waitForScreen(com.tallavik.authenticator.LoginActivity.class);
        assertEquals(0, AccountManager.get(app.app).getAccounts().length);
    }

    @Test
    public void goodLoginOpensTheMainScreen() {
        app = SignedInApp.start();
        app.logIn("heidi", "heidi-pass");
        app.waitUntilSignedIn("heidi");

        assertEquals(Arrays.asList(LoginActivity.class.getName(), LOGIN_SCREEN, MainTabUI.class.getName()), app.startedScreens());
        assertEquals(Arrays.asList(new Account("heidi", "com.tallavik.account")), Arrays.asList(AccountManager.get(app.app).getAccounts()));
        CacheAccount stored = RzCacheService.cacheManager.settings.account;
        assertEquals("heidi", stored.getAccountId());
        assertEquals("RZR_1001", stored.getAccessToken());
    }

    @Test
    public void accountCreatedOnTheLoginScreenLogsInToTheMainScreen() {
        String email = "new" + Long.toString(System.nanoTime(), 36) + "@mail.example";
        app = SignedInApp.start();
        app.click(app.waitForScreen(com.tallavik.authenticator.LoginActivity.class), "btnCreateAccount");
        RegisterActivity form = app.waitForScreen(RegisterActivity.class);
        ((TextView) app.view(form, "txtEmail")).setText(email);
        ((TextView) app.view(form, "txtRazerId")).setText("id-" + email);
        ((TextView) app.view(form, "txtNickname")).setText("Newt");
        ((TextView) app.view(form, "txtPassword")).setText("newt-pass");
        ((TextView) app.view(form, "txtPassword2")).setText("newt-pass");
        ((CheckBox) app.view(form, "chkAgreePolicy")).setChecked(true);
        app.click(form, "btnCreate");

        // back on the login screen, the new account logs in; the chat server shares its users
        app.logIn(email, "newt-pass");
        app.waitUntilSignedIn(email);
        assertTrue(app.startedScreens().contains(RegisterActivity.class.getName()));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStays() {
        app = SignedInApp.start();
        app.logIn("heidi", "wrong");

        com.tallavik.authenticator.LoginActivity screen = app.waitForScreen(com.tallavik.authenticator.LoginActivity.class);
        TextView error = (TextView) app.view(screen, "tvError");
        app.waitFor("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.cop_error_4401), error.getText().toString());
        assertFalse(screen.isFinishing());
        assertFalse(app.startedScreens().contains(MainTabUI.class.getName()));
        assertEquals(0, AccountManager.get(app.app).getAccounts().length);
    }

    @Test
    public void storedAccountSignsInWithoutTheLoginScreen() {
        app = SignedInApp.signIn("heidi", "heidi-pass");
        app.restart();
        app.waitUntilSignedIn("heidi");

        assertEquals(Arrays.asList(LoginActivity.class.getName(), MainTabUI.class.getName()), app.startedScreens());
    }
}
