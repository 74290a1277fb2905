package com.tallavik.synapsesdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tallavik.synapsesdk.cop.CheckRazerIdRequest;
import com.tallavik.synapsesdk.cop.CopRequest;
import com.tallavik.synapsesdk.cop.GetUserDataRequest;
import com.tallavik.synapsesdk.cop.LogoutRequest;
import com.tallavik.synapsesdk.cop.PutUserDataRequest;
import com.tallavik.synapsesdk.cop.RegisterRequest;
import com.tallavik.synapsesdk.cop.RequestVerificationRequest;
import com.tallavik.synapsesdk.cop.SendVerificationRequest;
import com.tallavik.synapsesdk.cop.UpdateLoginRequest;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SynapseSDK {

    public static final String SDK_VERSION = "0.7.2.3";
    public static final int API_VERSION = 5;

    private static final String TAG = "SynapseSDK";
    private static final String ACCOUNT_TYPE = "com.tallavik.account";
    private static final String KEY_USERNAME = "Auth_username";

    private Bitmap m_authenticatorIcon;

    //Services Accounts
    private String m_clientId = null;

    private String[] m_scopes = null;

    private static SynapseSDK instance = null;
    static Context AppContext = null;
    private int m_serviceCode;
    private String m_projectName;
    private boolean m_useAuthenticator;

    /*****************************************************************
     * Client API Functions
     */

    /**
     * Returns the SynapseSDK object.
     *
     * @param appContext The Android application context.
     * @param serviceCode The service code assigned by Razer for this application
     * @param projectName A string identifying the project name
     * @return An instance of the SynapseSDK object.
     */
    public static SynapseSDK GetInstance(Context appContext, int serviceCode, String projectName) {
        // Only the first call creates the instance. Later calls return it unchanged and ignore
        // their context, service code and project name.
        if (instance == null) {
            instance = new SynapseSDK(appContext, serviceCode, projectName);
        }
        return instance;
    }

    /**
     * Returns the existing SynapseSDK object.
     * @return The instance, or null if it has not been created yet.
     */
    public static SynapseSDK GetInstance() {
        return instance;
    }

    /**
     * Change the server address for unit testing.
     * @param addr The alternate server address
     */
    public void SetServerAddress(String addr) {
        // CopRequest.URL is static, so this changes the address for every request in the process.
        // The same value is passed as the auth token type to addAccount, getAuthToken and
        // updateCredentials, so changing it also changes which token type is requested.
        CopRequest.URL = addr;
    }

    public String GetServerAddress() {
        return CopRequest.URL;
    }

    /**
     * Adds this value to the User-Agent header of requests. Use this function if you want to
     * differeniate yourself in the server logs.
     * @param userAgent
     */
    public void SetUserAgent(String userAgent) {
        CopRequest.USER_AGENT = userAgent;
    }

    public String GetUserAgent() {
        return CopRequest.USER_AGENT;
    }

    public int GetServiceCode() {
        return m_serviceCode;
    }

    public String GetProjectName() {
        return m_projectName;
    }

    /**
     * Indicates whether this devices supports Razer authentication accounts.
     * @return True if there is support for Authenticator.
     */
    public boolean HasAuthenticator() {
        boolean haveAuth = false;
        // When disabled, this returns false even if the account type is installed, and callers
        // such as TryAutoLogin use the internal Authentication path instead.
        if (m_useAuthenticator) {
            AccountManager am = AccountManager.get(AppContext);
            AuthenticatorDescription[] adArray = am.getAuthenticatorTypes();
            for (AuthenticatorDescription desc : adArray) {
                if (desc.type.equals(ACCOUNT_TYPE)) {
                    haveAuth = true;
                    break;
                }
            }
        }
        return haveAuth;
    }

    /**
     * Enables Authenticator support.
     * If set to false, Synapse SDK functions will operate in 'compatibility' mode.
     * @param enable True if Authenticator should be enabled.
     */
    public void EnableAuthenticator(boolean enable) {
        m_useAuthenticator = enable;
    }

    /* Retrieve the Authenticator version number. */
    public static String AUTHENTICATOR_VERSION = null;
    /**
     * getResult on an AccountManager future blocks, so it runs in a background task.
     * AUTHENTICATOR_VERSION stays null until the task finishes, and stays null for good if the
     * lookup throws.
     */
    private void GetAuthenticatorVersion() {
        if (this.HasAuthenticator()) {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... arg0) {
                    try {
                        AccountManager am = AccountManager.get(AppContext);
                        AccountManagerFuture<Bundle> future = am.editProperties(ACCOUNT_TYPE, null, null, null);
                        // The authenticator is expected to put the version under the "version" key
                        // of the editProperties result.
                        AUTHENTICATOR_VERSION = future.getResult().getString("version");
                    } catch (Exception ex) {
                        Log.w(TAG, "Exception retrieving Authenticator version", ex);
                    }
                    return null;
                }
            };
            task.execute();
        }
    }

    /**
     * Sets the application icon for display in the Razer Account page.
     * @param resourceId The resource ID of the application logo.
     */
    public void SetAuthenticatorIcon(int resourceId) {
        // If decoding fails, decodeResource returns null, and no icon is sent with later account
        // requests.
        Bitmap icon = BitmapFactory.decodeResource(AppContext.getResources(), resourceId);
        SetAuthenticatorIcon(icon);
    }

    /**
     * Sets the application icon for display in the Razer Account page.
     * @param icon Bitmap object of the application logo.
     */
    public void SetAuthenticatorIcon(Bitmap icon) {
        m_authenticatorIcon = icon;
    }

    /**
     * Retrive the Razer Accounts associated with this device.
     * @return The array of accounts.
     */
    public Account[] GetAccounts() {
        AccountManager accountManager = AccountManager.get(AppContext);
        return accountManager.getAccountsByType(ACCOUNT_TYPE);
    }

    /**
     * Display the Razer Account page for creating/managing accounts.
     * @param activity The activity from which this is being launched.
     * @throws OperationCanceledException
     * @throws AuthenticatorException
     * @throws IOException
     */
    public void AddAccount(Activity activity) throws OperationCanceledException, AuthenticatorException, IOException {
        AccountManager accountManager = AccountManager.get(AppContext);
        Bundle options = new Bundle();
        // The icon is added only when one was set; the service code is always sent.
        if (m_authenticatorIcon != null) {
            options.putParcelable("com.tallavik.authenticator.icon", m_authenticatorIcon);
        }
        options.putInt("ServiceCode", m_serviceCode);

        AccountManagerFuture<Bundle> future = accountManager.addAccount(ACCOUNT_TYPE, CopRequest.URL, null, options, activity, null, null);
        // getResult blocks until the account screen finishes and throws if the user cancels or the
        // authenticator fails. Callers should not be on the main thread.
        Bundle response = future.getResult();
        String token = response.getString("Token");
        String razerId = response.getString("RazerId");

        // Get the account that was just added
        Account account = null;
        Account[] accounts = GetAccounts();
        // There is no break, so if several accounts match, the last one wins.
        for (Account act : accounts) {
            if (act.name.equals(response.getString("authAccount"))) {
                account = act;
            }
        }

        RazerUser razerAccount = new RazerUser(token, razerId, account);
        Authentication.SetCurrentUser(razerAccount);

        // Keep current account informaton
        SharedPreferences prefs = AppContext.getSharedPreferences("SynapseSDK", 0);
        // The account name is saved so TryAutoLogin can pick this account when several exist.
        prefs.edit().putString(KEY_USERNAME, account.name).commit();
    }

    /**
     * Ensures status and display the log-in screen for a Razer Account
     * @param account The account to validate (user receives a "Verify credentials" message).
     * @param activity The activity from which this is being launched.
     * @throws OperationCanceledException
     * @throws AuthenticatorException
     * @throws IOException
     */
    public boolean Login(Account account, Activity activity) throws OperationCanceledException, AuthenticatorException, IOException {

        Log.d(TAG, "Logging in " + account.name);

        AccountManager accountManager = AccountManager.get(AppContext);
        Bundle options = new Bundle();
        if (m_authenticatorIcon != null) {
            options.putParcelable("com.tallavik.authenticator.icon", m_authenticatorIcon);
        }
        options.putInt("ServiceCode", m_serviceCode);

        AccountManagerFuture<Bundle> future = accountManager.getAuthToken(account, CopRequest.URL, options, activity, null, null);

        Bundle bundle = (Bundle) future.getResult();
        String authToken = (String) bundle.getString("authtoken");

        // The authenticator returns one string in the form token&id, for example "abc123&jdoe"
        // gives token "abc123" and id "jdoe". RefreshToken rebuilds the same string to invalidate
        // it, so both sides must keep this exact format.
        String[] pieces = authToken.split("&");
        if (pieces.length != 2) {
            Log.e(TAG, "Invalid token format");
        }

        String token = pieces[0];
        String razerId = pieces[1];

        // Find the matching account
        Account authAccount = null;
        Account[] accounts = GetAccounts();
        for (Account act : accounts) {
            if (act.name.equals(bundle.getString("authAccount"))) {
                authAccount = act;
                break;
            }
        }

        RazerUser razerAccount = new RazerUser(token, razerId, authAccount);
        Authentication.SetCurrentUser(razerAccount);

        // Alert the Authenticator if our token is invalid
        if (!razerAccount.IsOnline()) {
            accountManager.invalidateAuthToken(ACCOUNT_TYPE, (String) bundle.getString("authtoken"));
        }

        // Keep current account informaton
        SharedPreferences prefs = AppContext.getSharedPreferences("SynapseSDK", 0);
        // Saved for TryAutoLogin's choice among several accounts.
        prefs.edit().putString(KEY_USERNAME, authAccount.name).commit();

        return razerAccount.IsOnline();
    }

    /**
     * Checks availability of the desired razer ID
     *
     * @param desiredRazerId The desired razer ID.
     * @return True if the Razer ID is available.
     */
    public boolean RazerIdAvailable(String desiredRazerId) {
        return CheckRazerIdRequest.CheckRazerId(desiredRazerId);
    }

    /**
     * Use this function to register a new Razer Account without using an Activity.
     * WARNING: Do not use if the SDK was initialized with Authenticator support.
     *
     * @param email The user's email address.
     * @param razerId The user's Razer Id.
     * @param username The user's username.
     * @param password The user's password.
     * @param verifyPassword The user's password confirmation.
     * @throws AuthenticationException
     */
    public void Register(String email, String razerId, String username, String password, String verifyPassword) throws AuthenticationException {
        Authentication.Register(email, razerId, username, password, verifyPassword);
    }

    public String Register(SignupRequest signupRequest) throws AuthenticationException {
        RegisterRequest rr = new RegisterRequest(signupRequest);
        if (!rr.Execute()) {
            throw new AuthenticationException(rr.GetResponse());
        }
        // The returned registration key can be passed to RequestVerification to verify before the
        // user has signed in.
        return rr.GetV5Response().GetRegistrationKey();
    }

    /**
     * Use this function to log-in as a Razer Account by email/password without using an Activity.
     * WARNING: Do not use if the SDK was initialized with Authenticator support.
     *
     * @param email The user email address.
     * @param password The user password.
     * @param saveCredentials
     * @throws AuthenticationException
     */
    public void Login(String email, String password, boolean saveCredentials) throws AuthenticationException {
        Authentication.Login(email, password, saveCredentials);
    }

    /**
     * Use this function to log-in as a Razer Account without using an Activity.
     * WARNING: Do not use if the SDK was initialized with Authenticator support.
     * @param loginId The login ID (email address, etc)
     * @param password The user password.
     * @param loginType The type of log-in for the loginId parameter.
     * @param saveCredentials
     * @throws AuthenticationException
     */
    public void Login(String loginId, String password, LoginType loginType, boolean saveCredentials) throws AuthenticationException {
        Authentication.Login(loginId, password, loginType, saveCredentials);
    }

    public void Logout() {
        // The local session is cleared even when the server logout fails; the failure is only
        // logged.
        if (GetCurrentUser() != null) {
            LogoutRequest request = new LogoutRequest(GetCurrentUser());
            if (!request.Execute()) {
                Log.w(TAG, "Logout failed: " + request.GetResponse().GetStatus().Message);
            }
            Authentication.SetCurrentUser(null);
        }
    }

    /* Log-in using the Authenticator API. */
    public boolean TryAutoLogin(Activity activity) {
        // Starts as true. In the authenticator branch only an exception turns it false; the
        // boolean returned by Login is not used, so a completed AddAccount or Login counts as
        // logged in.
        boolean loggedIn = true;
        if (this.HasAuthenticator()) {
            try {
                // The check is inside the try, so a null activity is logged and returns false
                // rather than reaching the caller.
                if (activity == null) {
                    throw new IllegalArgumentException("activity");
                }

                Account[] accounts = GetAccounts();
                if (accounts.length == 0) {
                    // No account found: add account
                    Log.i(TAG, "No Razer accounts found; adding account");
                    AddAccount(activity);

                } else if (accounts.length == 1) {
                    // One account found: log-in
                    Log.i(TAG, "One Razer account found; signing-in");
                    Login(accounts[0], activity);

                } else {
                    Log.i(TAG, "Found " + accounts.length + " accounts");

                    // Multiple accounts found: Find last logged in account
                    SharedPreferences prefs = AppContext.getSharedPreferences("SynapseSDK", 0);
                    // Written by AddAccount and the account Login after each sign-in; this is the
                    // only source used to choose among several accounts.
                    String lastUsername = prefs.getString(KEY_USERNAME, null);

                    Account lastAccount = null;
                    for (Account act : accounts) {
                        if (act.name.equals(lastUsername)) {
                            lastAccount = act;
                        }
                    }

                    // No saved name, or a saved name that matches none of the accounts, leads to
                    // adding a new account rather than guessing one of several.
                    if (lastAccount == null) {
                        // Unable to determine the last account; add new one.
                        Log.i(TAG, "Unable to determine prior account; adding new account.");
                        AddAccount(activity);
                    } else {
                        Log.i(TAG, "Logging in with saved account");
                        Login(lastAccount, activity);
                    }
                }
            } catch (Exception ex) {
                loggedIn = false;
                Log.w(TAG, "Auto log-in failed", ex);
            }

        } else {
            // No Authenticator: use internal method.
            loggedIn = Authentication.TryAutoLogin();
        }

        return loggedIn;
    }

    /**
     * Removes cached log-in credentials.
     */
    public void ClearSavedCredentials() {
        // Internal saved credentials are always cleared. Authenticator passwords are cleared only
        // when the authenticator is enabled and installed. clearPassword leaves the accounts
        // themselves in place.
        Authentication.ClearSavedCredentials();

        // Clear accounts from Authenticator
        if (HasAuthenticator()) {
            AccountManager am = AccountManager.get(AppContext);
            Account[] accounts = am.getAccountsByType(ACCOUNT_TYPE);
            for (Account act : accounts) {
                am.clearPassword(act);
            }
        }
    }

    /**
     * Returns a URL that can be used to reset a password
     * @return
     */
    public String GetPasswordResetUrl() {
        StringBuilder sb = new StringBuilder();

        sb.append("https://ec.tallavik.com/requestreset");
        sb.append("?l=").append(GetLocaleString());
        // For Locale.GERMANY and service code 123 the query part is "?l=de&s=123".
        sb.append("&s=").append(m_serviceCode);

        return sb.toString();
    }

    /**
     * Allows the current user to change their current password.
     *
     * @param currentPassword The current password.
     * @param newPassword The new password.
     * @param verifyNewPassword The new password confirmation.
     * @throws NotLoggedInException
     * @throws CopException
     */
    public void ChangePassword(String currentPassword, String newPassword, String verifyNewPassword) throws NotLoggedInException, CopException {
        if (Authentication.GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }
        Authentication.GetCurrentUser().ChangePassword(currentPassword, newPassword, verifyNewPassword);
    }

    public void AddLoginId(String loginId, LoginType loginType) throws CopException, InvalidTokenException, NotLoggedInException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        UpdateLoginRequest request = new UpdateLoginRequest(GetCurrentUser(), loginId, loginType, UpdateLoginRequest.UpdateType.Add);
        if (!request.Execute()) {
            // A valid token means the server refused the change for another reason, which becomes
            // a CopException. An invalid token becomes InvalidTokenException so the caller can
            // refresh or sign in again.
            if (request.GetResponse().IsTokenVaid()) {
                throw new CopException(request.GetResponse());
            } else {
                throw new InvalidTokenException();
            }
        }
    }

    public void RemoveLoginId(String loginId, LoginType loginType) throws CopException, InvalidTokenException, NotLoggedInException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        UpdateLoginRequest request = new UpdateLoginRequest(GetCurrentUser(), loginId, loginType, UpdateLoginRequest.UpdateType.Remove);
        if (!request.Execute()) {
            if (request.GetResponse().IsTokenVaid()) {
                throw new CopException(request.GetResponse());
            } else {
                throw new InvalidTokenException();
            }
        }
    }

    /**
     * Retrieve the currently logged in user.
     * @return RazerUser object of the current user
     */
    public RazerUser GetCurrentUser() {
        return Authentication.GetCurrentUser();
    }

    public boolean IsLoggedin() {
        return GetCurrentUser() != null;
    }

    /**
     * Refreshes the current user's token. The activity is not used.
     * @param activity Activity object to be used as the parent activity.
     * @return
     */
    public RefreshTokenResponse RefreshToken(Activity activity) {
        // The activity argument is ignored; this behaves exactly like RefreshToken().
        return RefreshToken();
    }

    /**
     * Use this function to refresh the current user's token.
     * @return
     */
    public RefreshTokenResponse RefreshToken() {
        try {
            Log.d(TAG, "Refeshing token");
            AccountManager accountManager = AccountManager.get(AppContext);

            Account account = null;
            if (GetCurrentUser() != null) {
                // The cached token is invalidated before asking again, so the getAuthToken call
                // below goes back to the authenticator instead of returning the cached value. The
                // string must match what the authenticator handed out, so it is rebuilt as
                // token&id exactly as Login splits it.
                accountManager.invalidateAuthToken(ACCOUNT_TYPE, GetCurrentUser().GetToken() + "&" + GetCurrentUser().GetId());
                account = GetCurrentUser().GetAccount();
            }

            // Falls back to the first device account when no user is signed in or the current user
            // has no Account attached.
            if (account == null) {
                // User was not logged in, just get first account.
                Account[] accounts = GetAccounts();
                if (accounts != null && accounts.length > 0) {
                    account = accounts[0];
                }
            }

            if (account != null) {
                // Search for authtokens in the manager
                Bundle bnd = (Bundle) accountManager.getAuthToken(account, CopRequest.URL, false, null, null).getResult();
                if (bnd.containsKey("intent")) {
                    // Token incorrect: Need authenticator activity for credentials
                    Intent intent = (Intent) bnd.get("intent");
                    // A missing CopError extra reads as 0. Only the UNAUTHORIZED code maps to a
                    // password mismatch; any other value is reported as needing an activity.
                    int error = intent.getIntExtra("CopError", 0);
                    if (error == CopException.CopError.UNAUTHORIZED.GetErrorCode()) {
                        Log.w(TAG, "Password mismatch: Activity needed for token refresh");
                        return RefreshTokenResponse.FAILED_PASSWORD_MISMATCH;
                    } else {
                        Log.w(TAG, "Activity needed for token refresh");
                        return RefreshTokenResponse.FAILED_NEED_ACTIVITY;
                    }
                } else {
                    String authToken = bnd.getString("authtoken");
                    String[] pieces = authToken.split("&");
                    String token = pieces[0];
                    String razerId = pieces[1];

                    RazerUser user = new RazerUser(token, razerId, account);
                    Authentication.SetCurrentUser(user);

                    // The refreshed user is already set as current before the online check, so a
                    // network failure still leaves the new token in place.
                    if (!user.IsOnline()) {
                        Log.w(TAG, "Refresh failed due to network error");
                        return RefreshTokenResponse.FAILED_NO_NETWORK;
                    }

                    return RefreshTokenResponse.SUCCESS;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Refresh failed with exception", ex);
        }

        // Reached when there is no current account and the device has no accounts, or when any
        // step above throws.
        return RefreshTokenResponse.FAILED;
    }

    /* Launches the Authenticator screen to enter credentials for an account */
    public boolean ConfirmCredentials(Activity activity, String password) {
        boolean confirmed = false;

        try {
            AccountManager accountManager = AccountManager.get(AppContext);
            Bundle options = new Bundle();
            options.putString("password", password);
            if (m_authenticatorIcon != null) {
                options.putParcelable("com.tallavik.authenticator.icon", m_authenticatorIcon);
            }
            options.putInt("ServiceCode", m_serviceCode);
            options.putBoolean("AllowAccountChange", false);

            // With no current user, GetCurrentUser() is null and the call throws. The catch below
            // then returns false.
            AccountManagerFuture<Bundle> future = accountManager.confirmCredentials(GetCurrentUser().GetAccount(), options, activity, null, null);
            Bundle response = future.getResult();
            // Defaults to false when the authenticator leaves out the result key.
            confirmed = response.getBoolean("booleanResult", false);

        } catch (Exception ex) {
            Log.e(TAG, "Exception confirming credentials", ex);
            confirmed = false;
        }

        return confirmed;
    }

    /* Launches the Authenticator to add or re-verify credentials for an account */
    public void ChangePassword(Activity activity) throws NotLoggedInException, OperationCanceledException, AuthenticatorException, IOException {
        RazerUser user = GetCurrentUser();
        if (user == null) {
            throw new NotLoggedInException();
        }

        AccountManager accountManager = AccountManager.get(AppContext);
        Bundle options = new Bundle();
        // The current token and id are passed so the authenticator can update credentials for the
        // signed-in session.
        options.putString(AccountManager.KEY_AUTHTOKEN, user.GetToken());
        options.putString("RazerId", user.GetId());
        options.putInt("ServiceCode", m_serviceCode);
        if (m_authenticatorIcon != null) {
            options.putParcelable("com.tallavik.authenticator.icon", m_authenticatorIcon);
        }
        options.putInt("ServiceCode", m_serviceCode);

        AccountManagerFuture<Bundle> future = accountManager.updateCredentials(user.GetAccount(), CopRequest.URL, options, activity, null, null);
        future.getResult();
    }

    /**
     * Use this function to retrieve the current user's profile.
     *
     * @return UserProfile object of the current user
     * @throws NotLoggedInException
     * @throws CopException
     * @throws InvalidTokenException
     */
    public UserProfile GetUserProfile() throws NotLoggedInException, CopException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        return GetCurrentUser().GetUserProfile();
    }

    public UserData GetUserData() throws CopException, InvalidTokenException, NotLoggedInException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        GetUserDataRequest request = new GetUserDataRequest(GetCurrentUser());
        if (request.Execute()) {
            return request.GetResponse().GetUserData();
        }
        // Same rule as the other requests: a rejection with a valid token is a CopException, and
        // an invalid token is an InvalidTokenException.
        if (request.GetResponse().IsTokenVaid()) {
            throw new CopException(request.GetResponse());
        } else {
            throw new InvalidTokenException();
        }
    }

    /**
     * Use this function to delete a profile item from the current user's profile.
     *
     * @param itemType The item to remove.
     * @throws NotLoggedInException
     * @throws CopException
     * @throws InvalidTokenException
     */
    public void DeleteUserProfile(String itemType) throws NotLoggedInException, CopException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        GetCurrentUser().DeleteUserProfile(itemType);
    }

    /**
     * Use this function to put a profile into the current user's profile.
     * @param item The profile to store.
     * @throws NotLoggedInException
     * @throws CopException
     * @throws InvalidTokenException
     */
    public void PutUserProfile(UserProfile item) throws NotLoggedInException, CopException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        GetCurrentUser().PutUserProfilie(item);
    }

    public void PutUserData(UserData userData) throws NotLoggedInException, CopException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }
        PutUserDataRequest request = new PutUserDataRequest(GetCurrentUser(), userData);
        if (!request.Execute()) {
            if (request.GetResponse().IsTokenVaid()) {
                throw new CopException(request.GetResponse());
            } else {
                throw new InvalidTokenException();
            }
        }
    }

    /*****************************************************************
     * Storage API Functions
     */

    /**
     * Use this function to set a setting as a string value for the current authenticated user.
     *
     * @param category The category name of the setting
     * @param item The name of the setting
     * @param value The string value of the setting.
     * @throws CopException
     * @throws NotLoggedInException
     * @throws InvalidTokenException
     */
    public void SetSetting(String category, String item, String value) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        Storage.SetSetting(category, item, value);
    }

    /**
     * Use this function to set a setting as an array of bytes.
     * @param categoryName The category name of the setting
     * @param itemName The name of the setting
     * @param values The byte array
     * @throws CopException
     * @throws NotLoggedInException
     * @throws InvalidTokenException
     */
    public void SetSetting(String categoryName, String itemName, byte[] values) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        Storage.SetSetting(categoryName, itemName, values);
    }

    /**
     * Use this function to set a setting as a 32-bit integer for the current authenticated user.
     *
     * @param category The category name of the setting
     * @param item The name of the setting
     * @param value The integer value
     */
    public void SetSetting(String category, String item, int value) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        Storage.SetSetting(category, item, value);
    }

    /**
     * Use this function to delete the current authenticated user's setting.
     * @param category The category name of the setting
     * @param item The name of the setting
     * @throws InvalidTokenException
     * @throws NotLoggedInException
     * @throws CopException
     */
    public void DeleteSetting(String category, String item) throws NotLoggedInException, InvalidTokenException, CopException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        Storage.DeleteSetting(category, item);
    }

    /**
     * Use this function to get a setting as a string value.
     *
     * @param category The category name of the setting
     * @param item The name of the setting
     * @return The string value of the setting
     * @throws NotLoggedInException
     * @throws CopException
     * @throws InvalidTokenException
     */
    public String GetSettingAsString(String category, String item) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }
        return Storage.GetSettingAsString(category, item);
    }

    /**
     * Use this function to get a setting as an array of bytes. This is for use with setting's that were
     * saved with SetSetting().
     *
     * @param category The category name of the setting
     * @param item The name of the setting
     * @return The byte array
     */
    public byte[] GetSettingAsBytes(String category, String item) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }
        return Storage.GetSettingAsBytes(category, item);
    }

    /**
     * Use this function to get a setting as a 32-bit integer value.
     *
     * @param category The category name of the setting
     * @param item The name of the setting
     * @return The integer value of the setting
     */
    public int GetSettingAsInt(String category, String item) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }
        return Storage.GetSettingAsInt(category, item);
    }

    public SettingData GetSetting(String category, String item) throws NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }
        return Storage.GetSettingNew(category, item);
    }

    public long SubmitFeedback(Feedback.Category category, String title, String description, boolean includeLogs) {
        return SubmitFeedback(category, title, description, includeLogs, null, null);
    }

    public long SubmitFeedback(Feedback.Category category, String title, String description, boolean includeLogs, String supplementalData) {
        return SubmitFeedback(category, title, description, includeLogs, supplementalData, null);
    }

    public long SubmitFeedback(Feedback.Category category, String title, String description, boolean includeLogs, String supplementalData, List<File> files) {
        Feedback fb = new Feedback();
        fb.FeedbackCategory = category;
        fb.Title = title;
        fb.Description = description;
        // A null value leaves the Feedback default untouched instead of overwriting it with null.
        if (supplementalData != null) {
            fb.SupplementalData = supplementalData;
        }
        fb.IncludeLogs = includeLogs;
        fb.SupplementalFiles = files;

        return fb.Submit();
    }

    public List<Setting> GetSettingList(String category, String filter) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        return Storage.GetSettingList(category, filter);
    }

    /**
     * Use this function to store a provider ID for social search
     * Wrapper function for the Module
     *
     * @param socialProvider The social network/provider
     * @param providerId The provider ID
     */
    public void SearchPut(SocialProvider socialProvider, String providerId) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        SocialSearch.Put(socialProvider, providerId);
    }

    /**
     * Use this function to search for Razer IDs by Social Provider's provider Id. Will return a map of
     * the provider ID (key) and Razer ID (value). Wrapper function for the module.
     *
     * @param socialProvider The social network/provider
     * @param providerIds A list of Provider Ids.
     * @return Map of provider ID to Razer ID.
     */
    public Map<String, String>SearchGet(SocialProvider socialProvider, List<String> providerIds) throws CopException, NotLoggedInException, InvalidTokenException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        return SocialSearch.Get(socialProvider, providerIds);
    }

    /*****************************************************************
     * Cop API Functions
     */

    public RazerUser VerifyRazerLogin(String email, String password) throws AuthenticationException {
        return Authentication.VerifyRazerLogin(email, password);
    }

    /*****************************************************************
     * PRIVATE Functions
     *****************************************************************/

    private static String GetLocaleString() {
        Locale userLocale = Locale.getDefault();
        String language;

        // Matching uses exact locale equality, so a locale not listed falls through to "en". For
        // example "de_AT" equals neither GERMAN ("de") nor GERMANY ("de_DE") and gives "en". Only
        // Russian is matched by language alone, so "ru_RU" gives "ru".
        if (userLocale.equals(Locale.CANADA)) {
            language = "en";
        } else if (userLocale.equals(Locale.CANADA_FRENCH)) {
            language = "fr";
        } else if (userLocale.equals(Locale.CHINA)) {
            language = "zh-CN";
        } else if (userLocale.equals(Locale.CHINESE)) {
            language = "zh-CN";
        } else if (userLocale.equals(Locale.ENGLISH)) {
            language = "en";
        } else if (userLocale.equals(Locale.FRANCE)) {
            language = "fr";
        } else if (userLocale.equals(Locale.FRENCH)) {
            language = "fr";
        } else if (userLocale.equals(Locale.GERMAN)) {
            language = "de";
        } else if (userLocale.equals(Locale.GERMANY)) {
            language = "de";
        } else if (userLocale.equals(Locale.ITALIAN)) {
            language = "en";
        } else if (userLocale.equals(Locale.ITALY)) {
            language = "en";
        } else if (userLocale.equals(Locale.JAPAN)) {
            language = "ja";
        } else if (userLocale.equals(Locale.JAPANESE)) {
            language = "ja";
        } else if (userLocale.equals(Locale.KOREA)) {
            language = "kr";
        } else if (userLocale.equals(Locale.KOREAN)) {
            language = "kr";
        } else if (userLocale.equals(Locale.PRC)) {
            language = "zh-CN";
        } else if (userLocale.equals(Locale.SIMPLIFIED_CHINESE)) {
            language = "zh-CN";
        } else if (userLocale.equals(Locale.TAIWAN)) {
            language = "zh-TW";
        } else if (userLocale.equals(Locale.TRADITIONAL_CHINESE)) {
            language = "zh-TW";
        } else if (userLocale.equals(Locale.UK)) {
            language = "en";
        } else if (userLocale.equals(Locale.US)) {
            language = "en";
        } else if (userLocale.getLanguage().equals("ru")) {
            language = "ru";
        } else {
            language = "en";
        }
        return language;
    }

    public void RequestVerification(String email, LoginType type, String registrationKey) throws NotLoggedInException, CopException, InvalidTokenException {
        RequestVerificationRequest request;
        // With no registration key, a signed-in user is required. With a key, such as the one
        // returned by Register(SignupRequest), no sign-in is needed.
        if (registrationKey == null) {
            if (GetCurrentUser() == null) {
                throw new NotLoggedInException();
            }
            request = new RequestVerificationRequest(GetCurrentUser(), email, type);
        }
        else {
            request = new RequestVerificationRequest(registrationKey, email, type);
        }

        if (!request.Execute()) {
            if (request.GetResponse().IsTokenVaid()) {
                throw new CopException(request.GetResponse());
            }
            else {
                throw new InvalidTokenException();
            }
        }
    }

    public void SendVerification(String email, LoginType type, String verificationKey) throws CopException {
        SendVerificationRequest request = new SendVerificationRequest(verificationKey, email, type);
        if (!request.Execute()) {
            throw new CopException(request.GetResponse());
        }
    }

    private SynapseSDK(Context appContext, int serviceCode, String projectName) {
        // Save params
        AppContext = appContext;
        m_serviceCode = serviceCode;
        m_projectName = projectName;
        // Must be set before GetAuthenticatorVersion below, because that call checks
        // HasAuthenticator, which returns false while this flag is false.
        m_useAuthenticator = true; //Authenticator is enabled by default

        ServerUtility.setUserAgentInfo();
        GetAuthenticatorVersion();

        // Log basic info
        String appVersion = "unknown";
        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(TAG, "Failed to retrieve package version", ex);
        }

        Log.i(TAG, "*** Session Start ***");
        Log.i(TAG, "* Service Code: " + String.valueOf(serviceCode));
        Log.i(TAG, "* Project:      " + projectName);
        Log.i(TAG, "* Version:      " + appVersion);
        // These lines are logged once per process, because the constructor runs only for the first
        // GetInstance call.
        Log.i(TAG, "* SDK Version:  " + SDK_VERSION);
    }

    ////////////////////////////////////////////////////////////////////////////
    //Services Accounts
    public void SetOAuthInfo(String clientId, String[] scopes){
        m_clientId = clientId;
        m_scopes = scopes;
    }

    public String GetOAuthClientId(){
        return m_clientId;
    }

    /**
     * Scopes are joined with single spaces, for example {"a","b"} gives "a b". A null array gives
     * "", and an empty array also gives "" through join.
     */
    public String GetScope(){
        String scope = "";
        if(m_scopes == null){
            return scope;
        }
        else if (m_scopes.length == 1) {
            scope = m_scopes[0];
        } else {
            scope = TextUtils.join(" ", m_scopes);
        }
        return scope;
    }

    /**
     * Third-party authentication with an authorization code.
     *
     * @param apiVersion The API version
     * @param authorizationCode The authorization code obtained from the third party
     * @param thirdPartyName The name of the third party
     * @param returnToken
     * @throws AuthenticationException
     */
    public void Login(String apiVersion, String authorizationCode, String thirdPartyName, String returnToken) throws AuthenticationException{
        Authentication.Login(apiVersion, authorizationCode, thirdPartyName, returnToken);
    }

    public void AddLoginId(String loginId, String currentPassword, String newPassword, LoginType type) throws CopException, InvalidTokenException, NotLoggedInException {
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        UpdateLoginRequest request = new UpdateLoginRequest(GetCurrentUser(), loginId, currentPassword, newPassword, type, UpdateLoginRequest.UpdateType.Add);
        if (!request.Execute()) {
            if (request.GetResponse().IsTokenVaid()) {
                throw new CopException(request.GetResponse());
            } else {
                throw new InvalidTokenException();
            }
        }
    }

    public String MergeAccount(RazerUser account) throws CopException {
        return Authentication.MergeAccount(account);
    }

    public String GetMergeAccountStatus(String jobId) throws CopException {
        return Authentication.GetMergreAccountStatus(jobId);
    }

    /**
     * Gets the user profile data like title, dob, gender, etc
     * @param razerUser The RazerUser instance gotten from verify login
     * @return
     * @throws CopException
     * @throws InvalidTokenException
     * @throws NotLoggedInException
     */
    public UserData GetUserData(RazerUser razerUser) throws CopException, InvalidTokenException, NotLoggedInException {
        // A signed-in user is required, but the request is made for the razerUser passed in, not
        // the current user.
        if (GetCurrentUser() == null) {
            throw new NotLoggedInException();
        }

        GetUserDataRequest request = new GetUserDataRequest(razerUser);
        if (request.Execute()) {
            return request.GetResponse().GetUserData();
        }
        if (request.GetResponse().IsTokenVaid()) {
            throw new CopException(request.GetResponse());
        } else {
            throw new InvalidTokenException();
        }
    }
}
