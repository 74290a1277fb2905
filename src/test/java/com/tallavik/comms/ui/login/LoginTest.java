package com.tallavik.comms.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;
import com.tallavik.comms.flow.RzCoreFlow;
import com.tallavik.comms.flow.RzFlowContainer;
import com.tallavik.comms.proto.CacheAccount;
import com.tallavik.comms.receivers.ScreenReceiver;
import com.tallavik.comms.services.RzCacheService;
import com.tallavik.comms.ui.mainUI.MainTabUI;
import com.tallavik.comms.ui.settings.ProfileActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.account.AccountServer;
import standin.engine.CommsEngine;

/**
 * The start: the splash (LoginActivity) signs in through the account authenticator's login screen,
 * or with the stored account by itself, and opens the main screen; after a screen-off sign-out the
 * screen's return signs in again.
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

    @Test
    public void secondStartIsANewDevice() {
        app = SignedInApp.signIn("heidi", "heidi-pass");
        app.stop();
        app = SignedInApp.start();

        // the user the app last signed in (LoginActivity.isNewUser) is gone with the app's data
        assertEquals("", app.app.getSharedPreferences("settings", 0).getString("username", ""));
        app.waitForScreen(com.tallavik.authenticator.LoginActivity.class);
    }

    @Test
    public void newUserWithEmptyNicknameSetsItThenMainScreen() {
        StandIns.start();
        String login = "user" + Long.toString(System.nanoTime(), 36);
        AccountServer.Account account = StandIns.accounts.addAccount(login, "secret").set("Nickname", "", "public");
        app = SignedInApp.start();
        app.logIn(login, "secret");

        ProfileActivity profile = app.waitForScreen(ProfileActivity.class);
        app.waitFor("the profile", () -> app.view(profile, "waitScreen").getVisibility() == View.GONE);
        TextView nickname = (TextView) app.view(profile, "txtNickname");
        nickname.setText("ab");
        shadowOf(profile).clickMenuItem(android.R.id.home);
        app.waitFor("the nickname refused", () -> app.shows(profile, profile.getString(R.string.profile_short_nickname_err)));
        assertFalse(profile.isFinishing());

        nickname.setText("Newt");
        shadowOf(profile).clickMenuItem(android.R.id.home);
        app.waitUntilSignedIn(login);
        assertEquals("Newt", account.profile.get("Nickname").value);
        assertEquals(Arrays.asList(LoginActivity.class.getName(), LOGIN_SCREEN, ProfileActivity.class.getName(),
                MainTabUI.class.getName()), app.startedScreens());
    }

    @Test
    public void screenOnAfterAScreenOffSignOutSignsInWithANewToken() throws Exception {
        app = SignedInApp.signIn("heidi", "heidi-pass");
        String token = RzCacheService.cacheManager.settings.getAccount().getRefreshToken();
        PowerManager power = (PowerManager) app.app.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIsInteractive(false);
        app.main().pause().stop();
        app.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.waitFor("the screen off heard", () -> ScreenReceiver.screenState == 0);
        // off for three minutes: the core times it by the wall clock, which the host's clock does not move
        Field core = RzFlowContainer.class.getDeclaredField("mFlow_core");
        core.setAccessible(true);
        Field offSince = RzCoreFlow.class.getDeclaredField("mScreenOffTime");
        offSince.setAccessible(true);
        offSince.setLong(core.get(RzFlowContainer.GetInstance()), System.currentTimeMillis() - 180000);
        SignedInApp.idleUntil("signed out, the comms service unbound", 60000, () -> "CoreMap.StateWaitUIShown".equals(SignedInApp.coreState()));

        StandIns.accounts.expireToken(token);
        shadowOf(power).setIsInteractive(true);
        app.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.main().restart().resume();
        app.waitUntilSignedIn("heidi");
        assertNotEquals(token, RzCacheService.cacheManager.settings.getAccount().getRefreshToken());
    }

    @Test
    public void aNewUserWhoseLoginEndsThePreviousOnesSeesNoneOfTheirChats() {
        StandIns.start();
        String anna = "anna" + Long.toString(System.nanoTime(), 36);
        String joanna = "jo" + anna;
        StandIns.accounts.addAccount(joanna, "secret").set("Nickname", "Joanna", "public");
        StandIns.accounts.addAccount(anna, "secret").set("Nickname", "Anna", "public");
        app = SignedInApp.signIn(joanna, "secret");
        CommsEngine.get().peer("lena").sendMessage(joanna, "hello Joanna");
        MainTabUI main = app.waitUntilSignedIn(joanna);
        app.waitFor("Lena's chat", () -> app.shows(main, "hello Joanna"));

        // Joanna's account leaves the phone; Anna logs in on it
        AccountManager accounts = AccountManager.get(app.app);
        accounts.removeAccountExplicitly(accounts.getAccounts()[0]);
        app.restart();
        app.logIn(anna, "secret");
        MainTabUI annas = app.waitUntilSignedIn(anna);
        assertFalse(app.shows(annas, "hello Joanna"));
    }
}
