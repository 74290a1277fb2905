package com.tallavik.net;

import android.accounts.Account;
import android.accounts.AccountManager;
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
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.tallavik.comms.R;
import com.tallavik.a.request.CopRequest;
import com.tallavik.a.request.DeleteUserProfileRequest;
import com.tallavik.a.request.GetUserProfileRequest;
import com.tallavik.a.request.PutUserProfileRequest;

import java.io.IOException;
import java.util.Date;

/**
 * The main API for Razer authentication.
 */
public final class AuthManager {
    /**
     * Filled in the background by VersionFetchTask. It stays null until that finishes, or when the
     * Razer authenticator is absent.
     */
    public static String authenticatorVersion = null;
    private static AuthManager instance = null;
    /**
     * Static and set only by the first init. SettingsStorage, SessionPrefs and VersionFetchTask
     * read it, so init must run before them.
     */
    static Context context = null;
    private Bitmap logo;
    private String userName = null;
    private String[] scopes = null;
    private int serviceCode;
    private String projectName;
    private boolean accountsSupported;

    private AuthManager(Context context, String projectName) {
        String packageVersion;

        AuthManager.context = context;
        // Sent as "ServiceCode" in every addAccount, signIn and updateCredentials bundle.
        serviceCode = 192;
        this.projectName = projectName;
        this.accountsSupported = true;

        packageVersion = "";
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        // Falls back to "NabuUtility/" with an empty version when the package lookup fails.
        SessionPrefs.putStringPref("NABU_UTILITY_VERSION", "NabuUtility/" + (packageInfo != null ? packageInfo.versionName : packageVersion));
        SessionPrefs.putStringPref("OS_VERSION", Build.VERSION.RELEASE);
        SessionPrefs.putStringPref("DEVICE_MANUFACTURER", Build.MANUFACTURER);
        SessionPrefs.putStringPref("DEVICE_MODEL", Build.MODEL);
        SessionPrefs.putStringPref("DEVICE_BUILD", Build.VERSION.INCREMENTAL);

        // Runs after the prefs writes. It starts a background lookup only when the Razer account
        // type is installed.
        fetchAuthenticatorVersion();

        String versionName = "unknown";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("SynapseSDK", "Failed to retrieve package version", e);
        }

        Log.i("SynapseSDK", "*** Session Start ***");
        Log.i("SynapseSDK", "* Service Code: " + String.valueOf(192));
        Log.i("SynapseSDK", "* Project:      " + projectName);
        Log.i("SynapseSDK", "* Version:      " + versionName);
        Log.i("SynapseSDK", "* SDK Version:  " + "0.7.2.3");
    }

    /**
     * Allows retrieval of a user's setting.
     *
     * @param namespace The setting namespace.
     * @param key       The setting key.
     * @return A {@code StoredSetting} instance containing the setting's data,
     * or null if it cannot be retrieved.
     * @throws TokenInvalidException If the session is no longer valid.
     * @throws AuthException         If the user is not logged in.
     */
    public static StoredSetting getSetting(String namespace, String key) throws TokenInvalidException, AuthException {
        if (AuthManager2.session == null) {
            throw new AuthException();
        }
        return SettingsStorage.loadSetting(namespace, key);
    }

    /**
     * Gets the AuthManager instance used by the application.
     *
     * @return Instance of the AuthManager class if instance is initialized. null
     * if instance is not initialized.
     */
    public static AuthManager getInstance() {
        return instance;
    }

    /**
     * Initialize the AuthManager instance with parameters provided via the
     * argument to use for the sessions. Instance of the class must be a
     * singleton.
     *
     * @param context     context used for the session
     * @param projectName name of the project
     * @return Instance of the class.
     */
    public static AuthManager init(Context context, String projectName) {
        // Later calls return the first instance and ignore their arguments.
        if (instance == null) {
            instance = new AuthManager(context, projectName);
        }
        return instance;
    }

    /**
     * Updates a user's profile settings.
     *
     * @param profile A {@code ProfileUpdate} object that will be sent to the server.
     * @throws ServiceException      If an error occurs while communicating with the server.
     * @throws TokenInvalidException If the session is no longer valid.
     * @throws AuthException         If the user is not logged in.
     */
    public static void updateProfile(ProfileUpdate profile) throws ServiceException, TokenInvalidException, AuthException {
        if (AuthManager2.session == null) {
            throw new AuthException();
        }

        UserCredentials credentials = AuthManager2.session;
        PutUserProfileRequest request = new PutUserProfileRequest(credentials.razerId, credentials.authToken, profile);
        if (!request.execute()) {
            if (request.getResponse().isSuccess()) {
                throw new ServiceException(request.getResponse());
            }
            throw new TokenInvalidException();
        }
    }

    /**
     * Failure mapping matches updateProfile: a service error becomes ServiceException, any other
     * failure TokenInvalidException.
     */
    public static void deleteProfileField(String profileName) throws ServiceException, TokenInvalidException, AuthException {
        if (AuthManager2.session == null) {
            throw new AuthException();
        }
        UserCredentials userCredentials = AuthManager2.session;
        DeleteUserProfileRequest deleteUserProfileRequest = new DeleteUserProfileRequest(userCredentials.razerId, userCredentials.authToken, profileName);
        if (!deleteUserProfileRequest.execute()) {
            if (deleteUserProfileRequest.getResponse().isSuccess()) {
                throw new ServiceException(deleteUserProfileRequest.getResponse());
            }
            throw new TokenInvalidException();
        }
    }

    /**
     * Allows setting a user's setting.
     *
     * @param namespace The setting namespace.
     * @param key       The setting key.
     * @param settings  The setting value.
     * @throws ServiceException      If an error occurs while communicating with the server.
     * @throws TokenInvalidException If the session is no longer valid.
     * @throws AuthException         If the user is not logged in.
     */
    public static void setSetting(String namespace, String key, String settings) throws ServiceException, TokenInvalidException, AuthException {
        if (AuthManager2.session == null) {
            throw new AuthException();
        }

        Log.i("Storage", "Setting ".concat(namespace).concat("/").concat(key).concat(" = ").concat(settings));

        byte[] data = settings.getBytes();
        // Local clock time is only the fallback cache timestamp, used when the upload throws
        // ServiceException.
        long time = new Date().getTime();

        String encodedSetting = Base64.encodeToString(data, 0);

        // On TokenInvalidException nothing is cached. On ServiceException the value is cached with
        // the local time and the exception still propagates. A local time above the server's makes
        // the next getSetting upload it again.
        try {
            time = SettingsStorage.uploadSetting(namespace, key, encodedSetting);
            SettingsStorage.cacheSetting(namespace, key, encodedSetting, time);
        } catch (ServiceException ex) {
            // Cache the setting locally.
            SettingsStorage.cacheSetting(namespace, key, encodedSetting, time);

            throw ex;
        }
    }

    /**
     * Get the clientId configured for communication with the server.
     *
     * @return a {@code String} containing the client ID.
     */
    public static String getClientId() {
        // The same value is passed to AccountManager as the auth token type.
        return CopRequest.BASE_URL;
    }

    /**
     * Gets the Razer accounts associated with the device.
     *
     * @return an array of accounts
     */
    public static Account[] getRazerAccounts() {
        AccountManager accountManager = AccountManager.get(context);
        return accountManager.getAccountsByType("com.tallavik.account");
    }

    /**
     * Gets the session with the service.
     *
     * @return a {@code UserCredentials} instance containing the user's credentials
     * of null if not currently logged in.
     */
    public static UserCredentials getSession() {
        return AuthManager2.session;
    }

    /**
     * Indicates if the client is currently authenticated.
     *
     * @return true if authenticated, false otherwise
     */
    public static boolean isLoggedIn() {
        return AuthManager2.session != null;
    }

    /**
     * Refreshes the user session.
     * <p/>
     * This is a simple pass-through method to {@link AuthManager#refreshToken()}.
     *
     * @return a {@code AuthResult}.
     */
    public static AuthResult refreshSession() {
        return refreshToken();
    }

    /**
     * Refreshes the user's token.
     *
     * @return a {@code AuthResult}.
     */
    public static AuthResult refreshToken() {
        try {
            Log.d("SynapseSDK", "Refeshing token");

            Bundle accountResult;
            AccountManager accountManager = AccountManager.get(context);

            Account selectedAccount = null;
            if (AuthManager2.session != null) {
                // Tokens are held as "token&razerId", so the cached entry is invalidated in that
                // form before a new one is requested.
                accountManager.invalidateAuthToken("com.tallavik.account", AuthManager2.session.authToken + "&" + AuthManager2.session.razerId);
                selectedAccount = AuthManager2.session.account;
            }
            // Without a session account, the first Razer account on the device is used.
            if (selectedAccount == null) {
                Account[] accounts = getRazerAccounts();
                if (accounts != null && accounts.length > 0) {
                    selectedAccount = accounts[0];
                }
            }
            if (selectedAccount != null) {
                // With notifyAuthFailure false, a case that needs user input returns an "intent"
                // entry instead of a token. getResult blocks, so this should not run on the main
                // thread.
                accountResult = accountManager.getAuthToken(selectedAccount, CopRequest.BASE_URL, false, null, null).getResult();
                if (!accountResult.containsKey("intent")) {
                    String tokenAndId = accountResult.getString("authtoken");
                    // "abc&42" gives token "abc" and ID "42". A token without '&' throws here and
                    // ends as FAILED.
                    String[] tokens = tokenAndId.split("&");
                    String authToken = tokens[0];
                    String razerId = tokens[1];

                    AuthManager2.session = new UserCredentials(authToken, razerId, selectedAccount);

                    if (AuthManager2.session.isOnline()) {
                        return AuthResult.SUCCESS;
                    } else {
                        Log.w("SynapseSDK", "Refresh failed due to network error");
                        return AuthResult.FAILED_NO_NETWORK;
                    }
                } else if (((Intent) accountResult.get("intent")).getIntExtra("CopError", 0) == ErrorCode.UNAUTHORIZED.getCode()) {
                    Log.w("SynapseSDK", "Password mismatch: Activity needed for token refresh");
                    return AuthResult.FAILED_PASSWORD_MISMATCH;
                } else {
                    Log.w("SynapseSDK", "Activity needed for token refresh");
                    return AuthResult.FAILED_NEED_ACTIVITY;
                }
            }
        } catch (Exception e) {
            Log.e("SynapseSDK", "Refresh failed with exception", e);
        }
        // Reached on any exception or when no Razer account exists.
        return AuthResult.FAILED;
    }

    /**
     * Get the user's profile settings.
     *
     * @return A {@code ProfileUpdate} object containing the user's settings.
     * @throws ServiceException      If an error occurs while communicating with the server.
     * @throws TokenInvalidException If the session is no longer valid.
     * @throws AuthException         If the user is not logged in.
     */
    public static ProfileUpdate getUserProfile() throws ServiceException, TokenInvalidException, AuthException {
        if (AuthManager2.session == null) {
            throw new AuthException();
        }

        UserCredentials credentials = AuthManager2.session;
        GetUserProfileRequest request = new GetUserProfileRequest(credentials.razerId, credentials.authToken);

        if (request.execute()) {
            return request.getProfile().profile;
        }

        if (request.getProfile().isSuccess()) {
            throw new ServiceException(request.getProfile());
        }

        throw new TokenInvalidException();
    }

    /**
     * Always false when accountsSupported is false. Otherwise it scans the installed
     * authenticators for the Razer account type.
     */
    private boolean hasAccountType() {
        boolean found = false;
        if (accountsSupported) {
            AccountManager accountManager = AccountManager.get(context);
            AuthenticatorDescription[] accountTypes = accountManager.getAuthenticatorTypes();
            int length = accountTypes.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                AuthenticatorDescription accountType = accountTypes[index];
                if (accountType.type.equals("com.tallavik.account")) {
                    found = true;
                    break;
                }
                index++;
            }
        }
        return found;
    }

    private void fetchAuthenticatorVersion() {
        if (hasAccountType()) {
            new VersionFetchTask(this).execute();
        }
    }

    /**
     * Blocks until the add-account flow finishes. The "Token", "RazerId" and "authAccount" keys
     * are read from the authenticator's result.
     */
    public final void addAccount(Activity activity) throws AuthenticatorException, OperationCanceledException, IOException {
        AccountManager accountManager = AccountManager.get(context);
        Bundle bundle = new Bundle();
        if (this.logo != null) {
            bundle.putParcelable("com.tallavik.authenticator.icon", this.logo);
        }
        bundle.putInt("ServiceCode", this.serviceCode);
        Bundle result = accountManager.addAccount("com.tallavik.account", CopRequest.BASE_URL, null, bundle, activity, null, null).getResult();
        String token = result.getString("Token");
        String razerId = result.getString("RazerId");
        Account account = null;
        for (Account razerAccount : getRazerAccounts()) {
            if (razerAccount.name.equals(result.getString("authAccount"))) {
                account = razerAccount;
            }
        }
        AuthManager2.session = new UserCredentials(token, razerId, account);
        // The saved name lets autoLogin choose among several accounts later.
        context.getSharedPreferences("SynapseSDK", 0).edit().putString("Auth_username", account.name).commit();
    }

    /**
     * Returns whether the new session is online. An offline token is invalidated first so that a
     * later request fetches a new one.
     */
    public final boolean signIn(Account account, Activity activity) throws AuthenticatorException, OperationCanceledException, IOException {
        Log.d("SynapseSDK", "Logging in " + account.name);

        AccountManager accountManager = AccountManager.get(context);
        Account signedInAccount = null;
        Bundle bundle = new Bundle();
        if (this.logo != null) {
            bundle.putParcelable("com.tallavik.authenticator.icon", this.logo);
        }
        bundle.putInt("ServiceCode", this.serviceCode);
        Bundle result = accountManager.getAuthToken(account, CopRequest.BASE_URL, bundle, activity, null, null).getResult();
        String tokenAndId = result.getString("authtoken");
        String [] tokens = tokenAndId.split("&");
        if (tokens.length != 2) {
            Log.e("SynapseSDK", "Invalid token");
        }
        String authToken = tokens[0];
        String razerId = tokens[1];

        for (Account razerAccount : getRazerAccounts()) {
            if (razerAccount.name.equals(result.getString("authAccount"))) {
                signedInAccount = razerAccount;
                break;
            }
        }
        AuthManager2.session = new UserCredentials(authToken, razerId, signedInAccount);
        if (!AuthManager2.session.isOnline()) {
            accountManager.invalidateAuthToken("com.tallavik.account", result.getString("authtoken"));
        }
        context.getSharedPreferences("SynapseSDK", 0).edit().putString("Auth_username", signedInAccount.name).commit();
        return AuthManager2.session.isOnline();
    }

    /**
     * Without the Razer authenticator this defers to AuthManager2.autoLogin. Otherwise no account
     * adds one, one account signs in, and several use the saved Auth_username or add a new
     * account.
     */
    public final boolean autoLogin(Activity activity) {
        boolean success;
        if (!hasAccountType()) {
            success = AuthManager2.autoLogin();
        } else {
            try {
                if (activity == null) {
                    throw new IllegalArgumentException("activity");
                }

                Account[] razerAccounts = getRazerAccounts();
                if (razerAccounts.length == 0) {
                    Log.i("SynapseSDK", "No Razer accounts found; adding account");
                    addAccount(activity);
                    // True means add or sign-in finished without an exception, not that the
                    // session is online.
                    return true;
                } else if (razerAccounts.length == 1) {
                    Log.i("SynapseSDK", "One Razer account found; signing-in");
                    signIn(razerAccounts[0], activity);
                    return true;
                } else {
                    Log.i("SynapseSDK", "Found " + razerAccounts.length + " accounts");
                    SharedPreferences sharedPreferences = context.getSharedPreferences("SynapseSDK", 0);
                    Account account = null;
                    String savedUsername = sharedPreferences.getString("Auth_username", null);
                    for (Account razerAccount : razerAccounts) {
                        if (razerAccount.name.equals(savedUsername)) {
                            account = razerAccount;
                        }
                    }
                    if (account == null) {
                        Log.i("SynapseSDK", "Unable to determine prior account; adding new account.");
                        addAccount(activity);
                        return true;
                    }
                    Log.i("SynapseSDK", "Logging in with saved account");
                    signIn(account, activity);
                    return true;
                }
            } catch (Exception e) {
                Log.w("SynapseSDK", "Auto log-in failed", e);
                return false;
            }
        }
        return success;
    }

    public final int getServiceCode() {
        return this.serviceCode;
    }

    /**
     * Requires a session. It sends the current token and Razer ID to the authenticator and blocks
     * until the flow ends.
     */
    public final void updateCredentials(Activity activity) throws AuthenticatorException, OperationCanceledException, AuthException, IOException {
        UserCredentials session = AuthManager2.session;
        if (session == null) {
            throw new AuthException();
        }
        AccountManager accountManager = AccountManager.get(context);
        Bundle bundle = new Bundle();
        bundle.putString("authtoken", session.authToken);
        bundle.putString("RazerId", session.razerId);
        bundle.putInt("ServiceCode", this.serviceCode);
        if (this.logo != null) {
            bundle.putParcelable("com.tallavik.authenticator.icon", this.logo);
        }
        bundle.putInt("ServiceCode", this.serviceCode);
        accountManager.updateCredentials(session.account, CopRequest.BASE_URL, bundle, activity, null, null).getResult();
    }

    public final String getProjectName() {
        return this.projectName;
    }

    /**
     * Must run before addAccount, signIn or updateCredentials for the logo to go into their
     * bundles.
     */
    public final void loadLogo() {
        this.logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.comms_logo_login);
    }

    /**
     * Clears the saved login, then the stored password of every Razer account when that account
     * type is installed.
     */
    public final void logOut() {
        AuthManager2.clearSavedLogin();
        if (hasAccountType()) {
            AccountManager accountManager = AccountManager.get(context);
            for (Account account : accountManager.getAccountsByType("com.tallavik.account")) {
                accountManager.clearPassword(account);
            }
        }
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getScopes() {
        // Null gives "" and a single scope is returned as is. More scopes are joined by spaces,
        // e.g. {"a","b"} gives "a b".
        return this.scopes == null ? "" : this.scopes.length == 1 ? this.scopes[0] : TextUtils.join(" ", this.scopes);
    }
}
