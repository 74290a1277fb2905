package com.tallavik.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.graphics.Bitmap;

import com.tallavik.a.request.CopRequest;
import com.tallavik.a.request.GetUserProfileRequest;
import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.account.AccountServer;

@RunWith(CommsTestRunner.class)
public class AuthManagerTest {
    private AccountServer server;
    private String login;
    private AccountServer.Account account;

    @Before
    public void setUp() {
        StandIns.start();
        server = StandIns.accounts;
        // The first init holds; each test is a new process, whose own app is AuthManager's context.
        AuthManager.init(RuntimeEnvironment.getApplication(), "Heidi");
        AuthManager.context = RuntimeEnvironment.getApplication();
        // The stand-in lives across the tests of a run: each test has its own account.
        login = "user" + Long.toString(System.nanoTime(), 36);
        account = server.addAccount(login, "secret");
        account.set("Nickname", "Nick", "public");
    }

    @Test
    public void loginWithGoodAndBadPassword() {
        assertFalse(AuthManager2.login(login, "wrong"));
        assertFalse(AuthManager.isLoggedIn());

        assertTrue(AuthManager2.login(login, "secret"));
        UserCredentials session = AuthManager.getSession();
        assertEquals(account.id, session.razerId);
        assertEquals(login, session.accountName);
        assertTrue(session.isOnline());
    }

    @Test
    public void savedLoginReplayedUntilLogOut() {
        AuthManager2.login(login, "secret");
        AuthManager2.session = null;

        assertTrue(AuthManager.getInstance().autoLogin(null));
        assertEquals(account.id, AuthManager.getSession().razerId);

        AuthManager.getInstance().logOut();
        assertFalse(AuthManager.isLoggedIn());
        assertFalse(AuthManager.getInstance().autoLogin(null));
    }

    @Test
    public void profileReadUpdatedAndAvatarReset() throws Exception {
        AuthManager2.login(login, "secret");
        assertEquals("Nick", AuthManager.getUserProfile().findAttribute("NickName").value);

        ProfileUpdate update = new ProfileUpdate();
        update.fields.add(new ProfileField("City", "Bodø", "FRIENDS"));
        update.avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        AuthManager.updateProfile(update);

        ProfileUpdate profile = AuthManager.getUserProfile();
        ProfileField city = profile.findAttribute("City");
        assertEquals("Bodø", city.value);
        assertEquals(AccessLevel.FRIENDS, city.access);
        assertEquals(8, profile.avatar.getWidth());
        assertNull(profile.findAttribute("Avatar"));

        AuthManager.deleteProfileField("Avatar");
        assertNull(AuthManager.getUserProfile().avatar);
    }

    @Test
    public void aProfileReplyNamingAnExternalDtdIsReadWithoutIt() {
        GetUserProfileRequest request = new GetUserProfileRequest(login, "tok");
        request.getProfile().parse("<!DOCTYPE COP SYSTEM \"cop.dtd\"><COP><User><ID>" + login + "</ID>"
                + "<NickName access=\"public\">Nick</NickName></User></COP>");
        assertEquals("Nick", request.getProfile().profile.findAttribute("NickName").value);
    }

    @Test
    public void takenIdRefusedAsCopError() throws Exception {
        server.addAccount(login + "x", "pw").set("razer-id", "taken" + login, "public");
        AuthManager2.login(login, "secret");
        ProfileUpdate update = new ProfileUpdate();
        update.fields.add(new ProfileField("razer-id", "taken" + login, AccessLevel.UNDEFINED));
        try {
            AuthManager.updateProfile(update);
            fail();
        } catch (ServiceException e) {
            assertEquals(ErrorCode.ID_NOT_AVAILABLE, e.getError());
        }
    }

    @Test
    public void settingPutThenGotFromServer() throws Exception {
        AuthManager2.login(login, "secret");
        AuthManager.setSetting("Comms", "comms-mobile.xml", "<RemoteApp>1</RemoteApp>");
        // Another device: nothing cached.
        AuthManager.context.getSharedPreferences(login, 0).edit().clear().commit();

        assertEquals("<RemoteApp>1</RemoteApp>", AuthManager.getSetting("Comms", "comms-mobile.xml").getText());
        assertNull(AuthManager.getSetting("Comms", "other.xml"));
    }

    @Test
    public void refusedTokenRefreshedThroughAccountManager() throws Exception {
        AuthManager2.login(login, "secret");
        server.expireToken(AuthManager.getSession().authToken);
        // What the account authenticator hands out: a new login's token and the user's ID.
        String newToken = server.logIn(login, "secret");
        Account deviceAccount = new Account(login, "com.tallavik.account");
        AccountManager accountManager = AccountManager.get(AuthManager.context);
        shadowOf(accountManager).addAccount(deviceAccount);
        accountManager.setAuthToken(deviceAccount, CopRequest.BASE_URL, newToken + "&" + account.id);

        try {
            AuthManager.getUserProfile();
            fail();
        } catch (TokenInvalidException e) {
            assertEquals(AuthResult.SUCCESS, AuthManager.refreshSession());
        }
        assertEquals(newToken, AuthManager.getSession().authToken);
        assertNotNull(AuthManager.getUserProfile().findAttribute("Nickname"));
    }

    @Test
    public void cutOffReplyFailsTheLogin() {
        // the login reply breaks off inside the user's token
        server.addEndpoint("/cut/1/login/get", (cop, now) -> "<User><ID>" + account.id + "</ID><Token>");
        CopRequest.BASE_URL = server.baseUrl() + "/cut";

        assertFalse(AuthManager2.login(login, "secret"));
        assertFalse(AuthManager.isLoggedIn());
    }

    @Test
    public void tokenNotWrittenToTheLog() throws Exception {
        AuthManager2.login(login, "secret");
        String token = AuthManager.getSession().authToken;
        AuthManager.getUserProfile();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CopRequest")) {
            assertFalse(item.msg, item.msg.contains(token));
        }
    }
}
