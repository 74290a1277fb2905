package com.tallavik.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tallavik.comms.CommsTestRunner;
import com.tallavik.comms.R;
import com.tallavik.comms.SignedInApp;
import com.tallavik.comms.StandIns;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.account.AccountServer;

@RunWith(CommsTestRunner.class)
public class AuthenticatorTest {
    private static final String TYPE = "com.tallavik.account";
    private AccountServer server;
    private AccountManager accountManager;
    private String login;
    private AccountServer.Account serverAccount;
    private SignedInApp app;

    @Before
    public void setUp() {
        StandIns.start();
        server = StandIns.accounts;
        accountManager = AccountManager.get(RuntimeEnvironment.getApplication());
        // The stand-in lives across the tests of a run: each test has its own account.
        login = "user" + Long.toString(System.nanoTime(), 36) + "@mail.example";
        serverAccount = server.addAccount(login, "secret");
    }

    @After
    public void quit() {
        if (app != null) {
            app.stop();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private LoginActivity logIn(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, Ids.txtUsername, login);
        type(activity, Ids.txtPassword, password);
        activity.findViewById(Ids.btnLogin).performClick();
        SignedInApp.idleUntil("the login task", 0, () -> activity.loginTask == null);
        return activity;
    }

    @Test
    public void logInAddsTheAccount() throws Exception {
        LoginActivity activity = logIn("secret");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String authToken = shadowOf(activity).getResultIntent().getStringExtra(AccountManager.KEY_AUTHTOKEN);
        assertTrue(authToken, authToken.endsWith("&" + serverAccount.id));
        Account account = new Account(login, TYPE);
        assertEquals(1, accountManager.getAccountsByType(TYPE).length);
        assertEquals(account, accountManager.getAccountsByType(TYPE)[0]);
        assertEquals("secret", PasswordCipher.decrypt(accountManager.getPassword(account)));
        assertEquals(serverAccount.id, accountManager.getUserData(account, "com.tallavik.razer_id"));
    }

    @Test
    public void wrongPasswordShowsAnError() throws Exception {
        LoginActivity activity = logIn("wrong");

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        assertEquals(activity.getString(R.string.cop_error_4401), activity.errorText.getText().toString());
        assertEquals(View.GONE, activity.waitScreen.getVisibility());
        assertEquals(0, accountManager.getAccountsByType(TYPE).length);
    }

    @Test
    public void createAccountFillsTheLoginScreenThenLogsInToTheMainScreen() throws Exception {
        app = SignedInApp.start();
        app.click(app.waitForScreen(LoginActivity.class), "btnCreateAccount");
        RegisterActivity activity = app.waitForScreen(RegisterActivity.class);
        String email = "new" + login;
        type(activity, Ids.txtEmail, email);
        type(activity, Ids.txtRazerId, "new-id-" + serverAccount.id);
        type(activity, Ids.txtNickname, "Newt");
        type(activity, Ids.txtPassword, "pw1");
        type(activity, Ids.txtPassword2, "pw2");

        // Without the agreement nothing is sent.
        app.click(activity, "btnCreate");
        assertNull(activity.createTask);
        assertEquals(activity.getString(R.string.you_must_agree_to_the_terms_of_service_and_privacy_policy_to_proceed_),
                ShadowToast.getTextOfLatestToast());

        // The server refuses two different passwords; its message shows.
        activity.agreeCheckBox.setChecked(true);
        app.click(activity, "btnCreate");
        app.waitFor("the create task", () -> activity.createTask == null);
        assertFalse(activity.isFinishing());
        assertEquals("The passwords do not match", activity.errorText.getText().toString());
        assertNull(server.account(email));

        type(activity, Ids.txtPassword2, "pw1");
        app.click(activity, "btnCreate");
        LoginActivity loginScreen = app.waitForScreen(LoginActivity.class);
        assertEquals(email, ((TextView) app.view(loginScreen, "txtUsername")).getText().toString());
        assertNotNull(server.logIn(email, "pw1"));
        assertEquals("Newt", server.account(email).profile.get("Nickname").value);

        // the chat server shares the account server's users
        type(loginScreen, Ids.txtPassword, "pw1");
        app.click(loginScreen, "btnLogin");
        app.waitUntilSignedIn(email);
    }

    @Test
    public void changePassword() throws Exception {
        Account account = new Account(login, TYPE);
        accountManager.addAccountExplicitly(account, PasswordCipher.encrypt("secret"), null);
        Bundle options = new Bundle();
        options.putString(AccountManager.KEY_AUTHTOKEN, server.logIn(login, "secret"));
        options.putString("RazerId", serverAccount.id);
        // The app loads its logo first (AuthManager.loadLogo).
        options.putParcelable("com.tallavik.authenticator.icon", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Bundle result = new AccountAuthenticator(RuntimeEnvironment.getApplication())
                .updateCredentials(null, account, server.baseUrl(), options);
        Intent intent = result.getParcelable(AccountManager.KEY_INTENT);

        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        type(activity, Ids.txtOldPassword, "secret");
        type(activity, Ids.txtPasswordNew1, "changed");
        type(activity, Ids.txtPasswordNew2, "changed");
        activity.findViewById(Ids.btnChangePassword).performClick();
        SignedInApp.idleUntil("the change task", 0, () -> activity.changeTask == null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(server.logIn(login, "changed"));
        assertEquals("changed", PasswordCipher.decrypt(accountManager.getPassword(account)));
    }

    @Test
    public void getAuthTokenLogsInWithTheStoredPassword() throws Exception {
        AccountAuthenticator authenticator = new AccountAuthenticator(RuntimeEnvironment.getApplication());
        Account account = new Account(login, TYPE);
        accountManager.addAccountExplicitly(account, PasswordCipher.encrypt("secret"), null);
        Bundle options = new Bundle();
        options.putInt("ServiceCode", 192);

        Bundle result = authenticator.getAuthToken(null, account, server.baseUrl(), options);
        String[] token = result.getString(AccountManager.KEY_AUTHTOKEN).split("&");
        assertEquals(serverAccount.id, token[1]);
        assertEquals(serverAccount.id, accountManager.getUserData(account, "com.tallavik.razer_id"));
        server.check(serverAccount.id, token[0]);

        // Without the server: an offline token with the last known ID.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        CopRequest.baseUrl = "http://127.0.0.1:" + port;
        result = authenticator.getAuthToken(null, account, server.baseUrl(), options);
        assertEquals("Offline&" + serverAccount.id, result.getString(AccountManager.KEY_AUTHTOKEN));
        CopRequest.baseUrl = server.baseUrl();

        // A password the server refuses: the login screen, for this account.
        serverAccount.password = "changed elsewhere";
        result = authenticator.getAuthToken(null, account, server.baseUrl(), options);
        Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(login, intent.getStringExtra("username"));
        assertEquals(AccountServer.UNAUTHORIZED, intent.getIntExtra("CopError", 0));
    }

    @Test
    public void getAuthTokenLogsInAtTheAuthenticatorsServerWhateverTheTokenType() throws Exception {
        Account account = new Account(login, TYPE);
        accountManager.addAccountExplicitly(account, PasswordCipher.encrypt("secret"), null);

        Bundle result = new AccountAuthenticator(RuntimeEnvironment.getApplication())
                .getAuthToken(null, account, "full_access", new Bundle());
        assertEquals(serverAccount.id, result.getString(AccountManager.KEY_AUTHTOKEN).split("&")[1]);
    }

    @Test
    public void cutOffReplyShowsAnErrorAndAddsNoAccount() throws Exception {
        // the login reply breaks off inside the user's token
        server.addEndpoint("/cut/1/login/get", (cop, now) -> "<User><ID>" + serverAccount.id + "</ID><Token>");
        CopRequest.apiUrl = server.baseUrl() + "/cut";
        LoginActivity activity = logIn("secret");

        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.cop_error_unknown), activity.errorText.getText().toString());
        assertEquals(0, accountManager.getAccountsByType(TYPE).length);
    }
}
